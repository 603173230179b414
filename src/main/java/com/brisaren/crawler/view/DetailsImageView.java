/*
 * An ImageView whose height is always two thirds of its measured width, whatever height the layout
 * asks for.
 */
package com.brisaren.crawler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DetailsImageView extends ImageView {

    public DetailsImageView(Context context) {
        super(context);
    }

    public DetailsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailsImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Integer division truncates, so width 300 gives 200 and width 301 also gives 200.
        int height = width * 2 / 3;
        setMeasuredDimension(width, height);
    }
}
