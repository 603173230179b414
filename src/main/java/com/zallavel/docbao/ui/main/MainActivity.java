/*
 * Main screen: hosts a MainListFragment inside a navigation drawer, with a banner ad. onCreate
 * binds the layout, makes the toolbar the action bar with a drawer toggle, adds the fragment for
 * the front-page feed, and opens DetailsActivity when a list item is tapped. Selecting a drawer
 * entry closes the drawer, maps the entry to a feed URL and zone key, reloads the same fragment
 * with them and updates the title text. The ad is loaded at the end of onCreate, then paused,
 * resumed and destroyed along with the activity.
 */
package com.zallavel.docbao.ui.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.brisaren.crawler.d.b.MainListFragment;
import com.brisaren.crawler.e.FragmentUtil;
import com.ice.doc.bao.R;
import com.zallavel.docbao.a.ActivityMainBinding;
import com.zallavel.docbao.ui.details.DetailsActivity;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Passed as the first two arguments of MainListFragment.newInstance.
     */
    public static final String DATABASE_NAME = "doc-bao";
    public static final String SUB_DATABASE_NAME = "vnexpress";
    private AdView adView;
    private MainListFragment mBaoFragment;
    private ActivityMainBinding mBinding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Blanks the toolbar's built-in title before it becomes the action bar; the visible title
        // is written to titleTextView by setTitle(String).
        this.mBinding.toolbar.setTitle("");
        setSupportActionBar(this.mBinding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.mBinding.drawerLayout, this.mBinding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.mBinding.drawerLayout.addDrawerListener(toggle);
        // Syncs the drawer indicator with the drawer's current open or closed state.
        toggle.syncState();
        // The initial URL and zone are the same front-page values the trang_nhat menu entry uses,
        // so the first load matches choosing that entry.
        this.mBaoFragment = MainListFragment.newInstance(DATABASE_NAME, SUB_DATABASE_NAME, "https://vnexpress.net/", "trang-nhat");
        this.mBaoFragment.setOnItemClickCallback(new MainListFragment.OnItemClickCallback() {
            @Override
            public void onItemClick(ArrayList<String> links, int position) {
                // Passes the fragment's full link list with the tapped index rather than only the
                // tapped link.
                DetailsActivity.open(MainActivity.this, links, position);
            }
        });
        FragmentUtil.addFragmentToActivity(getSupportFragmentManager(), this.mBaoFragment, R.id.fragmentContainer);
        this.mBinding.versionTextView.setText("Version: 1.0 Build 1");
        this.mBinding.navigation.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Toggles the check mark by hand for checkable items, because this listener
                // returns false and NavigationView then does not mark the item selected itself.
                if (menuItem.isCheckable()) {
                    if (menuItem.isChecked()) {
                        menuItem.setChecked(false);
                    } else {
                        menuItem.setChecked(true);
                    }
                }
                // Closes every open drawer first, whichever entry was chosen.
                MainActivity.this.mBinding.drawerLayout.closeDrawers();
                // Front-page values are the fallback. An item id matched by no case reloads the
                // front page but keeps that item's own title.
                String url = "https://vnexpress.net/";
                String zone = "trang-nhat";
                // Defaults to the menu item's title; a few cases below replace it with a fixed
                // string.
                String title = (String) menuItem.getTitle();
                // Each menu entry selects the feed URL and zone key to load.
                switch (menuItem.getItemId()) {
                    case R.id.cong_dong:
                        zone = "cong-dong";
                        url = "https://vnexpress.net/tin-tuc/cong-dong";
                        break;
                    case R.id.cuoi:
                        zone = "cuoi";
                        url = "https://vnexpress.net/tin-tuc/cuoi";
                        break;
                    case R.id.du_lich:
                        zone = "du-lich";
                        url = "https://dulich.vnexpress.net/";
                        break;
                    case R.id.gia_dinh:
                        zone = "gia-dinh";
                        url = "https://giadinh.vnexpress.net/";
                        break;
                    case R.id.giai_tri:
                        zone = "gai-tri";
                        url = "https://giaitri.vnexpress.net/";
                        // Only some entries override the title; the rest keep the menu text.
                        title = "Giải trí";
                        break;
                    case R.id.giao_duc:
                        zone = "giao-duc";
                        url = "https://vnexpress.net/tin-tuc/giao-duc";
                        break;
                    case R.id.khoa_hoc:
                        zone = "khoa-hoc";
                        url = "https://vnexpress.net/tin-tuc/khoa-hoc";
                        break;
                    case R.id.kinh_doanh:
                        zone = "kinh-doanh";
                        url = "https://kinhdoanh.vnexpress.net/";
                        title = "Kinh doanh";
                        break;
                    case R.id.phap_luat:
                        zone = "phap-luat";
                        url = "https://vnexpress.net/tin-tuc/phap-luat";
                        break;
                    case R.id.so_hoa:
                        zone = "so-hoa";
                        url = "https://sohoa.vnexpress.net/";
                        break;
                    case R.id.tam_su:
                        zone = "tam-su";
                        url = "https://vnexpress.net/tin-tuc/tam-su";
                        break;
                    case R.id.the_gioi:
                        zone = "the-gioi";
                        url = "https://vnexpress.net/tin-tuc/the-gioi";
                        title = "Thế giới";
                        break;
                    case R.id.the_thao:
                        zone = "the-thao";
                        url = "https://thethao.vnexpress.net/";
                        break;
                    case R.id.thoi_su:
                        zone = "thoi-su";
                        url = "https://vnexpress.net/tin-tuc/thoi-su";
                        title = "Thời sự";
                        break;
                    case R.id.trang_nhat:
                        zone = "trang-nhat";
                        url = "https://vnexpress.net/";
                        // The front page shows the app name instead of its menu text.
                        title = MainActivity.this.getString(R.string.app_name);
                        break;
                    case R.id.xe:
                        zone = "xe";
                        url = "https://vnexpress.net/tin-tuc/oto-xe-may/";
                        break;
                }
                // Reuses the one fragment instance and asks it to reload, instead of replacing the
                // fragment.
                MainActivity.this.mBaoFragment.loadData(url, zone);
                MainActivity.this.setTitle(title);
                // Returning false leaves selection display to the manual toggling above.
                return false;
            }
        });
        // Initializes the ads SDK with the app id from resources before the first banner request.
        MobileAds.initialize(this, getString(R.string.ad_app_id));
        // The same view is also reachable as mBinding.adView; this reference serves the lifecycle
        // methods below.
        this.adView = findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        // adView is assigned only at the end of onCreate, so it is still null if onCreate stopped
        // before that point.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // super.onResume runs before the ad resumes, the reverse of onPause and onDestroy, which
        // handle the ad before calling super.
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Overloads Activity.setTitle with a String parameter, so String calls such as the one in the
     * drawer handler land here and change titleTextView, not the action bar title.
     */
    public void setTitle(String str) {
        this.mBinding.titleTextView.setText(str);
    }
}
