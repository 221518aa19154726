/*
 * Checks the saved-images screens: a grid that scans the StylishManSuit folder and opens a pager,
 * and the pager that shows, zooms, deletes and shares those images. Each test that needs images
 * writes them with saveImages first, and its returned list is the order both screens must use. The
 * grid and the pager talk through intent extras "index" and "list" going out and a RESULT_OK
 * result coming back, which makes the grid scan again. Scans run on a worker thread, so the tests
 * poll with Device.waitFor or join that thread before checking the adapter.
 */
package com.evvevan.stylish.man.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 16 to 19: the grid and the pager of saved images. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedImagesTest {

	/**
	 * The folder the screens scan; anEmptyFolderShowsTheEmptyView waits for it to become a
	 * directory, so opening the grid creates it.
	 */
	private final File folder = new File(Environment.getExternalStorageDirectory(), "StylishManSuit");

	/**
	 * The expected list copies the order of listFiles and does not sort by name, then reverses it
	 * and drops the text file. For example, listing IMG_1.png, IMG_2.jpeg, notes.txt gives
	 * [IMG_2.jpeg, IMG_1.png].
	 */
	private ArrayList<String> saveImages() throws Exception {
		Device.file(folder, "IMG_1.png", Device.jpeg(40, 60));
		Device.file(folder, "IMG_2.jpeg", Device.jpeg(60, 40));
		Device.file(folder, "notes.txt", new byte[] { 1 });
		ArrayList<String> expected = new ArrayList<>();
		for (File file : folder.listFiles())
			if (!file.getName().endsWith(".txt"))
				expected.add(file.getAbsolutePath());
		Collections.reverse(expected);
		return expected;
	}

	/**
	 * The cast expects the adapter's items to be path strings; any other item type throws
	 * ClassCastException here.
	 */
	private static List<String> listed(GridView grid) {
		List<String> paths = new ArrayList<>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			paths.add((String) grid.getAdapter().getItem(i));
		return paths;
	}

	@Test
	public void theGridListsTheSavedImagesAndOpensOne() throws Exception {
		ArrayList<String> expected = saveImages();
		GridImageSavedActivity activity = Robolectric.buildActivity(GridImageSavedActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.gridv_saved);
		Device.waitFor(() -> grid.getAdapter().getCount() == 2);
		assertEquals(expected, listed(grid));
		// The click below needs the second cell laid out and its image set, so the test waits for
		// both.
		Device.waitFor(() -> grid.getChildCount() == 2 && ((android.widget.ImageView) grid.getChildAt(1).findViewById(R.id.image_v)).getDrawable() != null);

		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent pager = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageShowLastActivity.class.getName(), pager.getComponent().getClassName());
		assertEquals(1, pager.getIntExtra("index", 0));
		assertEquals(expected, pager.getStringArrayListExtra("list"));

		// a delete in the pager makes the grid scan the folder again
		new File(expected.get(0)).delete();
		// Sends back the same result a pager gives after its last delete, as
		// deleteAsksThenRemovesTheFileAndTheLastClosesThePager shows.
		shadowOf(activity).receiveResult(pager, Activity.RESULT_OK, null);
		Device.waitFor(() -> grid.getAdapter().getCount() == 1);

		// what a scan finds reaches the grid's adapter on the main thread only
		new File(expected.get(1)).delete();
		activity.loadingImages();
		// After the join the scan has finished, yet the count is still 1. The new result has been
		// handed to the main thread and not yet applied, and only the wait below sees it reach 0.
		ReflectionHelpers.<Thread>getField(activity, "mThread").join();
		assertEquals(1, grid.getAdapter().getCount());
		Device.waitFor(() -> grid.getAdapter().getCount() == 0);
	}

	@Test
	public void anEmptyFolderShowsTheEmptyView() throws Exception {
		GridImageSavedActivity activity = Robolectric.buildActivity(GridImageSavedActivity.class).setup().get();
		Device.waitFor(folder::isDirectory);
		// Runs whatever the scan posted to the main thread before the empty view is checked.
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_Show).getVisibility());
		assertNotEquals(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.nun_image)).getTypeface());
	}

	private ImageShowLastActivity pager(ArrayList<String> images, int index) {
		Intent intent = new Intent().putExtra("index", index).putStringArrayListExtra("list", images);
		return Robolectric.buildActivity(ImageShowLastActivity.class, intent).setup().get();
	}

	@Test
	public void thePagerSwipesBetweenZoomableImages() throws Exception {
		ArrayList<String> images = saveImages();
		ImageShowLastActivity activity = pager(images, 1);
		ViewPagerExtend pager = activity.findViewById(R.id.pager);
		// The title is position plus one over the count: index 1 of 2 gives "2/2".
		assertEquals("2/2", activity.getTitle().toString());
		assertEquals(1, pager.getCurrentItem());
		assertTrue(ReflectionHelpers.getField(pager, "mPageTransformer") instanceof ImageViewTransformer);

		ViewSwitcher page = pager.getChildAt(0).findViewById(R.id.viewSwicher);
		TouchZoomView image = page.findViewById(R.id.imgZoomView);
		// The switcher starts on its second child and flips to the first once the image has
		// loaded, which the drawable check then confirms.
		assertEquals(1, page.getDisplayedChild());
		Device.waitFor(() -> page.getDisplayedChild() == 0);
		assertTrue(image.getDrawable() != null);

		pager.setCurrentItem(0);
		assertEquals("1/2", activity.getTitle().toString());
	}

	@Test
	public void zoomRotateImageViewDragsZoomsAndTurns() {
		ZoomRotateImageView view = new ZoomRotateImageView(Robolectric.buildActivity(Activity.class).get());
		view.setImageBitmap(Device.picture(100, 100));
		view.layout(0, 0, 200, 200);
		touch(view, MotionEvent.ACTION_DOWN, 50, 50);
		touch(view, MotionEvent.ACTION_MOVE, 60, 70);
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		// The scale of 2 does not come from the drag. The drag moves the image by exactly the
		// finger's travel: 60-50=10 across and 70-50=20 down.
		assertEquals(2f, values[0], 0.01f);
		assertEquals(10f, values[2], 0.01f);
		assertEquals(20f, values[5], 0.01f);
		touch(view, MotionEvent.ACTION_UP, 60, 70);

		// two fingers 100 apart across, then 200 apart down: twice the size, turned 90°
		pinch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 50, 100, 150, 100);
		pinch(view, MotionEvent.ACTION_MOVE, 100, 0, 100, 200);
		view.getImageMatrix().getValues(values);
		// With a 90° turn, entry 0 (scale times cos) is 0 and entry 3 (scale times sin) is the
		// whole scale. The earlier 2 times the pinch factor 200/100 gives 4.
		assertEquals(0f, values[0], 0.01f);
		assertEquals(4f, values[3], 0.01f);
	}

	private static void touch(View view, int action, float x, float y) {
		// Calls the view's handler directly, so no touch dispatch or listener runs first.
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private static void pinch(View view, int action, float x1, float y1, float x2, float y2) {
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[0].x = x1;
		at[0].y = y1;
		at[1].x = x2;
		at[1].y = y2;
		// Builds a two-pointer event with ids 0 and 1, precision 1 and every state, device, edge,
		// source and flag field 0.
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static void answer(String button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure want to Delete?", shadowOf(dialog).getMessage());
		dialog.getButton(button.equals("Yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		// The button's work is posted, so the looper runs it before the caller checks files or
		// toasts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void deleteAsksThenRemovesTheFileAndTheLastClosesThePager() throws Exception {
		ArrayList<String> images = saveImages();
		// The pager gets a copy, so images keeps both paths for the file checks whatever the pager
		// does with its own list.
		ArrayList<String> shown = new ArrayList<>(images);
		ImageShowLastActivity activity = pager(shown, 0);
		ViewPagerExtend pager = activity.findViewById(R.id.pager);

		activity.findViewById(R.id.ib_delete).performClick();
		answer("No");
		assertTrue(new File(images.get(0)).exists());
		assertEquals(2, pager.getAdapter().getCount());

		activity.findViewById(R.id.ib_delete).performClick();
		answer("Yes");
		assertFalse(new File(images.get(0)).exists());
		// A successful delete also asks the media scanner to scan the deleted path.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(images.get(0)));
		assertEquals(1, pager.getAdapter().getCount());
		assertEquals("File deleted successfully", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		activity.findViewById(R.id.ib_delete).performClick();
		answer("Yes");
		assertFalse(new File(images.get(1)).exists());
		// Deleting the last image closes the pager with RESULT_OK, which is the result the grid
		// test feeds back.
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void shareSetAsAndWhatsApp() throws Exception {
		ArrayList<String> images = saveImages();
		ImageShowLastActivity activity = pager(images, 0);
		activity.findViewById(R.id.ib_share).performClick();
		// Share and set-as go through a chooser, whose EXTRA_INTENT holds the real request.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals(Uri.fromFile(new File(images.get(0))), share.getParcelableExtra(Intent.EXTRA_STREAM));

		activity.findViewById(R.id.ib_wallpaper).performClick();
		Intent setAs = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
		assertEquals(Uri.fromFile(new File(images.get(0))), setAs.getData());

		activity.findViewById(R.id.ib_whatsapp).performClick();
		assertEquals("WhatsApp is not installed on your phone", ShadowToast.getTextOfLatestToast());

		PackageInfo whatsapp = new PackageInfo();
		whatsapp.packageName = "com.whatsapp";
		shadowOf(activity.getPackageManager()).installPackage(whatsapp);
		// A fresh pager at index 1 is built after the install, and the stream must be the second
		// image, so the WhatsApp share follows the current page.
		activity = pager(images, 1);
		activity.findViewById(R.id.ib_whatsapp).performClick();
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("com.whatsapp", sent.getPackage());
		assertEquals(Uri.fromFile(new File(images.get(1))), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}
}
