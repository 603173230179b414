/*
 * Receives a stored or freshly crawled article list, or a database error message.
 */
package com.brisaren.crawler.a;

import com.brisaren.crawler.c.BaoListData;

public interface ArticleListCallback {
    public void onCallback(BaoListData baoData);

    public void onError(String s);
}
