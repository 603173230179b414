package com.brisaren.crawler.a;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.database.f;
import com.google.firebase.database.m;
import com.brisaren.crawler.c.e;

import java.util.ArrayList;
import java.util.List;

import org.a.c_2;
import org.jsoup.nodes.h;

public class BaoDetailsLoader {
    private Context mContext;
    private com.google.firebase.database.d mDatabaseDetails;
    private com.google.firebase.database.d mDatabaseAll;
    private String mLink;
    // last image link added, so that a repeated image is skipped
    private String oldImageLink = "no";

    /**
     * Only a non-null stored value reaches the callback; a null snapshot means nothing is stored
     * for the link yet and is ignored.
     */
    private m mValueEventListener = new m() {
        @Override
        public void onCancelled(com.google.firebase.database.b databaseError) {
        }

        @Override
        public void onDataChange(com.google.firebase.database.a_2 dataSnapshot) {
            try {
                com.brisaren.crawler.c.a_2 vnDetails = dataSnapshot.a(com.brisaren.crawler.c.a_2.class);
                if (vnDetails != null && getVnDetailsCallback != null) {
                    getVnDetailsCallback.onCallback(vnDetails);
                    // Runs only after the callback, so a null value leaves the listener untouched
                    // on mDatabaseDetails.
                    mDatabaseDetails.b(mValueEventListener);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    private BaoDetailsCallback getVnDetailsCallback;
    private AsyncTask<Void, Void, Void> mAsyncTask;

    /**
     * Details are stored under itemType, then storyID, then "all", then one key per article link.
     */
    public BaoDetailsLoader(Context context, String itemType, String storyID) {

        this.mContext = context;
        this.mDatabaseAll = f.a().b()
                .a(itemType)
                .a(storyID)
                .a("all");
    }

    /**
     * A new task is built for every load because an AsyncTask instance can be executed only once.
     */
    @SuppressLint("StaticFieldLeak")
    private void createNewTask() {
        mAsyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                com.brisaren.crawler.c.a_2 baoDetails = new com.brisaren.crawler.c.a_2();

                try {

                    List<com.brisaren.crawler.c.c> items = new ArrayList<>();
                    org.jsoup.nodes.f document = c_2.a(mLink).a();
                    if (document != null) {

                        try {
                            // The time comes from the first span in the header, or else from the
                            // top_article time block. If that is empty or shorter than 5
                            // characters (for example "9:30"), block_timer is used instead.
                            baoDetails.setTime(document.a("header").b("span").e().t());
                        } catch (Exception e) {
                            baoDetails.setTime(document.a("div.width_common.top_article").b("div.left.time_post_art").b());
                        }

                        if (TextUtils.isEmpty(baoDetails.getTime()) || baoDetails.getTime().length() < 5) {
                            baoDetails.setTime(document.a("div.block_timer.left.txt_666").b());
                        }


                        try {
                            // The description is optional; if it is missing, the content stays
                            // unset.
                            baoDetails.setContent(document.a("h2.description").e().t());
                        } catch (Exception e) {
                        }

                        baoDetails.setTitle(document.a("h1").b());

                        try {
                            // fall back to other page layouts when the content block is missing or too small
                            h articleContent = document.a("div.fck_detail").e();
                            // Fallback order matters: the first selector whose match is non-null
                            // and has B() of at least 8 wins. If none qualifies, the last one
                            // tried is kept even when it is small.
                            if (articleContent == null || articleContent.B() < 8) {
                                articleContent = document.a("div.block_ads_connect").e();
                            }
                            if (articleContent == null || articleContent.B() < 8) {
                                articleContent = document.a("article.content_detail").e();
                            }
                            if (articleContent == null || articleContent.B() < 8) {
                                articleContent = document.a("div.entry-content").e();
                            }
                            if (articleContent == null || articleContent.B() < 8) {
                                articleContent = document.a("div.article__content").e();
                            }

                            org.a.d.c elements = null;
                            if (articleContent != null) {
                                elements = articleContent.n();
                            }
                            // If the content block has no children, every li.block on the page is
                            // walked instead.
                            if (elements == null || elements.size() == 0) {
                                elements = document.a("li.block");
                            }


                            for (h element : elements) {
                                String elementName = element.h();
                                // p and li elements become text items. The same element can still
                                // add video or image items below.
                                if (elementName.equals("p") || elementName.equals("li")) {
                                    try {
                                        com.brisaren.crawler.c.d textItem = new com.brisaren.crawler.c.d();
                                        textItem.setContent(element.t());

                                        com.brisaren.crawler.c.c item = new com.brisaren.crawler.c.c();
                                        item.setTextItem(textItem);
                                        items.add(item);
                                    } catch (Exception e) {

                                    }

                                }

                                // One video item is made per video. Its poster and title come from
                                // the first image of the enclosing element, not of the video.
                                // oldImageLink then equals that image link, so only the first
                                // video of an element gets the image. If this branch throws, the
                                // continue is skipped and the image branches still run; items
                                // already added are kept.
                                if (element.a("video").size() > 0) {
                                    try {
                                        for (h videoElement : element.a("video")) {
                                            e videoItem = new e();

                                            videoItem.setDefaultLink(videoElement.d("src"));
                                            videoItem.setS240(videoElement.d("data-240"));
                                            videoItem.setS360(videoElement.d("data-360"));
                                            videoItem.setS480(videoElement.d("data-480"));
                                            videoItem.setS720(videoElement.d("data-720"));

                                            com.brisaren.crawler.c.c item = new com.brisaren.crawler.c.c();
                                            item.setVideoItem(videoItem);

                                            com.brisaren.crawler.c.c imageItem = getImageItemFromElement(element);
                                            if (imageItem != null) {
                                                videoItem.setTitle(imageItem.getImageItem().getImageLinkDescription());
                                                videoItem.setImageLink(imageItem.getImageItem().getImageLink());
                                            }
                                            items.add(item);

                                        }
                                        // the element's images belong to its videos
                                        continue;
                                    } catch (Exception iex) {
                                    }

                                }

                                // A failure stops the remaining images of this element, but the
                                // ones already added stay.
                                if (element.a("img").size() > 0) {
                                    try {
                                        for (h imageElement : element.a("img")) {
                                            com.brisaren.crawler.c.c imageItem = getImageItemFromElement(imageElement);
                                            if (imageItem != null) {
                                                items.add(imageItem);
                                            }

                                        }
                                    } catch (Exception iex) {
                                    }

                                }

                                // The class attribute must match this exact string, including word
                                // order and spacing.
                                if (elementName.equals("div") && element.d("class").equals("item_slide_show clearfix")) {
                                    try {

                                        h el = element.a("img").e();
                                        com.brisaren.crawler.c.c imageItem = getImageItemFromElement(el);
                                        if (imageItem != null) {
                                            items.add(imageItem);
                                        }

                                    } catch (Exception iex) {

                                    }

                                }
                            }

                            // If box_category is absent, the fallback comes from
                            // h3.sidebar__title. A failure anywhere here drops only the related
                            // list; the items collected above are still stored.
                            org.a.d.c li = document.a("div.box_category.clearfix");
                            if (li.size() == 0) {
                                li = document.a("h3.sidebar__title").d();
                            }
                            if (li != null) {
                                List<com.brisaren.crawler.c.h> otherBaoDataList = new ArrayList<>();
                                // Each child becomes one related item. A child that throws is
                                // logged and skipped.
                                for (h e : li.e().n()) {
                                    try {

                                        com.brisaren.crawler.c.h otherBaoData = new com.brisaren.crawler.c.h();

                                        com.brisaren.crawler.c.f mainItem = new com.brisaren.crawler.c.f();
                                        otherBaoData.setMainDefaultItem(mainItem);


                                        mainItem.setContent(e.t());
                                        mainItem.setFullLink(e.a("a").e().d("href"));
                                        mainItem.setImageLink(e.a("img").e().d("src"));

                                        // Image candidates are tried in order: img src, then
                                        // picture source data-srcset, then img data-original. The
                                        // last one is kept even if it fails the check.
                                        if (!isImageLink(mainItem.getImageLink())) {
                                            mainItem.setImageLink(e.a("picture").b("source").e().d("data-srcset"));
                                        }

                                        if (!isImageLink(mainItem.getImageLink())) {
                                            mainItem.setImageLink(e.a("img").e().d("data-original"));
                                        }

                                        // Relative links get the fixed site origin prepended:
                                        // "/news/1" becomes that origin followed by "/news/1".
                                        if (!mainItem.getFullLink().startsWith("http")) {
                                            mainItem.setFullLink("https://www.thesun.co.uk" + mainItem.getFullLink());
                                        }

                                        if (mainItem.isValid()) {
                                            otherBaoDataList.add(otherBaoData);
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                baoDetails.setOtherBaoDataList(otherBaoDataList);
                            }
                        } catch (Exception ex) {
                        }


                    }

                    // Runs after the inner catch, so items gathered before a parsing failure are
                    // still stored.
                    baoDetails.setBaoDetailsDataList(items);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Must use the same MD5-of-link key that loadData listens on, or the listener
                // never sees this write. mLink is read again here, so a later loadData call
                // changes the key of a task that is still running.
                mDatabaseAll.a(com.brisaren.crawler.e.b.toMD5(mLink)).a(baoDetails);
                return null;
            }
        };
    }

    private com.brisaren.crawler.c.c getBaoDetailsDataFromElement(h e) {
        com.brisaren.crawler.c.c item = new com.brisaren.crawler.c.c();

        return item;
    }

    /**
     * Returns null when no src or data-src is found, or when the link equals the previously added
     * one (case-insensitive). oldImageLink persists across loads, so a repeat of the last image of
     * the previous article is skipped too.
     */
    private com.brisaren.crawler.c.c getImageItemFromElement(h e) {
        com.brisaren.crawler.c.b imageItem = new com.brisaren.crawler.c.b();
        imageItem.setImageLink(e.a("img").a("src"));
        if (TextUtils.isEmpty(imageItem.getImageLink())) {
            imageItem.setImageLink(e.a("img").a("data-src"));
        }

        imageItem.setImageLinkDescription(e.a("img").a("alt"));
        if (TextUtils.isEmpty(imageItem.getImageLinkDescription())) {
            imageItem.setImageLinkDescription(e.d("data-component-caption").trim());
        }

        if (!TextUtils.isEmpty(imageItem.getImageLink()) && !oldImageLink.equalsIgnoreCase(imageItem.getImageLink())) {
            com.brisaren.crawler.c.c item = new com.brisaren.crawler.c.c();
            item.setImageItem(imageItem);
            oldImageLink = imageItem.getImageLink();
            return item;
        } else {
            return null;
        }
    }

    private com.brisaren.crawler.c.c getVideo(org.jsoup.nodes.f document) {
        com.brisaren.crawler.c.c item = new com.brisaren.crawler.c.c();
        e video = new e();
        String modernBoost = document.a("div.box_info_player_right").e().a("script").e().toString();

        String[] s240Array = modernBoost.split("s240:", 2);
        if (s240Array.length == 2) {
            String s240 = s240Array[1].split("\',")[0].replace(" \'", "");
            video.setS240(s240);
        }
        String[] s360Array = modernBoost.split("s360:", 2);
        if (s360Array.length == 2) {
            String s360 = s360Array[1].split("\',")[0].replace(" \'", "");
            video.setS360(s360);
        }

        String[] s480Array = modernBoost.split("s480:", 2);
        if (s480Array.length == 2) {
            String s480 = s480Array[1].split("\',")[0].replace(" \'", "");
            video.setS480(s480);
        }

        String[] s720Array = modernBoost.split("s720:", 2);
        if (s720Array.length == 2) {
            String s720 = s720Array[1].split("\',")[0].replace(" \'", "");
            video.setS720(s720);
        }

        item.setVideoItem(video);

        return item;
    }

    /**
     * The check is a case-sensitive substring test anywhere in the link: "a.jpg?w=300" passes,
     * "a.JPG" and "a.webp" fail.
     */
    private boolean isImageLink(String imageLink) {
        if (TextUtils.isEmpty(imageLink)) {
            return false;
        }
        if (imageLink.contains(".jpg")) {
            return true;
        }

        if (imageLink.contains(".png")) {
            return true;
        }

        return false;
    }


    /**
     * The order is required. The listener is registered before the crawl starts so its write is
     * observed; a value already cached for the link may arrive first.
     */
    public void loadData(String link) {
        mLink = link;
        // Must run before mDatabaseDetails is replaced, since the previous link's reference is no
        // longer reachable afterwards.
        if (mDatabaseDetails != null) {
            mDatabaseDetails.b(mValueEventListener);
        }

        mDatabaseDetails = mDatabaseAll.a(com.brisaren.crawler.e.b.toMD5(this.mLink));
        mDatabaseDetails.a(mValueEventListener);
        createNewTask();
        mAsyncTask.execute();
    }

    public void setGetVnDetailsCallback(BaoDetailsCallback callback) {
        this.getVnDetailsCallback = callback;
    }
}
