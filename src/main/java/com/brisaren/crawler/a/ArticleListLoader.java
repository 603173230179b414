package com.brisaren.crawler.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.database.f;
import com.google.firebase.database.m;
import com.brisaren.crawler.c.h;
import com.brisaren.crawler.c.i;

import java.util.ArrayList;
import java.util.List;

import org.a.c_2;

public class ArticleListLoader {
    private Context mContext;
    private com.google.firebase.database.d mDatabaseReference;
    private com.google.firebase.database.d mDatabaseTabReference;
    private String mLink;

    private m mValueEventListener = new m() {
        @Override
        public void onCancelled(com.google.firebase.database.b databaseError) {
        }

        @Override
        public void onDataChange(com.google.firebase.database.a_2 dataSnapshot) {
            try {
                // Only a non-null stored list reaches the callback. An empty list written by a
                // failed crawl still counts.
                i result = dataSnapshot.a(i.class);
                if (result != null && getVnCallback != null) {
                    getVnCallback.onCallback(result);
                    mDatabaseTabReference.b(mValueEventListener);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    private ArticleListCallback getVnCallback;
    private AsyncTask<Void, Void, Void> mAsyncTask;

    /**
     * Lists are stored under itemType, then storyID, then "tab", then the tab name given to
     * loadData.
     */
    public ArticleListLoader(Context context, String itemType, String storyID) {

        this.mContext = context;
        this.mDatabaseReference = f.a().b()
                .a(itemType)
                .a(storyID);
    }

    /**
     * A fresh task is created on every load because an AsyncTask runs at most once.
     */
    @SuppressLint("StaticFieldLeak")
    private void createNewTask() {
        mAsyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                i result = new i();

                List<h> baoDataList = new ArrayList<>();

                try {

                    org.jsoup.nodes.f document = c_2.a(mLink).a();

                    if (document != null) {

                        // Article tags are preferred. Otherwise the children of the first section
                        // are used. If neither exists, an empty list is stored.
                        org.a.d.c articles = document.a("article");
                        if (articles.size() == 0) {
                            articles = document.a("section");
                            if (articles.size() > 0) {
                                articles = articles.e().n();
                            }
                        }
                        if (articles != null && articles.size() > 0) {
                            for (org.jsoup.nodes.h el : articles) {
                                try {
                                    h vnData = new h();
                                    com.brisaren.crawler.c.f vnDefaultData = new com.brisaren.crawler.c.f();
                                    vnData.setMainDefaultItem(vnDefaultData);

                                    vnDefaultData.setType("text");

                                    // Falls back to data-original whenever src does not start with
                                    // "http", including when src is empty.
                                    String imageLink = el.b("img").e().d("src");
                                    if (!imageLink.startsWith("http")) {
                                        imageLink = el.b("img").e().d("data-original");
                                    }
                                    vnDefaultData.setImageLink(imageLink);

                                    vnDefaultData.setTitle(el.b("a").e().d("title"));
                                    vnDefaultData.setFullLink(el.b("a").e().d("href"));


                                    // Content comes from the first h4, or from the first h2 if
                                    // that is empty.
                                    org.a.d.c eh4 = el.b("h4");
                                    String content = null;
                                    if (eh4 != null && eh4.size() > 0) {
                                        content = eh4.e().t();
                                    }
                                    if (TextUtils.isEmpty(content)) {
                                        org.a.d.c eh2 = el.b("h2");
                                        if (eh2 != null && eh2.size() > 0) {
                                            content = eh2.e().t();
                                        }
                                    }

                                    // A video icon anywhere in the article switches its type from
                                    // text to video.
                                    if (el.a("i.ic.ic-video").size() > 0) {
                                        vnDefaultData.setType("video");
                                    }

                                    vnDefaultData.setContent(content);

                                    if (vnDefaultData.isValid()) {
                                        baoDataList.add(vnData);
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The list is always written, even empty after a failure, so the listener on the
                // tab path still fires.
                result.setBaoDataList(baoDataList);
                mDatabaseTabReference.a(result);
                return null;
            }
        };
    }


    /**
     * The listener is registered before the task starts so the task's write reaches it.
     */
    public void loadData(String link, String tab) {
        mLink = link;
        mDatabaseTabReference = mDatabaseReference
                .a("tab")
                .a(tab);
        mDatabaseTabReference.a(mValueEventListener);

        createNewTask();
        mAsyncTask.execute();
    }

    public void setGetVnCallback(ArticleListCallback callback) {
        this.getVnCallback = callback;
    }
}
