/*
 * Shows one article. It reads a link and two database names from its arguments, asks a
 * BaoDetailsLoader for the article, and fills the header text views, the body list and a
 * related-articles list when the callback arrives. Tapping a related article clears everything,
 * loads that article's link through the same loader and scrolls back to the top, so one fragment
 * instance moves from article to article. Videos are released when the fragment pauses.
 */
package com.brisaren.crawler.d.a;

import cn.jzvd.JZVideoPlayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisaren.crawler.R;
import com.brisaren.crawler.a.BaoDetailsCallback;
import com.brisaren.crawler.a.BaoDetailsLoader;
import com.brisaren.crawler.b.FragmentDetailsBinding;
import com.brisaren.crawler.c.BaoData;
import com.brisaren.crawler.c.BaoDetails;
import com.brisaren.crawler.d.b.MainListAdapter;
import com.brisaren.crawler.view.RecyclerItemClickListener;

import java.util.List;

public class DetailsFragment extends Fragment {
    /**
     * These are the argument keys. newInstance writes them and onCreateView reads them back, so
     * both must use the same constants.
     */
    private static final String BUNDLE_DATABASE_NAME = "database_name";
    private static final String BUNDLE_LINK = "link";
    private static final String BUNDLE_SUB_DATABASE_NAME = "sub_database_name";
    private MainListAdapter mBaoAdapter;
    private FragmentDetailsBinding mBinding;
    private DetailsAdapter mDetailsAdapter;
    private BaoDetailsLoader mGetVnDetails;
    private String mLink;
    /**
     * Related entries from the last callback. Click positions index into this list, which lines up
     * with mBaoAdapter because that adapter is emptied before each new load.
     */
    private List<BaoData> mOtherBaoDataList;

    /**
     * Arguments go in a Bundle set through setArguments, so the framework can recreate the
     * fragment with the same values.
     */
    public static DetailsFragment newInstance(String link, String databaseName, String subDatabaseName) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_LINK, link);
        bundle.putString(BUNDLE_DATABASE_NAME, databaseName);
        bundle.putString(BUNDLE_SUB_DATABASE_NAME, subDatabaseName);
        DetailsFragment detailsFragment = new DetailsFragment();
        detailsFragment.setArguments(bundle);
        return detailsFragment;
    }

    /**
     * Resets every view before a new article loads, so the next callback does not append its rows
     * after the old ones.
     */
    public void clearAllData() {
        this.mBaoAdapter.clear();
        this.mDetailsAdapter.clear();
        this.mBinding.timeTextView.setText("");
        this.mBinding.titleTextView.setText("");
        this.mBinding.contentTextView.setText("");
        this.mBinding.otherTextView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_details, viewGroup, false);
        this.mBinding = FragmentDetailsBinding.bind(view);
        this.mLink = getArguments().getString(BUNDLE_LINK);
        // The loader receives both database names unchanged. It is kept in mGetVnDetails so item
        // clicks can reuse it.
        this.mGetVnDetails = new BaoDetailsLoader(getContext(), getArguments().getString(BUNDLE_DATABASE_NAME), getArguments().getString(BUNDLE_SUB_DATABASE_NAME));
        // Loading starts before the callback is registered and before the adapters below are
        // assigned, and the callback uses both adapters.
        this.mGetVnDetails.loadData(this.mLink);
        this.mGetVnDetails.setGetVnDetailsCallback(new BaoDetailsCallback() {
            // Errors are ignored, so the views keep what they showed; after a click, that is the
            // cleared state.
            @Override
            public void onError(String str) {
            }

            @Override
            public void onCallback(BaoDetails baoDetails) {
                DetailsFragment.this.mBinding.timeTextView.setText(baoDetails.getTime());
                DetailsFragment.this.mBinding.titleTextView.setText(baoDetails.getTitle());
                DetailsFragment.this.mBinding.contentTextView.setText(baoDetails.getContent());
                // Body rows are appended, not replaced, which is why clearAllData empties the
                // adapter before a new load.
                if (baoDetails.getBaoDetailsDataList() != null) {
                    DetailsFragment.this.mDetailsAdapter.addAll(baoDetails.getBaoDetailsDataList());
                }
                // With no related articles, the list is cleared and its heading hidden, and the
                // method stops here.
                if (baoDetails.getOtherBaoDataList() == null || baoDetails.getOtherBaoDataList().size() <= 0) {
                    DetailsFragment.this.mBaoAdapter.clear();
                    DetailsFragment.this.mBinding.otherTextView.setVisibility(View.GONE);
                    return;
                }
                DetailsFragment.this.mBinding.otherTextView.setVisibility(View.VISIBLE);
                // The list is stored so onItemClick can turn a tapped position back into a link.
                DetailsFragment.this.mOtherBaoDataList = baoDetails.getOtherBaoDataList();
                DetailsFragment.this.mBaoAdapter.addAll(DetailsFragment.this.mOtherBaoDataList);
            }
        });
        this.mDetailsAdapter = new DetailsAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        // DefaultItemAnimator animates the insert and remove notifications that DetailsAdapter
        // fires.
        this.mBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.mBinding.recyclerView.setAdapter(this.mDetailsAdapter);
        this.mBaoAdapter = new MainListAdapter(getContext());
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        this.mBinding.otherRecyclerView.setLayoutManager(linearLayoutManager2);
        this.mBinding.otherRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.mBinding.otherRecyclerView.setAdapter(this.mBaoAdapter);
        this.mBinding.otherRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), this.mBinding.otherRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Clearing comes first so the rows from the new callback land in empty adapters.
                DetailsFragment.this.clearAllData();
                // clearAllData does not reset mOtherBaoDataList, so the tapped entry can still be
                // read after the adapters are emptied.
                DetailsFragment.this.mGetVnDetails.loadData(DetailsFragment.this.mOtherBaoDataList.get(i).getMainDefaultItem().getFullLink());
                // The outer NestedScrollView is moved to the top so the new article starts at its
                // header.
                DetailsFragment.this.mBinding.nestedScrollView.scrollTo(0, 0);
            }

            @Override
            public void onLongItemClick(View view, int i) {
            }
        }));
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the video players the library tracks when the fragment pauses, so playback does
        // not continue off screen.
        JZVideoPlayer.releaseAllVideos();
    }
}
