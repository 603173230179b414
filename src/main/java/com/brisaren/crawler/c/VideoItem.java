/*
 * Holds the links for one video: a default link, four size-named links, a thumbnail image link and
 * a title. DetailsAdapter plays defaultLink and falls back to s360, then s240, when a link is
 * empty. It shows the literal Video when the title is empty and loads imageLink into the player's
 * thumbnail only when that link is present.
 */
package com.brisaren.crawler.c;

public class VideoItem {
    private String defaultLink;
    private String imageLink;
    private String s240;
    private String s360;
    private String s480;
    private String s720;
    private String title;

    public String getDefaultLink() {
        return this.defaultLink;
    }

    public String getImageLink() {
        return this.imageLink;
    }

    public String getS240() {
        return this.s240;
    }

    public String getS360() {
        return this.s360;
    }

    public String getS480() {
        return this.s480;
    }

    public String getS720() {
        return this.s720;
    }

    public String getTitle() {
        return this.title;
    }

    public void setDefaultLink(String str) {
        this.defaultLink = str;
    }

    public void setImageLink(String str) {
        this.imageLink = str;
    }

    public void setS240(String str) {
        this.s240 = str;
    }

    public void setS360(String str) {
        this.s360 = str;
    }

    public void setS480(String str) {
        this.s480 = str;
    }

    public void setS720(String str) {
        this.s720 = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
