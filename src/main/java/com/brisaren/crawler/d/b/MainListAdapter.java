/*
 * Holds an in-memory list of BaoData entries for a RecyclerView and shows each entry's default
 * item as one row. add, addAll, insert, remove and clear edit mData and then send the matching
 * notify call, so the view animates only the rows that changed. ItemHolder.load reads mData when
 * the row is bound.
 */
package com.brisaren.crawler.d.b;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.brisaren.crawler.R;
import com.brisaren.crawler.b.ItemMainListBinding;
import com.brisaren.crawler.c.BaoData;
import com.brisaren.crawler.c.MainDefaultItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a list of BaoData entries and shows each through ItemHolder; each row binds from
 * getMainDefaultItem() of its entry.
 */
public class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is public and edited in place, so changes made directly on it skip the notify
     * calls and the RecyclerView is not told of them.
     */
    public List<BaoData> mData;
    private Context mContext;

    public MainListAdapter(Context mContext) {
        this.mData = new ArrayList<>();
        this.mContext = mContext;
    }

    public void add(BaoData data) {
        // Inserting at the current size makes the new row the last one.
        insert(data, this.mData.size());
    }

    public void addAll(List<BaoData> array) {
        // Because the list is cleared first, size below is always 0. For three new entries the
        // view is told that all old rows were removed, then that 3 rows were inserted starting at
        // 0.
        clear();
        int size = this.mData.size();
        // An empty list leaves the adapter empty.
        if (array != null && array.size() == 0) {
            return;
        }
        this.mData.addAll(size, array);
        notifyItemRangeInserted(size, array.size());
    }

    public void clear() {
        int size = this.mData.size();
        this.mData.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        // A null first entry hides every row, whatever the later entries are.
        if (mData == null || mData.size() == 0 || mData.get(0) == null) {
            return 0;
        } else {
            return this.mData.size();
        }
    }

    public void insert(BaoData data, int index) {
        // index must lie from 0 to the current size, or List.add throws IndexOutOfBoundsException
        // before any notify call.
        this.mData.add(index, data);
        notifyItemInserted(index);
    }

    /**
     * The cast to ItemHolder holds because onCreateViewHolder creates only ItemHolder, whatever
     * the view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemHolder) holder).load(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. parent is still
        // passed so the layout params from item_main_list apply.
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_list, parent, false));
    }

    public void remove(int index) {
        // index must be from 0 to size minus 1.
        this.mData.remove(index);
        notifyItemRemoved(index);
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        private ItemMainListBinding mBinding;

        ItemHolder(View itemView) {
            super(itemView);
            mBinding = ItemMainListBinding.bind(itemView);
        }

        public void load(int position) {
            // The entry at this position is used without a null check; an entry without a default
            // item shows an empty row, so a recycled row keeps nothing of another entry.
            MainDefaultItem item = mData.get(position).getMainDefaultItem();
            if (item == null) {
                item = new MainDefaultItem();
            }
            if (TextUtils.isEmpty(item.getTitle())) {
                mBinding.titleTextView.setVisibility(View.GONE);
            } else {
                mBinding.titleTextView.setVisibility(View.VISIBLE);
                mBinding.titleTextView.setText(item.getTitle());
            }

            if (TextUtils.isEmpty(item.getContent())) {
                mBinding.contentTextView.setVisibility(View.GONE);
            } else {
                mBinding.contentTextView.setVisibility(View.VISIBLE);
                mBinding.contentTextView.setText(item.getContent());
            }
            // Picasso loads the link asynchronously into the image view. Without a link, the
            // ic_android drawable is set instead.
            if (!TextUtils.isEmpty(item.getImageLink())) {
                Picasso.with(mContext)
                        .load(item.getImageLink())
                        .into(mBinding.contentImageView);
            } else {
                mBinding.contentImageView.setImageResource(R.drawable.ic_android);
            }
            // The play marker shows only when the type equals video exactly, case included.
            if (item.getType() != null) {
                mBinding.videoImageView.setVisibility(item.getType().equals("video") ? View.VISIBLE : View.GONE);
            } else {
                mBinding.videoImageView.setVisibility(View.GONE);
            }
        }
    }
}
