package com.evvevan.stylish.man.photo.suit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable image of a pager page (layout sliderow_image).
 */
public class TouchZoomView extends ZoomRotateImageView {

	public TouchZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
