package com.brisaren.crawler.c;

/**
 * One paragraph of an article body.
 */
public class TextItem {
    /**
     * Stays null until setContent is called, because there is no default text.
     */
    private String content;

    public String getContent() {
        return this.content;
    }

    public void setContent(String str) {
        this.content = str;
    }
}
