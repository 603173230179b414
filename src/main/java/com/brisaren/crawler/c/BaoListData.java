/*
 * Wraps a list of BaoData entries; the getter returns the stored list itself, not a copy.
 */
package com.brisaren.crawler.c;

import java.util.List;

public class BaoListData {
    private List<BaoData> baoDataList;

    public List<BaoData> getBaoDataList() {
        return this.baoDataList;
    }

    public void setBaoDataList(List<BaoData> list) {
        this.baoDataList = list;
    }
}
