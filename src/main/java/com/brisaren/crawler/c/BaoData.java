package com.brisaren.crawler.c;

/**
 * One entry in a list of articles; its default item supplies the link opened when the entry is
 * tapped.
 */
public class BaoData {
    private f mainDefaultItem;
    private g mainHeaderItem;

    public f getMainDefaultItem() {
        return this.mainDefaultItem;
    }

    public g getMainHeaderItem() {
        return this.mainHeaderItem;
    }

    public void setMainDefaultItem(f fVar) {
        this.mainDefaultItem = fVar;
    }

    public void setMainHeaderItem(g gVar) {
        this.mainHeaderItem = gVar;
    }
}
