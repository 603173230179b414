/*
 * Robolectric screen tests for the main list and the details pager, with StubSite started once for
 * the class. Each test builds activities with ActivityController and waits with Waits.until for
 * rows to appear. It then acts as a user would: tapping rows through touch events, choosing drawer
 * items, paging and pressing back. Results are read from the views and from the intents an
 * activity tried to start. One test writes straight to the Firebase node of the front-page tab to
 * change the rows shown.
 */
package com.zallavel.docbao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brisaren.crawler.c.BaoData;
import com.brisaren.crawler.c.BaoListData;
import com.brisaren.crawler.c.MainDefaultItem;
import com.brisaren.crawler.d.b.MainListAdapter;
import com.brisaren.crawler.view.DetailsVideoPlayerStandard;
import com.google.firebase.database.FirebaseDatabase;
import com.ice.doc.bao.R;
import com.rd.PageIndicatorView;
import com.zallavel.docbao.ui.details.DetailsActivity;
import com.zallavel.docbao.ui.main.MainActivity;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import stubs.site.StubSite;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * These three article links are served by StubSite. BUS and SUMMIT are paged together, and
     * GOLD is the link written into a stored list.
     */
    private static final String BUS = "https://vnexpress.net/thoi-su/buyt-dien.html";
    private static final String SUMMIT = "https://vnexpress.net/the-gioi/hoi-nghi.html";
    private static final String GOLD = "https://vnexpress.net/kinh-doanh/gia-vang.html";
    private static StubSite site;

    @BeforeClass
    public static void startSite() throws Exception {
        site = StubSite.start();
    }

    @AfterClass
    public static void stopSite() {
        site.close();
    }

    /**
     * A down, then an up 20 ms later at the row's centre, registers as a click rather than a long
     * press. getLeft and getTop are relative to the RecyclerView, so the point is in the list's
     * own coordinates. The row must already be laid out, or findViewHolderForAdapterPosition
     * returns null.
     */
    private static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mainScreenShowsDrawerBannerAndFrontPage() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Three rows: the valid entries on the front page, the same ones LoadersTest sees.
        Waits.until(() -> list.getChildCount() == 3);
        assertEquals("Giá vàng tăng mạnh", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.titleTextView));
        // Row 2 is the video entry, so its video icon shows.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.videoImageView).getVisibility());
        assertEquals("Đọc Báo", text(activity.findViewById(R.id.toolbar), R.id.titleTextView));
        NavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(16, navigation.getMenu().size());
        assertEquals("Version: 1.0 Build 1", text(navigation, R.id.versionTextView));
        assertNotNull(((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon());

        // Runs the ad view through its pause, resume and destroy hooks. The check below needs only
        // some output under the Ads log tag.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(ShadowLog.getLogsForTag("Ads").size() > 0);
    }

    @Test
    public void drawerItemLoadsItsSectionAndClosesTheDrawer() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerView);
        Waits.until(() -> list.getChildCount() == 3);
        NavigationView navigation = activity.findViewById(R.id.navigation);
        // The drawer is the navigation view's direct parent in this layout.
        final DrawerLayout drawer = (DrawerLayout) navigation.getParent();
        // Opened without animation, so it counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);

        // Takes the same path as tapping that menu item: it loads the section's two entries and
        // sets the toolbar title.
        navigation.getMenu().performIdentifierAction(R.id.du_lich, 0);
        Waits.until(() -> list.getChildCount() == 2);
        assertEquals("Du lịch", text(activity.findViewById(R.id.toolbar), R.id.titleTextView));
        // the drawer slides shut while it is drawn
        final View window = activity.getWindow().getDecorView();
        // A canvas the size of the window. Drawing on it on each poll runs the close animation
        // until the drawer reports shut.
        final Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        Waits.until(() -> {
            window.draw(canvas);
            return !drawer.isDrawerOpen(GravityCompat.START);
        });
        assertEquals("Vịnh Hạ Long đón khách trở lại", text(list.getChildAt(0), R.id.titleTextView));

        // a section whose page can't be fetched leaves an empty list
        navigation.getMenu().performIdentifierAction(R.id.cong_dong, 0);
        // With no row count to wait for, settle lets the failed load finish before the empty
        // adapter is checked.
        Waits.settle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("Cộng đồng", text(activity.findViewById(R.id.toolbar), R.id.titleTextView));
    }

    @Test
    public void tappingRowOpensDetailsPagerOnIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        Waits.until(() -> list.getChildCount() == 3);
        // Tapping the second row only records the DetailsActivity intent. The test builds that
        // activity from the intent itself.
        tap(list, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        DetailsActivity details = controller.get();
        ViewPager pager = details.findViewById(R.id.viewPager);
        PageIndicatorView indicator = details.findViewById(R.id.pageIndicatorView);
        // The pager holds all three front-page links and starts on the tapped one.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, indicator.getSelection());
        pager.setCurrentItem(2);
        // The page-change listener moves the indicator with the pager.
        assertEquals(2, indicator.getSelection());

        // Exercises the ad view's pause and resume hooks before back is pressed.
        controller.pause().resume();
        details.findViewById(R.id.backButton).performClick();
        assertTrue(details.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void rowWithoutDefaultItemKeepsTheLinksInStep() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = main.findViewById(R.id.recyclerView);
        Waits.until(() -> list.getChildCount() == 3);
        BaoData gold = new BaoData();
        gold.setMainDefaultItem(new MainDefaultItem());
        gold.getMainDefaultItem().setFullLink(GOLD);
        BaoListData stored = new BaoListData();
        // The first entry has no MainDefaultItem. Writing this list under the front page's tab
        // replaces the rows shown.
        stored.setBaoDataList(Arrays.asList(new BaoData(), gold));
        FirebaseDatabase.getInstance().getReference().child("doc-bao").child("vnexpress").child("tab").child("trang-nhat").setValue(stored);
        Waits.until(() -> list.getChildCount() == 2);
        tap(list, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The entry without an item still adds an empty link, so index 1 of the links still points
        // at the entry that was tapped.
        assertEquals(Arrays.asList("", GOLD), intent.getStringArrayListExtra("links"));
        assertEquals(1, intent.getIntExtra("position", 0));
    }

    @Test
    public void addAllReplacesTheRowsFromTheTop() {
        // A standalone adapter; the observer records where each insert starts.
        MainListAdapter adapter = new MainListAdapter(RuntimeEnvironment.getApplication());
        final List<Integer> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        adapter.addAll(Arrays.asList(new BaoData(), new BaoData()));
        adapter.addAll(Arrays.asList(new BaoData()));
        // Both inserts start at 0, so each addAll puts its list at the top rather than after the
        // old rows.
        assertEquals(Arrays.asList(0, 0), inserted);
        adapter.addAll(new ArrayList<BaoData>());
        // An empty list leaves no rows, which shows addAll replaces the rows rather than
        // appending.
        assertEquals(0, adapter.getItemCount());
    }

    /**
     * Opens the pager on the given links and picks the fragment whose "link" argument equals the
     * first link. Neighbouring pages may also exist, and the loop skips them. At least one link
     * must be given, and its page must have been created.
     */
    private static DetailsFragmentView openArticle(String... links) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class);
        intent.putStringArrayListExtra("links", new ArrayList<>(Arrays.asList(links)));
        ActivityController<DetailsActivity> controller = Robolectric.buildActivity(DetailsActivity.class, intent).setup();
        Fragment page = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (links[0].equals(fragment.getArguments().getString("link"))) {
                page = fragment;
            }
        }
        return new DetailsFragmentView(controller, page.getView());
    }

    /**
     * Keeps the controller so tests can drive the lifecycle, along with the page root and its two
     * lists: the article body and the related entries.
     */
    private static final class DetailsFragmentView {
        final ActivityController<DetailsActivity> controller;
        final View view;
        final RecyclerView body;
        final RecyclerView related;

        DetailsFragmentView(ActivityController<DetailsActivity> controller, View view) {
            this.controller = controller;
            this.view = view;
            this.body = view.findViewById(R.id.recyclerView);
            this.related = view.findViewById(R.id.otherRecyclerView);
        }
    }

    @Test
    public void articlePageShowsArticleAndRelatedList() throws Exception {
        final DetailsFragmentView page = openArticle(BUS, SUMMIT);
        // Six body rows and two related rows, the same counts LoadersTest finds for this article.
        Waits.until(() -> page.body.getChildCount() == 6 && page.related.getChildCount() == 2);
        assertEquals("Thứ bảy, 12/12/2026, 08:00 (GMT+7)", text(page.view, R.id.timeTextView));
        assertEquals("Hà Nội mở thêm ba tuyến buýt điện", text(page.view, R.id.titleTextView));
        assertEquals("Ba tuyến buýt điện nối trung tâm với các khu đô thị mới chạy từ tuần sau.", text(page.view, R.id.contentTextView));
        assertEquals("Sở Giao thông cho biết các tuyến mới chạy từ 5h đến 22h.", text(page.body.getChildAt(0), R.id.textTextView));
        assertEquals("Xe buýt điện tại bến Long Biên", text(page.body.getChildAt(1), R.id.imageDescriptionTextView));
        // The related heading shows because the article has related entries.
        assertEquals(View.VISIBLE, page.view.findViewById(R.id.otherTextView).getVisibility());
        assertEquals("Giá vàng tăng phiên thứ ba", text(page.related.getChildAt(1), R.id.contentTextView));
    }

    @Test
    public void relatedArticleLoadsIntoTheSamePageAtTheTop() throws Exception {
        final DetailsFragmentView page = openArticle(BUS);
        Waits.until(() -> page.related.getChildCount() == 2);
        NestedScrollView scroll = page.view.findViewById(R.id.nestedScrollView);
        // Scrolled down first, so the return to the top after the tap can be seen.
        scroll.scrollTo(0, 200);
        // A related entry opens in this same page rather than in a new screen.
        tap(page.related, 1);
        Waits.until(() -> "Giá vàng tăng phiên thứ ba".equals(text(page.view, R.id.titleTextView)));
        Waits.until(() -> page.body.getChildCount() == 4);
        assertEquals("Giá vàng miếng tăng 300.000 đồng mỗi lượng.", text(page.body.getChildAt(0), R.id.textTextView));
        assertEquals(0, scroll.getScrollY());
        // This article has no related list, so the heading is hidden.
        assertEquals(View.GONE, page.view.findViewById(R.id.otherTextView).getVisibility());
    }

    @Test
    public void videoRowSetsUpPlayerAndLeavingThePageReleasesIt() throws Exception {
        final DetailsFragmentView page = openArticle(BUS);
        Waits.until(() -> page.body.getChildCount() == 6);
        // Row 3 is the video row; the body list holds the player view itself as that child.
        DetailsVideoPlayerStandard player = (DetailsVideoPlayerStandard) page.body.getChildAt(3);
        assertEquals("https://vnexpress.net/video/buyt-dien.mp4", player.getCurrentUrl());
        assertEquals("Buýt điện chạy thử", player.titleTextView.getText().toString());

        // Registers the player as the current one and marks it playing, as if playback had
        // started.
        JZVideoPlayerManager.setFirstFloor(player);
        player.setState(JZVideoPlayer.CURRENT_STATE_PLAYING);
        // Pausing the activity also pauses this page, which must release the current player and
        // return it to the normal state.
        page.controller.pause();
        assertNull(JZVideoPlayerManager.getCurrentJzvd());
        assertEquals(JZVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
    }
}
