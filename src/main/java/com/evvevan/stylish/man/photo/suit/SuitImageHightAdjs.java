/*
 * An image view whose measured size ignores the layout's constraints: the width is the display
 * width in pixels, and the height is that width scaled by a fixed ratio.
 */
package com.evvevan.stylish.man.photo.suit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SuitImageHightAdjs extends ImageView {

    public SuitImageHightAdjs(Context context) {
        super(context);
    }

    public SuitImageHightAdjs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("NewApi")
    public SuitImageHightAdjs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public SuitImageHightAdjs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Ratio of height to width; values above one give a portrait box.
     */
    float factor = 1.50625F;
    int width=0;

    // Fills the screen width and derives the height from a fixed aspect ratio.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        // The display width is read on the first measure pass only, then reused by later passes.
        if(width == 0) width = this.getResources().getDisplayMetrics().widthPixels;
        // Truncates toward zero, so a width of 1080 gives 1626 from 1626.75.
        int height = (int) (width * factor);
        setMeasuredDimension(width, height);
    }

}
