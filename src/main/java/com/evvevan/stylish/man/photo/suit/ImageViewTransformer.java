package com.evvevan.stylish.man.photo.suit;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages shrink and fade as they slide away from the centre.
 */
public class ImageViewTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.85f;

	@Override
	public void transformPage(View page, float position) {
		float away = Math.min(Math.abs(position), 1f);
		float scale = 1f - (1f - MIN_SCALE) * away;
		page.setScaleX(scale);
		page.setScaleY(scale);
		page.setAlpha(1f - away / 2);
	}
}
