/*
 * Crawls a web page for article summaries and serves them through a Firebase Realtime Database
 * node instead of returning them directly. loadData attaches one value listener to the tab node
 * under the itemType/storyID reference. It then starts a background task that fetches the page
 * with jsoup, turns each article block into a BaoData, and writes the whole list to that same
 * node. The listener, not the task, hands results to the registered ArticleListCallback. Each call
 * moves the listener to the new tab and starts a new task, while tasks started earlier keep
 * running and write to the tab they captured.
 */
package com.brisaren.crawler.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brisaren.crawler.c.BaoData;
import com.brisaren.crawler.c.BaoListData;
import com.brisaren.crawler.c.MainDefaultItem;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleListLoader {
    private Context mContext;
    /**
     * Fixed at construction as the node at itemType/storyID, under which each tab's list is
     * stored.
     */
    private DatabaseReference mDatabaseReference;
    /**
     * Node of the current tab, null until the first loadData. For example, itemType "news",
     * storyID "s1" and tab "home" give news/s1/tab/home.
     */
    private DatabaseReference mDatabaseTabReference;
    private String mLink;

    /**
     * A single listener instance serves every tab, so loadData can detach it from the old node by
     * passing this same object.
     */
    private ValueEventListener mValueEventListener = new ValueEventListener() {
        @Override
        public void onCancelled(DatabaseError databaseError) {
            // Errors are dropped when no callback is set.
            if (getVnCallback != null) {
                getVnCallback.onError(databaseError.getMessage());
            }
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                // Only a non-null stored list reaches the callback. An empty list written by a
                // failed crawl still counts. The listener stays, so a list stored earlier is
                // followed by the fresh crawl's list.
                BaoListData result = dataSnapshot.getValue(BaoListData.class);
                if (result != null && getVnCallback != null) {
                    getVnCallback.onCallback(result);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    /**
     * Events that arrive while this is null are dropped, so a callback set after they arrive never
     * sees them.
     */
    private ArticleListCallback getVnCallback;
    private AsyncTask<Void, Void, Void> mAsyncTask;

    public ArticleListLoader(Context context, String itemType, String storyID) {

        this.mContext = context;
        this.mDatabaseReference = FirebaseDatabase.getInstance().getReference()
                .child(itemType)
                .child(storyID);
    }

    /**
     * An AsyncTask can be executed only once, so every load builds a fresh task here before
     * loadData executes it.
     */
    @SuppressLint("StaticFieldLeak")
    private void createNewTask() {
        // A later loadData must not change the link or tab of a task that is still running.
        final String link = mLink;
        final DatabaseReference tabReference = mDatabaseTabReference;
        mAsyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                BaoListData result = new BaoListData();

                List<BaoData> baoDataList = new ArrayList<>();

                try {

                    // Network, HTTP or parse failures throw here and are caught below, which
                    // leaves the list empty.
                    Document document = Jsoup.connect(link).get();

                    if (document != null) {

                        Elements articles = document.select("article");
                        // Pages without article tags fall back to the children of the first
                        // section. For example, a section holding three divs gives three candidate
                        // blocks.
                        if (articles.size() == 0) {
                            articles = document.select("section");
                            if (articles.size() > 0) {
                                articles = articles.first().children();
                            }
                        }
                        if (articles != null && articles.size() > 0) {
                            for (Element el : articles) {
                                // A failure skips only this block. A block with no img or no a tag
                                // makes first() return null, which throws.
                                try {
                                    BaoData vnData = new BaoData();
                                    MainDefaultItem vnDefaultData = new MainDefaultItem();
                                    vnData.setMainDefaultItem(vnDefaultData);

                                    vnDefaultData.setType("text");

                                    String imageLink = el.getElementsByTag("img").first().attr("src");
                                    // A src that doesn't start with "http" is replaced by
                                    // data-original. A missing src reads as an empty string and
                                    // takes this path too.
                                    if (!imageLink.startsWith("http")) {
                                        imageLink = el.getElementsByTag("img").first().attr("data-original");
                                    }
                                    vnDefaultData.setImageLink(imageLink);

                                    vnDefaultData.setTitle(el.getElementsByTag("a").first().attr("title"));
                                    vnDefaultData.setFullLink(el.getElementsByTag("a").first().attr("href"));


                                    // Content prefers the first h4's text and falls back to the
                                    // first h2 when there is no h4 or its text is empty.
                                    Elements eh4 = el.getElementsByTag("h4");
                                    String content = null;
                                    if (eh4 != null && eh4.size() > 0) {
                                        content = eh4.first().text();
                                    }
                                    if (TextUtils.isEmpty(content)) {
                                        Elements eh2 = el.getElementsByTag("h2");
                                        if (eh2 != null && eh2.size() > 0) {
                                            content = eh2.first().text();
                                        }
                                    }

                                    // An i element carrying both the ic and ic-video classes turns
                                    // the item into a video; otherwise it stays text.
                                    if (el.select("i.ic.ic-video").size() > 0) {
                                        vnDefaultData.setType("video");
                                    }

                                    vnDefaultData.setContent(content);

                                    // Blocks that fail isValid are left out of the list.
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
                result.setBaoDataList(baoDataList);
                // This write also runs after any failure, because the catches above only log. The
                // listener on this node, if still attached, then reports the list.
                tabReference.setValue(result);
                return null;
            }
        };
    }


    /**
     * Earlier tasks are not cancelled. Each one finishes on its own and writes to the tab it
     * captured, which is no longer listened to once the tab changes.
     */
    public void loadData(String link, String tab) {
        mLink = link;
        // Must run before mDatabaseTabReference is replaced, so the previous tab stops reporting.
        if (mDatabaseTabReference != null) {
            mDatabaseTabReference.removeEventListener(mValueEventListener);
        }
        mDatabaseTabReference = mDatabaseReference
                .child("tab")
                .child(tab);
        mDatabaseTabReference.addValueEventListener(mValueEventListener);

        createNewTask();
        // AsyncTask.execute must be called on the UI thread, so loadData must be called there too.
        mAsyncTask.execute();
    }

    public void setGetVnCallback(ArticleListCallback callback) {
        this.getVnCallback = callback;
    }
}
