/*
 * Article pager. open packs a list of article links and a start index into the Intent, and
 * onCreate reads them back to feed a FragmentStatePagerAdapter. That adapter builds one
 * DetailsFragment per link on demand, passing MainActivity's database names. A page indicator
 * sized to the link count follows the pager through a page-change listener, and the back button
 * finishes the activity. A banner ad is loaded once and kept in step with pause, resume and
 * destroy.
 */
package com.zallavel.docbao.ui.details;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brisaren.crawler.d.a.DetailsFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ice.doc.bao.R;
import com.zallavel.docbao.a.ActivityDetailsBinding;
import com.zallavel.docbao.ui.main.MainActivity;

import java.util.ArrayList;

/**
 * Details screen: pages through every article link of a list, one DetailsFragment per link,
 * starting at the tapped one.
 */
public class DetailsActivity extends AppCompatActivity {
    /**
     * open and onCreate both use these keys, and ScreensTest builds intents with the same literal
     * strings, so the keys must stay in sync.
     */
    private static final String EXTRA_LINKS = "links";
    private static final String EXTRA_POSITION = "position";
    private AdView adView;
    private ActivityDetailsBinding mBinding;

    public static void open(Context context, ArrayList<String> links, int position) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putStringArrayListExtra(EXTRA_LINKS, links);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mBinding = DataBindingUtil.setContentView(this, R.layout.activity_details);
        // The intent must carry this extra; without it links is null and getCount fails as soon as
        // the adapter is set.
        final ArrayList<String> links = getIntent().getStringArrayListExtra(EXTRA_LINKS);
        // FragmentStatePagerAdapter keeps fragments only for pages near the current one and saves
        // the state of the rest. getItem can therefore run again for the same link when the user
        // pages back.
        this.mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return DetailsFragment.newInstance(links.get(position), MainActivity.DATABASE_NAME, MainActivity.SUB_DATABASE_NAME);
            }

            @Override
            public int getCount() {
                return links.size();
            }
        });
        // The count is set before the start page is chosen, so the indicator already has a dot for
        // whatever index is selected.
        this.mBinding.pageIndicatorView.setCount(links.size());
        this.mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DetailsActivity.this.mBinding.pageIndicatorView.setSelection(position);
            }
        });
        // The listener is added first so this jump also moves the indicator. For example, position
        // 1 of three links selects the second dot, as ScreensTest checks.
        this.mBinding.viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        this.mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The ad view is kept in a field so the three lifecycle methods below can reach it.
        this.adView = this.mBinding.adView;
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        // The ad view is released before the superclass tears the activity down.
        this.adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so each call
        // mirrors the other.
        this.adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.adView.resume();
    }
}
