/*
 * Plain holder that pairs a MainDefaultItem with a MainHeaderItem for one list entry.
 * DetailsFragment reads the default item's full link from it to open a related article.
 */
package com.brisaren.crawler.c;

public class BaoData {
    private MainDefaultItem mainDefaultItem;
    private MainHeaderItem mainHeaderItem;

    public MainDefaultItem getMainDefaultItem() {
        return this.mainDefaultItem;
    }

    public MainHeaderItem getMainHeaderItem() {
        return this.mainHeaderItem;
    }

    public void setMainDefaultItem(MainDefaultItem mainDefaultItem) {
        this.mainDefaultItem = mainDefaultItem;
    }

    public void setMainHeaderItem(MainHeaderItem mainHeaderItem) {
        this.mainHeaderItem = mainHeaderItem;
    }
}
