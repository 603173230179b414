/*
 * Turns BaoDetailsItem rows into RecyclerView rows of three kinds. getItemViewType classifies each
 * row, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder by
 * the same type and calls its load. Each load reads the row back out of mData by position. add,
 * addAll, insert, remove and clear change mData and fire the matching notify call so the
 * RecyclerView stays in step. mData is public, so changes made to it directly fire no
 * notification.
 */
package com.brisaren.crawler.d.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.brisaren.crawler.R;
import com.brisaren.crawler.b.ItemDetailImageBinding;
import com.brisaren.crawler.b.ItemDetailTextBinding;
import com.brisaren.crawler.b.ItemDetailVideoBinding;
import com.brisaren.crawler.c.TextItem;
import com.brisaren.crawler.c.BaoDetailsItem;
import com.brisaren.crawler.c.ImageItem;
import com.brisaren.crawler.c.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an article body as text, image or video rows.
 */
public class DetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are view type codes. onCreateViewHolder and onBindViewHolder must test exactly the
     * values getItemViewType returns.
     */
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_VIDEO = 3;
    /**
     * Backing list shared by every holder; each load call indexes it with the position it was
     * given.
     */
    public List<BaoDetailsItem> mData = new ArrayList<>();
    /**
     * Context handed to Picasso for images and video thumbnails.
     */
    private Context mContext;

    private class TextViewHolder extends RecyclerView.ViewHolder {
        private ItemDetailTextBinding mBinding;

        TextViewHolder(View view) {
            super(view);
            this.mBinding = ItemDetailTextBinding.bind(view);
        }

        /**
         * The text is set only when a TextItem is present; otherwise the view is not touched.
         */
        public void load(int i) {
            TextItem textItem = DetailsAdapter.this.mData.get(i).getTextItem();
            if (textItem != null) {
                this.mBinding.textTextView.setText(textItem.getContent());
            }
        }
    }

    public DetailsAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Appends by inserting at the current size, so a single insert notification fires at the end.
     */
    public void add(BaoDetailsItem baoDetailsItem) {
        insert(baoDetailsItem, this.mData.size());
    }

    public void addAll(List<BaoDetailsItem> list) {
        int size = this.mData.size();
        // A null or empty list returns early, so no empty range is notified. For example, 3
        // existing rows plus 2 new ones notifies start 3, count 2.
        if (list == null || list.size() == 0) {
            return;
        }
        this.mData.addAll(size, list);
        notifyItemRangeInserted(size, list.size());
    }

    public void clear() {
        // The size is read before clearing because notifyItemRangeRemoved needs the old count.
        int size = this.mData.size();
        this.mData.clear();
        notifyItemRangeRemoved(0, size);
    }

    @Override
    public int getItemCount() {
        // Reports zero when the list is empty or its first element is null, even if later elements
        // exist.
        if (this.mData != null && this.mData.size() != 0 && this.mData.get(0) != null) {
            return this.mData.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int i) {
        // An image takes precedence over a video, so a row holding both shows only the image. A
        // row with neither counts as text.
        BaoDetailsItem baoDetailsItem = this.mData.get(i);
        if (baoDetailsItem.getImageItem() != null) {
            return TYPE_IMAGE;
        }
        if (baoDetailsItem.getVideoItem() != null) {
            return TYPE_VIDEO;
        }
        return TYPE_TEXT;
    }

    /**
     * i must lie between 0 and the current size inclusive, or List.add throws
     * IndexOutOfBoundsException before any notification.
     */
    public void insert(BaoDetailsItem baoDetailsItem, int i) {
        this.mData.add(i, baoDetailsItem);
        notifyItemInserted(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The type is recomputed from the data so the cast matches the holder that
        // onCreateViewHolder built for it.
        int itemViewType = getItemViewType(i);
        if (itemViewType == TYPE_IMAGE) {
            ((ImageViewHolder) holder).load(i);
        } else if (itemViewType == TYPE_TEXT) {
            ((TextViewHolder) holder).load(i);
        } else if (itemViewType == TYPE_VIDEO) {
            ((VideoViewHolder) holder).load(i);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_TEXT) {
            return new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_text, viewGroup, false));
        }
        if (viewType == TYPE_IMAGE) {
            return new ImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_image, viewGroup, false));
        }
        if (viewType == TYPE_VIDEO) {
            return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_video, viewGroup, false));
        }
        // An unknown view type yields null; getItemViewType returns only the three types above.
        return null;
    }

    public void remove(int i) {
        // A position outside the list throws IndexOutOfBoundsException here, before
        // notifyItemRemoved runs.
        this.mData.remove(i);
        notifyItemRemoved(i);
    }

    private class VideoViewHolder extends RecyclerView.ViewHolder {
        private ItemDetailVideoBinding mBinding;

        VideoViewHolder(View view) {
            super(view);
            this.mBinding = ItemDetailVideoBinding.bind(view);
        }

        public void load(int i) {
            VideoItem videoItem = DetailsAdapter.this.mData.get(i).getVideoItem();
            if (videoItem != null) {
                // Prefer the default link, then 360p, then 240p
                String defaultLink = videoItem.getDefaultLink();
                // For example, an empty default link with s360 set plays s360; if both are empty,
                // s240 is used even if it is empty too.
                if (TextUtils.isEmpty(defaultLink)) {
                    defaultLink = videoItem.getS360();
                }
                String link = TextUtils.isEmpty(defaultLink) ? videoItem.getS240() : defaultLink;
                // A null or empty title shows as the literal Video.
                String title = !TextUtils.isEmpty(videoItem.getTitle()) ? videoItem.getTitle() : "Video";
                this.mBinding.videoplayer.setUp(link, 0, title);
                // Without an image link, thumbImageView is left as it was.
                if (!TextUtils.isEmpty(videoItem.getImageLink())) {
                    Picasso.with(DetailsAdapter.this.mContext).load(videoItem.getImageLink()).into(this.mBinding.videoplayer.thumbImageView);
                }
            }
        }
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        private ItemDetailImageBinding mBinding;

        ImageViewHolder(View view) {
            super(view);
            this.mBinding = ItemDetailImageBinding.bind(view);
        }

        public void load(int i) {
            ImageItem imageItem = DetailsAdapter.this.mData.get(i).getImageItem();
            if (imageItem != null) {
                // Picasso is skipped for an empty link, but the caption below is set either way.
                if (!TextUtils.isEmpty(imageItem.getImageLink())) {
                    Picasso.with(DetailsAdapter.this.mContext).load(imageItem.getImageLink()).into(this.mBinding.imageImageView);
                }
                this.mBinding.imageDescriptionTextView.setText(imageItem.getImageLinkDescription());
            }
        }
    }
}
