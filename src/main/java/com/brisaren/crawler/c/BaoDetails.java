/*
 * Mutable holder for one loaded article: time, title and content strings, the body as
 * BaoDetailsItem rows, and related entries as BaoData. DetailsFragment sets the strings on its
 * text views, hands the body list to DetailsAdapter and the related list to a MainListAdapter. The
 * fragment treats a null list as empty.
 */
package com.brisaren.crawler.c;

import java.util.List;

public class BaoDetails {
    private List<BaoDetailsItem> baoDetailsDataList;
    private String content;
    private List<BaoData> otherBaoDataList;
    private String time;
    private String title;

    public List<BaoDetailsItem> getBaoDetailsDataList() {
        return this.baoDetailsDataList;
    }

    public String getContent() {
        return this.content;
    }

    public List<BaoData> getOtherBaoDataList() {
        return this.otherBaoDataList;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBaoDetailsDataList(List<BaoDetailsItem> list) {
        this.baoDetailsDataList = list;
    }

    public void setContent(String str) {
        this.content = str;
    }

    public void setOtherBaoDataList(List<BaoData> list) {
        this.otherBaoDataList = list;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
