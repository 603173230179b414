/*
 * Receives one article's stored details, or a database error message.
 */
package com.brisaren.crawler.a;

public interface BaoDetailsCallback {
    public void onCallback(com.brisaren.crawler.c.BaoDetails vnDetails);

    public void onError(String s);
}
