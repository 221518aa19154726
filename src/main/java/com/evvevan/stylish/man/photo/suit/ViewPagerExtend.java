/*
 * Lets the pager take its page transformer as a class, which it instantiates and installs.
 */
package com.evvevan.stylish.man.photo.suit;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of ImageShowLastActivity; its transformer is given by class.
 */
public class ViewPagerExtend extends ViewPager {

	public ViewPagerExtend(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageTransformer(boolean reverseDrawingOrder,
			Class<? extends PageTransformer> transformer)
			throws InstantiationException, IllegalAccessException {
		// newInstance needs an accessible no-argument constructor; otherwise the declared
		// reflective exceptions reach the caller.
		setPageTransformer(reverseDrawingOrder, transformer.newInstance());
	}
}
