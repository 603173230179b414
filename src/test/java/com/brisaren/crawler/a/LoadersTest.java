/*
 * Robolectric tests for the two crawlers, run against the pages StubSite serves. ArticleListLoader
 * turns a section page into BaoData entries. BaoDetailsLoader turns an article page into a
 * BaoDetails of body rows plus related entries. The tests read results either from the loader
 * callbacks or from what the loaders write to Firebase: lists go under tab/<tab> and articles
 * under all/<MD5 of the link>. Loading completes later than the call returns, so every check first
 * waits through Waits.until for a value to appear.
 */
package com.brisaren.crawler.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brisaren.crawler.c.BaoData;
import com.brisaren.crawler.c.BaoDetails;
import com.brisaren.crawler.c.BaoDetailsItem;
import com.brisaren.crawler.c.BaoListData;
import com.brisaren.crawler.c.MainDefaultItem;
import com.brisaren.crawler.c.VideoItem;
import com.brisaren.crawler.e.Md5Utils;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.zallavel.docbao.Waits;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.site.StubSite;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
    /**
     * Started once before all tests and closed after them, so every test crawls the same pages.
     */
    private static StubSite site;

    @BeforeClass
    public static void startSite() throws Exception {
        site = StubSite.start();
    }

    @AfterClass
    public static void stopSite() {
        site.close();
    }

    /** Every list the loader hands on for the tab, in order, as they come. */
    private static List<BaoListData> loadList(String link, String tab) {
        // A single load can fill this more than once: a list stored earlier arrives first, then
        // the fresh crawl, as listStoredEarlierIsFollowedByTheFreshCrawl expects.
        final List<BaoListData> delivered = new ArrayList<>();
        // The two strings name the database root and the node under it; path() builds the same
        // prefix, so tests can read back what this loader stores.
        ArticleListLoader loader = new ArticleListLoader(RuntimeEnvironment.getApplication(), "doc-bao", "vnexpress");
        loader.setGetVnCallback(new ArticleListCallback() {
            @Override
            public void onCallback(BaoListData baoData) {
                delivered.add(baoData);
            }

            @Override
            public void onError(String s) {
            }
        });
        // Results arrive later through the callback, so callers wait for the list to fill.
        loader.loadData(link, tab);
        return delivered;
    }

    /**
     * Only the first delivery is read, so if a list was stored earlier under the same tab, that
     * list is returned instead of the crawl.
     */
    private static List<BaoData> crawlList(String link, String tab) throws Exception {
        List<BaoListData> delivered = loadList(link, tab);
        Waits.until(() -> !delivered.isEmpty());
        return delivered.get(0).getBaoDataList();
    }

    private static BaoDetails crawlArticle(String link) throws Exception {
        // Stays null until onCallback runs; onError sets nothing, so the wait below ends only once
        // details arrive.
        final AtomicReference<BaoDetails> result = new AtomicReference<>();
        BaoDetailsLoader loader = new BaoDetailsLoader(RuntimeEnvironment.getApplication(), "doc-bao", "vnexpress");
        loader.setGetVnDetailsCallback(new BaoDetailsCallback() {
            @Override
            public void onCallback(BaoDetails vnDetails) {
                result.set(vnDetails);
            }

            @Override
            public void onError(String s) {
            }
        });
        loader.loadData(link);
        Waits.until(() -> result.get() != null);
        return result.get();
    }

    /**
     * Appends the children in order to the loaders' root. For example, path("tab", "first") is the
     * node holding the list for tab first.
     */
    private static DatabaseReference path(String... children) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("doc-bao").child("vnexpress");
        for (String child : children) {
            reference = reference.child(child);
        }
        return reference;
    }

    /** The value stored at the reference, once there is one. */
    private static Object stored(DatabaseReference reference) throws Exception {
        final AtomicReference<Object> stored = new AtomicReference<>();
        // A value listener fires once with the current value and again on every change. The wait
        // therefore returns the first non-null value, and a node that is empty now is picked up
        // once something is written there.
        reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                stored.set(dataSnapshot.getValue(Object.class));
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        Waits.until(() -> stored.get() != null);
        return stored.get();
    }

    /**
     * Compares all five fields of the entry's MainDefaultItem; a null expectation must match a
     * null field.
     */
    private static void assertEntry(BaoData data, String type, String image, String title, String link, String content) {
        MainDefaultItem item = data.getMainDefaultItem();
        assertEquals(type, item.getType());
        assertEquals(image, item.getImageLink());
        assertEquals(title, item.getTitle());
        assertEquals(link, item.getFullLink());
        assertEquals(content, item.getContent());
    }

    @Test
    public void frontPageArticlesBecomeEntries() throws Exception {
        // The front-page tab crawl; entries keep page order, so indexes 0 to 2 follow the served
        // articles.
        List<BaoData> list = crawlList("https://vnexpress.net/", "trang-nhat");
        // the fourth article has no link to open and is left out
        assertEquals(3, list.size());
        assertEntry(list.get(0), "text", "https://vnexpress.net/img/img1.png", "Hà Nội mở thêm ba tuyến buýt điện",
                "https://vnexpress.net/thoi-su/buyt-dien.html", "Ba tuyến buýt điện nối trung tâm với các khu đô thị mới chạy từ tuần sau.");
        // empty src: the lazy image's data-original
        assertEquals("https://vnexpress.net/img/img2.png", list.get(1).getMainDefaultItem().getImageLink());
        // video icon, and no h4: the h2 gives the content
        assertEntry(list.get(2), "video", "https://vnexpress.net/img/img3.png", "Giá vàng tăng mạnh",
                "https://vnexpress.net/kinh-doanh/gia-vang.html", "Giá vàng tăng phiên thứ ba");
    }

    @Test
    public void sectionPageWithoutArticlesUsesFirstSectionChildren() throws Exception {
        // The page has no article elements, so entries come from the first section's children
        // instead.
        List<BaoData> list = crawlList("https://dulich.vnexpress.net/", "du-lich");
        assertEquals(2, list.size());
        assertEntry(list.get(0), "text", "https://vnexpress.net/img/img4.png", "Vịnh Hạ Long đón khách trở lại",
                "https://dulich.vnexpress.net/ha-long.html", "Tàu du lịch hoạt động lại sau mùa mưa bão.");
    }

    @Test
    public void pageThatCannotBeFetchedStoresEmptyList() throws Exception {
        // A failed fetch still delivers a list, an empty one, so crawlList's wait ends.
        assertEquals(0, crawlList("https://vnexpress.net/tin-tuc/tam-su", "tam-su").size());
    }

    @Test
    public void articleBecomesRowsAndRelatedListStoredUnderMd5OfLink() throws Exception {
        String link = "https://vnexpress.net/thoi-su/buyt-dien.html";
        // The header fields come first: time, title and lead content.
        BaoDetails details = crawlArticle(link);
        assertEquals("Thứ bảy, 12/12/2026, 08:00 (GMT+7)", details.getTime());
        assertEquals("Hà Nội mở thêm ba tuyến buýt điện", details.getTitle());
        assertEquals("Ba tuyến buýt điện nối trung tâm với các khu đô thị mới chạy từ tuần sau.", details.getContent());

        List<BaoDetailsItem> rows = details.getBaoDetailsDataList();
        // Body rows keep page order: row 1 is an image, 2 text, 3 the video, 4 the slide show's
        // image and 5 the closing text.
        assertEquals(6, rows.size());
        assertEquals("Giá vé không đổi so với buýt thường.", rows.get(2).getTextItem().getContent());
        assertEquals("https://vnexpress.net/img/img2.png", rows.get(1).getImageItem().getImageLink());
        assertEquals("Xe buýt điện tại bến Long Biên", rows.get(1).getImageItem().getImageLinkDescription());
        VideoItem video = rows.get(3).getVideoItem();
        assertEquals("https://vnexpress.net/video/buyt-dien.mp4", video.getDefaultLink());
        assertEquals("https://vnexpress.net/video/buyt-dien-360.mp4", video.getS360());
        assertEquals("https://vnexpress.net/video/buyt-dien-720.mp4", video.getS720());
        assertEquals("Buýt điện chạy thử", video.getTitle());
        assertEquals("https://vnexpress.net/img/img3.png", video.getImageLink());
        // the slide show's image appears once
        assertEquals("Nhà chờ mới", rows.get(4).getImageItem().getImageLinkDescription());
        assertEquals("Thành phố dự kiến thay toàn bộ xe cũ trước năm 2030.", rows.get(5).getTextItem().getContent());

        // Related entries carry no type or title; their text lands in content.
        List<BaoData> related = details.getOtherBaoDataList();
        assertEquals(2, related.size());
        assertEntry(related.get(0), null, "https://vnexpress.net/img/img1.png", null,
                "https://vnexpress.net/the-gioi/hoi-nghi.html", "Hội nghị khí hậu kết thúc");
        // an img without a usable src: the picture source
        assertEquals("https://vnexpress.net/img/img3.png", related.get(1).getMainDefaultItem().getImageLink());

        // Returns only once a value exists under all plus the MD5 of the link, which confirms the
        // article was stored there.
        stored(path("all", Md5Utils.toMD5(link)));
    }

    @Test
    public void listStoredEarlierIsFollowedByTheFreshCrawl() throws Exception {
        BaoListData old = new BaoListData();
        old.setBaoDataList(new ArrayList<BaoData>());
        // Written before loading so the loader finds a stored list to deliver ahead of its crawl.
        path("tab", "earlier").setValue(old);
        List<BaoListData> delivered = loadList("https://vnexpress.net/", "earlier");
        // Two deliveries are expected: the empty stored list, then the crawl's three entries.
        Waits.until(() -> delivered.size() == 2);
        assertEquals(0, delivered.get(0).getBaoDataList().size());
        assertEquals(3, delivered.get(1).getBaoDataList().size());
    }

    @Test
    public void secondLoadWhileTheFirstRunsKeepsEachLinkUnderItsOwnPath() throws Exception {
        ArticleListLoader lists = new ArticleListLoader(RuntimeEnvironment.getApplication(), "doc-bao", "vnexpress");
        // Two loads are started back to back on one loader, and each result must land under its
        // own tab rather than both under the last one.
        lists.loadData("https://vnexpress.net/", "first");
        lists.loadData("https://dulich.vnexpress.net/", "second");
        assertEquals(3, ((BaoListData) stored(path("tab", "first"))).getBaoDataList().size());
        assertEquals(2, ((BaoListData) stored(path("tab", "second"))).getBaoDataList().size());

        String first = "https://dulich.vnexpress.net/ha-long.html";
        String second = "https://vnexpress.net/kinh-doanh/gia-vang.html";
        // Clears any copy left by an earlier test, so the value read below comes from this run.
        path("all", Md5Utils.toMD5(first)).setValue(null);
        BaoDetailsLoader details = new BaoDetailsLoader(RuntimeEnvironment.getApplication(), "doc-bao", "vnexpress");
        details.loadData(first);
        // Same check for article loads: two links started in a row on one loader, each stored
        // under its own hash.
        details.loadData(second);
        assertEquals("Vịnh Hạ Long đón khách trở lại", ((BaoDetails) stored(path("all", Md5Utils.toMD5(first)))).getTitle());
        assertEquals("Giá vàng tăng phiên thứ ba", ((BaoDetails) stored(path("all", Md5Utils.toMD5(second)))).getTitle());
    }

    @Test
    public void articleThatCannotBeFetchedKeepsItsStoredDetails() throws Exception {
        String missing = "https://vnexpress.net/khong-co.html";
        BaoDetails old = new BaoDetails();
        old.setTitle("Bài đã lưu");
        // Stored details are written first, so the loader has something to deliver for a link it
        // cannot fetch.
        path("all", Md5Utils.toMD5(missing)).setValue(old);
        assertEquals("Bài đã lưu", crawlArticle(missing).getTitle());
        // the tasks run one after another: once the next one has stored its article, the failed one is over
        String next = "https://vnexpress.net/the-gioi/hoi-nghi.html";
        path("all", Md5Utils.toMD5(next)).setValue(null);
        crawlArticle(next);
        // The failed crawl must not have overwritten the stored title.
        assertEquals("Bài đã lưu", ((BaoDetails) stored(path("all", Md5Utils.toMD5(missing)))).getTitle());
    }

    @Test
    public void shortHeaderTimeFallsBackToTimerBlock() throws Exception {
        // The header's short time is replaced by the one in the timer block. This article has four
        // body rows and no related list, so getOtherBaoDataList is null rather than empty.
        BaoDetails details = crawlArticle("https://vnexpress.net/the-gioi/hoi-nghi.html");
        assertEquals("Thứ sáu, 11/12/2026, 21:30 (GMT+7)", details.getTime());
        assertEquals(4, details.getBaoDetailsDataList().size());
        assertNull(details.getOtherBaoDataList());
    }
}
