package com.brisaren.crawler.e;

import android.support.v4.app.Fragment;
import android.support.v4.app.k;
import android.support.v4.app.o;

public class FragmentUtil {

    /**
     * Adds the fragment to the container frameId with add, not replace, and commits the
     * transaction.
     */
    public static void replaceFragmentToActivity(k fragmentManager, Fragment fragment, int frameId) {
        o transaction = fragmentManager.a();
        transaction.a(frameId, fragment);
        transaction.c();
    }

}
