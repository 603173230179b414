package com.brisaren.crawler.c;

import android.text.TextUtils;

/**
 * A list entry as shown in a row: "text" or "video" type, image, title, lead content and the
 * link of the article it opens.
 */
public class MainDefaultItem {
    /**
     * Every field stays null until its setter is called, so any getter may return null.
     */
    private String content;
    private String fullLink;
    private String imageLink;
    private String title;
    private String type;

    public String getContent() {
        return this.content;
    }

    public String getFullLink() {
        return this.fullLink;
    }

    public String getImageLink() {
        return this.imageLink;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    /**
     * An entry is kept when it has a link to open and a title or content to show.
     */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike. So a link with only content set is valid,
        // and an empty link fails whatever the title and content are.
        return !TextUtils.isEmpty(this.fullLink) && (!TextUtils.isEmpty(this.title) || !TextUtils.isEmpty(this.content));
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setFullLink(String str) {
        this.fullLink = str;
    }

    public void setImageLink(String str) {
        this.imageLink = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setType(String str) {
        this.type = str;
    }
}
