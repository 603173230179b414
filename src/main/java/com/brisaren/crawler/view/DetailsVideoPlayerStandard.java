/*
 * A video player view built on JZVideoPlayerStandard that keeps the parent's playback, state and
 * window handling.
 */
package com.brisaren.crawler.view;

import cn.jzvd.JZVideoPlayerStandard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Subclass of JZVideoPlayerStandard. Apart from onClick, every override only calls super, so behaviour is that of JZVideoPlayerStandard.
 */
public class DetailsVideoPlayerStandard extends JZVideoPlayerStandard {

    /**
     * Used when the view is created from code.
     */
    public DetailsVideoPlayerStandard(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from XML, with the layout attributes in attrs.
     */
    public DetailsVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public void onClick(View v) {
        // The parent handles the click first, so the standard player controls keep working.
        super.onClick(v);

        int i = v.getId();
        if (i == cn.jzvd.R.id.fullscreen) {
            int screen = currentScreen;
        }
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    /**
     * Returns the parent's result, which tells Android whether the touch was consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
    }
}
