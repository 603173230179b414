/*
 * Hosts one RecyclerView list. newInstance stores the database names and a default link in the
 * arguments. onCreateView builds the adapter, creates an ArticleListLoader from those arguments,
 * registers its callback and then starts the first load. Each successful callback replaces the
 * adapter's rows with the loaded entries and keeps the same list in mBaoDataList. A tap becomes
 * the full link of every entry plus the tapped position, passed to onItemClickCallback if one is
 * set. loadData can be called again later to clear the list and load another link.
 */
package com.brisaren.crawler.d.b;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisaren.crawler.R;
import com.brisaren.crawler.a.ArticleListCallback;
import com.brisaren.crawler.a.ArticleListLoader;
import com.brisaren.crawler.b.FragmentMainListBinding;
import com.brisaren.crawler.c.BaoData;
import com.brisaren.crawler.c.BaoListData;
import com.brisaren.crawler.view.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one list loaded through ArticleListLoader and reports taps as the list of full links plus the tapped
 * position.
 */
public class MainListFragment extends Fragment {

    private static final String BUNDLE_DATABASE_NAME = "database_name";
    private static final String BUNDLE_SUB_DATABASE_NAME = "sub_database_name";
    private static final String BUNDLE_DEFAULT_WEB = "BUNDLE_DEFAULT_WEB";
    private static final String BUNDLE_DEFAULT_SUB_DATABASE = "BUNDLE_DEFAULT_SUB_DATABASE";
    private FragmentMainListBinding mBinding;
    private MainListAdapter mBaoAdapter;
    private OnItemClickCallback onItemClickCallback;
    /**
     * Null until onCreateView runs. While it is null, loadData only clears the rows and stores the
     * link.
     */
    private ArticleListLoader mGetVn;
    private String mLink;
    /**
     * Holds the last list given by the loader callback. The links sent on each tap are built from
     * it.
     */
    private List<BaoData> mBaoDataList;

    /**
     * An entry without a default item gets an empty link, so the links still match the rows.
     */
    private ArrayList<String> getListLink(List<BaoData> data) {
        ArrayList<String> fullLinkList = new ArrayList<>();
        // One link is added per entry in list order, so index i holds the link for row i.
        for (BaoData baoData : data) {
            fullLinkList.add(baoData.getMainDefaultItem() != null ? baoData.getMainDefaultItem().getFullLink() : "");
        }
        return fullLinkList;
    }

    public static MainListFragment newInstance(
            String databaseName,
            String subDatabaseName,
            String defaultWeb,
            String defaultSubDatabase) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DATABASE_NAME, databaseName);
        bundle.putString(BUNDLE_SUB_DATABASE_NAME, subDatabaseName);
        bundle.putString(BUNDLE_DEFAULT_WEB, defaultWeb);
        bundle.putString(BUNDLE_DEFAULT_SUB_DATABASE, defaultSubDatabase);
        MainListFragment fragment = new MainListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void loadData(String link, String databaseName) {
        if (mBaoAdapter != null) {
            // Old rows go away at once, before the new load has any result.
            mBaoAdapter.clear();
        }
        this.mLink = link;
        // An empty or null link, or a call before onCreateView, still stores the link but starts
        // no load.
        if (mGetVn != null && !TextUtils.isEmpty(this.mLink)) {
            mGetVn.loadData(mLink, databaseName);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_list, container, false);
        mBinding = FragmentMainListBinding.bind(view);

        // init adapter
        mBaoAdapter = new MainListAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        mBinding.recyclerView.setAdapter(mBaoAdapter);

        // Reads the values that newInstance put in the arguments.
        mGetVn = new ArticleListLoader(getContext(),
                getArguments().getString(BUNDLE_DATABASE_NAME),
                getArguments().getString(BUNDLE_SUB_DATABASE_NAME));
        mGetVn.setGetVnCallback(new ArticleListCallback() {
            @Override
            public void onCallback(BaoListData baoData) {

                // A null result or null list leaves the rows as loadData cleared them.
                if (baoData != null && baoData.getBaoDataList() != null) {
                    mBaoDataList = baoData.getBaoDataList();
                    mBaoAdapter.addAll(mBaoDataList);
                }
            }

            @Override
            public void onError(String error) {

            }
        });

        // This runs after the callback is set, so the first result has a receiver.
        loadData(
                getArguments().getString(BUNDLE_DEFAULT_WEB),
                getArguments().getString(BUNDLE_DEFAULT_SUB_DATABASE));

        // RecyclerView item click listener
        mBinding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), mBinding.recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (onItemClickCallback != null) {
                    // The link list is rebuilt from mBaoDataList on every tap. The position comes
                    // straight from the touch listener.
                    onItemClickCallback.onItemClick(getListLink(mBaoDataList), position);
                }
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        return view;
    }


    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    public interface OnItemClickCallback {
        void onItemClick(ArrayList<String> links, int position);
    }
}
