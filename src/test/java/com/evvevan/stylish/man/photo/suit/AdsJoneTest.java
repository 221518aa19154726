/*
 * Robolectric tests of the ad rotation, media-store path lookup, app sharing and the suit
 * overlay's measured height, each run against a MainActivity built for that test. Ads are observed
 * through Device.lastShownAd, which returns the tag of the last info log whose message starts with
 * "shown".
 */
package com.evvevan.stylish.man.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs 20 and 21: the ad rotation and its helpers, and the suit overlay's height. */
@RunWith(RobolectricTestRunner.class)
public class AdsJoneTest {

	/**
	 * JUnit makes a new instance of the class per test method, so every test gets its own freshly
	 * set-up activity as the context for its calls.
	 */
	private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void theRotationShowsEachAdInTurn() {
		List<String> shown = new ArrayList<>();
		for (int i = 0; i < 8; i++) {
			// Clearing first keeps lastShownAd from reporting an ad that an earlier call logged.
			ShadowLog.clear();
			AdsJone.getInstance().showAds(activity);
			shown.add(Device.lastShownAd());
		}
		// the rotation goes on from wherever earlier screens left it
		List<String> turn = new ArrayList<>(Arrays.asList("StartAppAd", "AppBrain", "FullScreenVideo", "Interstitial"));
		// Starting the expected order at the first ad seen and then doubling it gives two full
		// cycles; e.g. if FullScreenVideo came first, the eight expected tags are FullScreenVideo,
		// Interstitial, StartAppAd, AppBrain, twice over.
		Collections.rotate(turn, -turn.indexOf(shown.get(0)));
		turn.addAll(turn);
		assertEquals(turn, shown);
	}

	@Test
	public void createFilePathFromUriReadsTheMediaStore() {
		File file = new File(Environment.getExternalStorageDirectory(), "a.jpg");
		Uri media = Device.MediaStoreProvider.register(42, file);
		assertEquals(file.getAbsolutePath(), AdsJone.createFilePathFromUri(activity, media));
		// The last segment, image:42, is not all digits, so the test provider takes the id from
		// the first selection argument instead.
		Uri document = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
		assertEquals(file.getAbsolutePath(), AdsJone.createFilePathFromUri(activity, document));
		// a file URI, which no provider answers, is its own path
		assertEquals(file.getAbsolutePath(), AdsJone.createFilePathFromUri(activity, Uri.fromFile(file)));
		// an id that the media store doesn't know gives no path
		assertNull(AdsJone.createFilePathFromUri(activity, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 43)));
	}

	@Test
	public void onShareAppSharesTheStoreLink() {
		AdsJone.onShareApp(activity);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).contains("Stylish Man Suit"));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.evvevan.stylish.man.photo.suit"));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void theSuitIsScreenWidthTimes1_50625() {
		View suit = new SuitImageHightAdjs(activity);
		// On this 360dp-wide xhdpi screen the view ignores the exact 100 px width asked for: it
		// measures 720 px wide and 720 × 1.50625 = 1084.5, cut to 1084, high.
		suit.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
		assertEquals(720, suit.getMeasuredWidth());
		assertEquals(1084, suit.getMeasuredHeight());
	}
}
