/*
 * Crawls one article page for its time, summary, title, body items and related links, and serves
 * the result through a Firebase Realtime Database node named after a hash of the link. loadData
 * attaches a value listener to that node under itemType/storyID/all and starts a background jsoup
 * task that builds a BaoDetails and writes it there. The listener hands the first non-null value
 * to the BaoDetailsCallback and then detaches itself. As a result, each load reports details once,
 * either the copy stored earlier or the one the crawl just wrote. getImageItemFromElement
 * remembers the last image link in a field, which removes back-to-back duplicate images for all of
 * its callers.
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
import com.brisaren.crawler.c.BaoDetails;
import com.brisaren.crawler.c.BaoDetailsItem;
import com.brisaren.crawler.c.ImageItem;
import com.brisaren.crawler.c.MainDefaultItem;
import com.brisaren.crawler.c.TextItem;
import com.brisaren.crawler.c.VideoItem;
import com.brisaren.crawler.e.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BaoDetailsLoader {
    private Context mContext;
    /**
     * Node for the current link, null until the first loadData. When the listener delivers, it
     * removes itself from whatever this field points to at that moment.
     */
    private DatabaseReference mDatabaseDetails;
    /**
     * Parent of all detail nodes, fixed at construction. For example, itemType "news" and storyID
     * "s1" give news/s1/all.
     */
    private DatabaseReference mDatabaseAll;
    private String mLink;
    // last image link added, so that a repeated image is skipped
    private String oldImageLink = "no";

    private ValueEventListener mValueEventListener = new ValueEventListener() {
        @Override
        public void onCancelled(DatabaseError databaseError) {
            if (getVnDetailsCallback != null) {
                getVnDetailsCallback.onError(databaseError.getMessage());
            }
        }

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {
                BaoDetails vnDetails = dataSnapshot.getValue(BaoDetails.class);
                // A null value, meaning nothing is stored yet, keeps the listener waiting for the
                // crawl's write.
                if (vnDetails != null && getVnDetailsCallback != null) {
                    getVnDetailsCallback.onCallback(vnDetails);
                    // Because the listener detaches after the first delivery, when details are
                    // already stored the crawl's later write updates the node but is not reported
                    // for this load.
                    mDatabaseDetails.removeEventListener(mValueEventListener);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };
    private BaoDetailsCallback getVnDetailsCallback;
    private AsyncTask<Void, Void, Void> mAsyncTask;

    public BaoDetailsLoader(Context context, String itemType, String storyID) {

        this.mContext = context;
        this.mDatabaseAll = FirebaseDatabase.getInstance().getReference()
                .child(itemType)
                .child(storyID)
                .child("all");
    }

    /**
     * An AsyncTask can be executed only once, so every load builds a fresh task here.
     */
    @SuppressLint("StaticFieldLeak")
    private void createNewTask() {
        // A later loadData must not change the link, nor the key, of a task that is still running.
        final String link = mLink;
        final DatabaseReference detailsReference = mDatabaseDetails;
        mAsyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                BaoDetails baoDetails = new BaoDetails();

                try {

                    List<BaoDetailsItem> items = new ArrayList<>();
                    Document document = Jsoup.connect(link).get();
                    if (document != null) {

                        try {
                            // first() returns null when the header has no span. The resulting
                            // exception switches to the second layout's time block.
                            baoDetails.setTime(document.select("header").select("span").first().text());
                        } catch (Exception e) {
                            baoDetails.setTime(document.select("div.width_common.top_article").select("div.left.time_post_art").text());
                        }

                        // A time that is empty or shorter than 5 characters, for example "2h" with
                        // 2 characters, is replaced by a third layout's timer. Elements.text gives
                        // "" when nothing matches, so the time can still end up empty.
                        if (TextUtils.isEmpty(baoDetails.getTime()) || baoDetails.getTime().length() < 5) {
                            baoDetails.setTime(document.select("div.block_timer.left.txt_666").text());
                        }


                        try {
                            // A missing description leaves the content unset instead of failing
                            // the crawl.
                            baoDetails.setContent(document.select("h2.description").first().text());
                        } catch (Exception e) {
                        }

                        // Elements.text joins the text of every h1 with spaces, so a page with two
                        // h1 tags gets both in the title.
                        baoDetails.setTitle(document.select("h1").text());

                        try {
                            // fall back to other page layouts when the content block is missing or too small
                            Element articleContent = document.select("div.fck_detail").first();
                            // Fallback order matters: the first selector whose match is non-null
                            // and has childNodeSize() of at least 8 wins. If none qualifies, the last one
                            // tried is kept even when it is small.
                            if (articleContent == null || articleContent.childNodeSize() < 8) {
                                articleContent = document.select("div.block_ads_connect").first();
                            }
                            if (articleContent == null || articleContent.childNodeSize() < 8) {
                                articleContent = document.select("article.content_detail").first();
                            }
                            if (articleContent == null || articleContent.childNodeSize() < 8) {
                                articleContent = document.select("div.entry-content").first();
                            }
                            if (articleContent == null || articleContent.childNodeSize() < 8) {
                                articleContent = document.select("div.article__content").first();
                            }

                            // childNodeSize above also counts text nodes, while children() keeps
                            // only elements, so a block that passed the size test can still give
                            // no children here.
                            Elements elements = null;
                            if (articleContent != null) {
                                elements = articleContent.children();
                            }
                            // When no block was found or it has no child elements, items come from
                            // every li.block on the page.
                            if (elements == null || elements.size() == 0) {
                                elements = document.select("li.block");
                            }


                            // Items are added in this order for each element: its text, then its
                            // videos or its images, then a slideshow image.
                            for (Element element : elements) {
                                String elementName = element.tagName();
                                // p and li contribute their flattened text. Images inside them are
                                // added by the steps below as separate items after the text.
                                if (elementName.equals("p") || elementName.equals("li")) {
                                    try {
                                        TextItem textItem = new TextItem();
                                        textItem.setContent(element.text());

                                        BaoDetailsItem item = new BaoDetailsItem();
                                        item.setTextItem(textItem);
                                        items.add(item);
                                    } catch (Exception e) {

                                    }

                                }

                                if (element.select("video").size() > 0) {
                                    // An exception inside this loop skips the continue, so the
                                    // element's images are then also added as plain image items
                                    // alongside any videos already added.
                                    try {
                                        for (Element videoElement : element.select("video")) {
                                            VideoItem videoItem = new VideoItem();

                                            // Missing attributes read as empty strings, so a video
                                            // may have only some sizes set.
                                            videoItem.setDefaultLink(videoElement.attr("src"));
                                            videoItem.setS240(videoElement.attr("data-240"));
                                            videoItem.setS360(videoElement.attr("data-360"));
                                            videoItem.setS480(videoElement.attr("data-480"));
                                            videoItem.setS720(videoElement.attr("data-720"));

                                            BaoDetailsItem item = new BaoDetailsItem();
                                            item.setVideoItem(videoItem);

                                            // Image info comes from the whole element, not from
                                            // the video tag. With two videos in one element, the
                                            // second call finds the same link in oldImageLink,
                                            // returns null, and leaves that video without a title
                                            // or image link.
                                            BaoDetailsItem imageItem = getImageItemFromElement(element);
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

                                if (element.select("img").size() > 0) {
                                    try {
                                        // Element.select includes the element itself, so an
                                        // element that is itself an img is handled here, not only
                                        // nested ones.
                                        for (Element imageElement : element.select("img")) {
                                            BaoDetailsItem imageItem = getImageItemFromElement(imageElement);
                                            // Only the last added link is remembered. So links A,
                                            // A, B add A once and then B, while A, B, A add all
                                            // three.
                                            if (imageItem != null) {
                                                items.add(imageItem);
                                            }

                                        }
                                    } catch (Exception iex) {
                                    }

                                }

                                // The class attribute must equal "item_slide_show clearfix"
                                // exactly, so another order or an extra class doesn't match. A
                                // slide without an img makes el null, and the exception is
                                // swallowed.
                                if (elementName.equals("div") && element.attr("class").equals("item_slide_show clearfix")) {
                                    try {

                                        Element el = element.select("img").first();
                                        BaoDetailsItem imageItem = getImageItemFromElement(el);
                                        if (imageItem != null) {
                                            items.add(imageItem);
                                        }

                                    } catch (Exception iex) {

                                    }

                                }
                            }

                            // Related links come from the first category box or, when there is
                            // none, from the elements that directly follow each sidebar title.
                            Elements li = document.select("div.box_category.clearfix");
                            if (li.size() == 0) {
                                li = document.select("h3.sidebar__title").next();
                            }
                            // When both lookups match nothing, first() returns null and the
                            // exception jumps to the outer catch. The related list is then left
                            // unset, but the body items collected so far are still stored.
                            if (li != null) {
                                List<BaoData> otherBaoDataList = new ArrayList<>();
                                // Only the children of the first match are read.
                                for (Element e : li.first().children()) {
                                    try {

                                        BaoData otherBaoData = new BaoData();

                                        MainDefaultItem mainItem = new MainDefaultItem();
                                        otherBaoData.setMainDefaultItem(mainItem);


                                        mainItem.setContent(e.text());
                                        mainItem.setFullLink(e.select("a").first().attr("href"));
                                        mainItem.setImageLink(e.select("img").first().attr("src"));

                                        // A link counts as an image only if it contains .jpg or
                                        // .png. Otherwise the picture source's data-srcset is
                                        // tried. An item without a picture source throws at this
                                        // step and is skipped.
                                        if (!isImageLink(mainItem.getImageLink())) {
                                            mainItem.setImageLink(e.select("picture").select("source").first().attr("data-srcset"));
                                        }

                                        if (!isImageLink(mainItem.getImageLink())) {
                                            mainItem.setImageLink(e.select("img").first().attr("data-original"));
                                        }

                                        // A relative link such as "/news/1" gets a fixed site
                                        // origin put in front of it. An empty href gets the origin
                                        // alone.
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

                    // This also runs when the block above stopped part way, so a partial body list
                    // is stored.
                    baoDetails.setBaoDetailsDataList(items);

                } catch (Exception ex) {
                    ex.printStackTrace();
                    // A page that can't be fetched leaves the stored details as they were.
                    return null;
                }

                // Written to the reference that loadData listens on, keyed by the MD5 of the link.
                detailsReference.setValue(baoDetails);
                return null;
            }
        };
    }

    private BaoDetailsItem getBaoDetailsDataFromElement(Element e) {
        BaoDetailsItem item = new BaoDetailsItem();

        return item;
    }

    private BaoDetailsItem getImageItemFromElement(Element e) {
        ImageItem imageItem = new ImageItem();
        // Elements.attr reads the first matched img that has the attribute, and select includes e
        // itself, so e may be the img or a container around it. A missing attribute gives an empty
        // string.
        imageItem.setImageLink(e.select("img").attr("src"));
        if (TextUtils.isEmpty(imageItem.getImageLink())) {
            imageItem.setImageLink(e.select("img").attr("data-src"));
        }

        imageItem.setImageLinkDescription(e.select("img").attr("alt"));
        if (TextUtils.isEmpty(imageItem.getImageLinkDescription())) {
            // This caption fallback reads e's own data-component-caption attribute, not the img's.
            imageItem.setImageLinkDescription(e.attr("data-component-caption").trim());
        }

        // Returns null for an empty link, or for a link equal to the last one returned while
        // ignoring case, for example "A.jpg" after "a.jpg". oldImageLink changes only when an item
        // is returned.
        if (!TextUtils.isEmpty(imageItem.getImageLink()) && !oldImageLink.equalsIgnoreCase(imageItem.getImageLink())) {
            BaoDetailsItem item = new BaoDetailsItem();
            item.setImageItem(imageItem);
            oldImageLink = imageItem.getImageLink();
            return item;
        } else {
            return null;
        }
    }

    private BaoDetailsItem getVideo(Document document) {
        BaoDetailsItem item = new BaoDetailsItem();
        VideoItem video = new VideoItem();
        String playerScript = document.select("div.box_info_player_right").first().select("script").first().toString();

        String[] s240Array = playerScript.split("s240:", 2);
        if (s240Array.length == 2) {
            String s240 = s240Array[1].split("\',")[0].replace(" \'", "");
            video.setS240(s240);
        }
        String[] s360Array = playerScript.split("s360:", 2);
        if (s360Array.length == 2) {
            String s360 = s360Array[1].split("\',")[0].replace(" \'", "");
            video.setS360(s360);
        }

        String[] s480Array = playerScript.split("s480:", 2);
        if (s480Array.length == 2) {
            String s480 = s480Array[1].split("\',")[0].replace(" \'", "");
            video.setS480(s480);
        }

        String[] s720Array = playerScript.split("s720:", 2);
        if (s720Array.length == 2) {
            String s720 = s720Array[1].split("\',")[0].replace(" \'", "");
            video.setS720(s720);
        }

        item.setVideoItem(video);

        return item;
    }

    /**
     * This is a case-sensitive substring test. "x.jpg?w=1" passes, while "x.JPG" and "x.webp"
     * fail, and null or empty fails at once.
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
     * This must run on the UI thread, because AsyncTask.execute requires it. Each call moves the
     * shared listener to the new link's node. A task still running from an earlier call writes to
     * its own node, which is no longer listened to.
     */
    public void loadData(String link) {
        mLink = link;
        if (mDatabaseDetails != null) {
            mDatabaseDetails.removeEventListener(mValueEventListener);
        }

        mDatabaseDetails = mDatabaseAll.child(Md5Utils.toMD5(this.mLink));
        mDatabaseDetails.addValueEventListener(mValueEventListener);
        createNewTask();
        mAsyncTask.execute();
    }

    public void setGetVnDetailsCallback(BaoDetailsCallback callback) {
        this.getVnDetailsCallback = callback;
    }
}
