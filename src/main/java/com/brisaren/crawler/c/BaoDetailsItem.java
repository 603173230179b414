/*
 * One body row that may carry an image, text or video item. DetailsAdapter picks the row's view
 * type from which item is set, checking image first, then video, and treating anything else as
 * text.
 */
package com.brisaren.crawler.c;

public class BaoDetailsItem {
    private ImageItem imageItem;
    private TextItem textItem;
    private VideoItem videoItem;

    public ImageItem getImageItem() {
        return this.imageItem;
    }

    public TextItem getTextItem() {
        return this.textItem;
    }

    public VideoItem getVideoItem() {
        return this.videoItem;
    }

    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public void setTextItem(TextItem textItem) {
        this.textItem = textItem;
    }

    public void setVideoItem(VideoItem videoItem) {
        this.videoItem = videoItem;
    }
}
