/*
 * Holds an image URL and its caption, where the caption setter strips HTML entity fragments.
 */
package com.brisaren.crawler.c;

public class ImageItem {
    private String imageLink;
    private String imageLinkDescription;

    public String getImageLink() {
        return this.imageLink;
    }

    public String getImageLinkDescription() {
        return this.imageLinkDescription;
    }

    public void setImageLink(String str) {
        this.imageLink = str;
    }

    /**
     * The removals run in this order, so "&lt;p class=Normal&gt;Caption&lt;/p&gt;" becomes "
     * Caption" with its leading space kept. A null argument throws NullPointerException.
     */
    public void setImageLinkDescription(String str) {
        this.imageLinkDescription = str.replaceAll("&lt;p", "").replaceAll("&gt;", "").replaceAll("&lt;/p", "").replaceAll("&quot;", "").replaceAll("class=Normal", "");
    }
}
