/*
 * Robolectric tests of the camera screen, run with native graphics so that bitmaps hold real
 * pixels. Before each test a back camera is registered at id 0 and a front one at id 1; open
 * builds the activity and runs the main looper, and the tests then click its buttons and read its
 * views. capture reproduces the device's order of tap, autofocus callback and JPEG delivery.
 * Photo, suit and saved-file checks tell colours apart with nearest, against Device's pictures
 * whose left half is red and right half blue.
 */
package com.evvevan.stylish.man.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Jobs 8 to 15: the camera screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CemeraMainActivityTest {

	/**
	 * These ids serve both to register the cameras with ShadowCamera and to compare with the last
	 * opened id.
	 */
	private static final int BACK = 0, FRONT = 1;
	private CemeraMainActivity activity;
	private FrameLayout preview;

	@Before
	public void cameras() {
		// Runs before each test, so both ids exist whenever the activity looks for cameras.
		for (int facing : new int[] { BACK, FRONT }) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = facing == BACK ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
			ShadowCamera.addCameraInfo(facing, info);
		}
	}

	private void open(Intent intent) {
		// setup runs create, start and resume and makes the activity visible, so its views are
		// attached before they are read.
		ActivityController<CemeraMainActivity> controller = Robolectric.buildActivity(CemeraMainActivity.class, intent).setup();
		activity = controller.get();
		preview = activity.findViewById(R.id.frem_preview);
		// Runs work posted during start-up, such as layout, so views have sizes before tests
		// compare them.
		ShadowLooper.idleMainLooper();
	}

	private void openFromHome() {
		// The extra init=true is the one MainActivityTest expects the home screen's camera button
		// to send.
		open(new Intent().putExtra("init", true));
	}

	private Camera camera() {
		// Reads the private field on every call, so it follows whichever camera the activity holds
		// now, e.g. the front one after a swap.
		return ReflectionHelpers.getField(activity, "mCamera");
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * The state every photo or picked-image path must return to: the camera view back in the frame
	 * and capture enabled again.
	 */
	private void assertLiveCapture() {
		assertTrue(preview.getChildAt(0) instanceof ViewCamera);
		assertTrue(shown(R.id.imageButton_capute) && shown(R.id.imageButton_swap) && shown(R.id.imageButton_flash));
		assertFalse(shown(R.id.imageButton_camerasave) || shown(R.id.imageButton_retake) || shown(R.id.imageButton_back));
		assertTrue(activity.findViewById(R.id.imageButton_capute).isEnabled());
	}

	private Bitmap photo() {
		ImageView photo = (ImageView) preview.getChildAt(0);
		// Null while the view has no drawable yet, e.g. while Picasso is still loading; waitFor
		// polls this.
		return photo.getDrawable() == null ? null : ((BitmapDrawable) photo.getDrawable()).getBitmap();
	}

	private int suitShown() {
		ImageView suit = activity.findViewById(R.id.manSuit_pic);
		// getCreatedFromResId identifies the shown suit by its drawable resource id rather than by
		// its pixels.
		return shadowOf(suit.getDrawable()).getCreatedFromResId();
	}

	/** Capture as the device does it: autofocus, then the JPEG that the sensor took. */
	private void capture() {
		// The capture button must be disabled between the tap and the picture, which the next line
		// checks.
		click(R.id.imageButton_capute);
		assertFalse(activity.findViewById(R.id.imageButton_capute).isEnabled());
		Camera camera = camera();
		assertTrue(shadowOf(camera).hasRequestedAutoFocus());
		// Reports a successful focus to the callback that the activity registered.
		shadowOf(camera).invokeAutoFocusCallback(true, camera);
		// Robolectric's camera hands over an empty JPEG; the sensor's picture follows
		activity.cameraPictureCallbackJpeg.onPictureTaken(Device.jpeg(80, 60), null);
		// Lets the activity finish turning, scaling and showing the photo before the assertions
		// run.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void livePreviewUnderTheSuitsWhichWrapAtBothEnds() {
		// a second back camera: the first one opened stays the one used, and no other is held
		ShadowCamera.addCameraInfo(2, new Camera.CameraInfo()); // facing back
		openFromHome();
		// The first back camera, id 0, is the one opened, even though id 2 also faces back.
		assertEquals(BACK, ShadowCamera.getLastOpenedCameraId());
		ViewCamera view = (ViewCamera) preview.getChildAt(0);
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
		// The fake holder does not create a surface by itself, so each registered callback is
		// called, which is where ViewCamera sets 90° and starts the preview.
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		assertTrue(shadowOf(camera()).isPreviewing());
		assertEquals(90, shadowOf(camera()).getDisplayOrientation());
		assertLiveCapture();

		assertEquals(R.drawable.apsuit1, suitShown());
		click(R.id.imageButton_right);
		assertEquals(R.drawable.apsuit2, suitShown());
		click(R.id.imageButton_left);
		// Two lefts from apsuit2 pass apsuit1 and wrap to apsuit15; the next right wraps from
		// apsuit15 back to apsuit1.
		click(R.id.imageButton_left);
		assertEquals(R.drawable.apsuit15, suitShown());
		click(R.id.imageButton_right);
		assertEquals(R.drawable.apsuit1, suitShown());
		for (int i = 0; i < 14; i++)
			click(R.id.imageButton_right);
		assertEquals(R.drawable.apsuit1, suitShown());
	}

	@Test
	public void captureShowsTheTurnedPhotoWithSaveAndRetake() {
		openFromHome();
		capture();
		Bitmap photo = photo();
		// The photo is scaled to the screen width in pixels and to the preview frame's height.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, photo.getWidth());
		assertEquals(preview.getHeight(), photo.getHeight());
		// turned a quarter clockwise: the left (red) side of the sensor's picture is on top
		assertEquals(Color.RED, nearest(photo.getPixel(photo.getWidth() / 2, 2)));
		// Sampled 3 px above the bottom edge, at the horizontal centre.
		assertEquals(Color.BLUE, nearest(photo.getPixel(photo.getWidth() / 2, photo.getHeight() - 3)));
		assertTrue(shown(R.id.imageButton_camerasave) && shown(R.id.imageButton_retake));
		assertFalse(shown(R.id.imageButton_capute));
		// Capture is enabled again though hidden, so it works once retake brings it back.
		assertTrue(activity.findViewById(R.id.imageButton_capute).isEnabled());
	}

	/**
	 * Classifies a pixel by whichever of red or blue is stronger, so JPEG compression noise
	 * doesn't break colour checks that would fail on exact values.
	 */
	private static int nearest(int pixel) {
		return Color.red(pixel) > Color.blue(pixel) ? Color.RED : Color.BLUE;
	}

	@Test
	public void theFrontCameraIsMirroredAndTheFlashTurnsToTorch() {
		openFromHome();
		Camera back = camera();
		Camera.Parameters parameters = back.getParameters();
		// Only off and torch are offered, so the flash button has torch to switch to.
		shadowOf(parameters).setSupportedFlashModes("off", "torch");
		back.setParameters(parameters);
		click(R.id.imageButton_flash);
		assertEquals("torch", back.getParameters().getFlashMode());
		// With torch on the icon becomes the off selector; the second tap returns the mode to off.
		assertEquals(R.drawable.btn_flash_off_selector, shadowOf(((ImageView) activity.findViewById(R.id.imageButton_flash)).getDrawable()).getCreatedFromResId());
		click(R.id.imageButton_flash);
		assertEquals("off", back.getParameters().getFlashMode());

		// Swapping opens the front camera, id 1, and releases the back one, so a single camera is
		// held.
		click(R.id.imageButton_swap);
		assertEquals(FRONT, ShadowCamera.getLastOpenedCameraId());
		assertTrue(shadowOf(back).isReleased());
		assertEquals(R.drawable.button_back_cemera_selector, shadowOf(((ImageView) activity.findViewById(R.id.imageButton_swap)).getDrawable()).getCreatedFromResId());
		// a camera that lists no torch keeps its mode while the icon toggles
		String mode = camera().getParameters().getFlashMode();
		click(R.id.imageButton_flash);
		assertEquals(mode, camera().getParameters().getFlashMode());

		// The front camera's picture comes out with blue, not red, on top, which shows it was
		// mirrored before being turned.
		capture();
		Bitmap photo = photo();
		assertEquals(Color.BLUE, nearest(photo.getPixel(photo.getWidth() / 2, 2)));
	}

	@Test
	public void saveWritesPhotoAndSuitAndGoesBackToLiveCapture() throws Exception {
		openFromHome();
		capture();
		// Set if the view added below is ever drawn off the main thread; the test expects saving
		// to draw only on the main thread.
		boolean[] drawnOffMain = { false };
		((FrameLayout) activity.findViewById(R.id.capture)).addView(new View(activity) {
			@Override
			protected void onDraw(android.graphics.Canvas canvas) {
				drawnOffMain[0] |= Thread.currentThread() != android.os.Looper.getMainLooper().getThread();
			}
		});
		// Lays out and draws the added view once before saving starts.
		ShadowLooper.idleMainLooper();
		click(R.id.imageButton_camerasave);
		// Saving finishes in background work, so the looper is run until the toast with the path
		// appears.
		Device.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The toast reads "Picture saved at " followed by the file's path.
		File saved = new File(ShadowToast.getTextOfLatestToast().replace("Picture saved at ", ""));
		assertEquals(new File(Environment.getExternalStorageDirectory(), "StylishManSuit"), saved.getParentFile());
		// named by month, day and year
		assertTrue(saved.getName().startsWith("IMG_" + new SimpleDateFormat("MMddyyyy").format(new Date())));
		// The saved path was passed to the media scanner, so galleries can list it.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));
		View capture = activity.findViewById(R.id.capture);
		Bitmap image = BitmapFactory.decodeFile(saved.getPath());
		// The saved image has the capture frame's size, i.e. it is that frame as drawn with photo
		// and suit.
		assertEquals(capture.getWidth(), image.getWidth());
		assertEquals(capture.getHeight(), image.getHeight());
		// the suit is drawn over the photo
		assertEquals(Color.RED, nearest(image.getPixel(image.getWidth() / 2, 2)));
		// The bottom centre must be exactly 0xFF1A237E, a suit pixel rather than the photo's blue.
		assertEquals(0xFF1A237E, image.getPixel(image.getWidth() / 2, image.getHeight() - 3));
		assertFalse(drawnOffMain[0]);
		assertLiveCapture();
	}

	@Test
	public void retakeAndBackReturnToLiveCapture() {
		openFromHome();
		capture();
		click(R.id.imageButton_retake);
		assertLiveCapture();
		capture();
		// Back while a photo is shown returns to live capture instead of leaving the screen.
		activity.onBackPressed();
		assertLiveCapture();
		assertFalse(activity.isFinishing());
	}

	private void pick(File image) {
		click(R.id.imageButton_gallery);
		// The gallery button starts a GET_CONTENT for a result; pick answers it with a media-store
		// URI for id 7 that points at the file.
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Device.MediaStoreProvider.register(7, image)));
	}

	@Test
	public void aPickedImageReplacesThePreviewUntilBack() throws Exception {
		openFromHome();
		File dir = activity.getCacheDir();
		// A 100×120 image is shown at its own width, without the background path that waitFor
		// serves.
		pick(Device.file(dir, "small.jpg", Device.jpeg(100, 120)));
		assertEquals(100, photo().getWidth());
		// the view it sits in takes the whole frame, not the image's size
		ShadowLooper.idleMainLooper();
		View zoom = preview.getChildAt(0);
		assertEquals(preview.getWidth(), zoom.getWidth());
		assertEquals(preview.getHeight(), zoom.getHeight());
		// The frame is taller than the image, so equal sizes prove the view fills the frame rather
		// than wrapping the image.
		assertTrue(preview.getHeight() > 120);
		assertTrue(shown(R.id.imageButton_back) && shown(R.id.imageButton_camerasave));
		assertFalse(shown(R.id.imageButton_capute));

		click(R.id.imageButton_back);
		assertLiveCapture();

		// larger than 1.2 × the frame: Picasso brings it to the frame's height
		int limit = (int) (preview.getHeight() * 1.2f);
		// E.g. a frame 1000 px high gives limit 1200: the 1200×2400 picked image comes back 600
		// wide and 1200 high, half its size.
		pick(Device.file(dir, "large.jpg", Device.jpeg(limit, limit * 2)));
		// This size goes through Picasso asynchronously, so the looper runs until a drawable
		// arrives.
		Device.waitFor(() -> photo() != null);
		assertEquals(limit, photo().getHeight());
		assertEquals(limit / 2, photo().getWidth());

		// a file that can't be read falls back to Picasso without a crash
		pick(Device.file(dir, "broken.jpg", new byte[] { 1, 2, 3 }));
		// The preview still holds a ZoomRotateImageView and back still shows, so the screen stays
		// in its picked-image state.
		assertTrue(preview.getChildAt(0) instanceof ZoomRotateImageView);
		assertTrue(shown(R.id.imageButton_back));
	}

	@Test
	public void anImageSharedInOpensOnItAndBackLeadsHome() throws Exception {
		File image = Device.file(new File(Environment.getExternalStorageDirectory(), "DCIM"), "in.jpg", Device.jpeg(100, 120));
		Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
				.putExtra(Intent.EXTRA_STREAM, Device.MediaStoreProvider.register(9, image));
		// The manifest routes an image/jpeg SEND to this activity.
		assertEquals(CemeraMainActivity.class.getName(),
				org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(send, 0).activityInfo.name);
		// Clearing the log lets the StartAppSDK check see only logs from this launch.
		ShadowLog.clear();
		open(send);
		assertTrue(ShadowLog.getLogsForTag("StartAppSDK").size() > 0);
		assertEquals(100, photo().getWidth());

		// The first back leaves the shared image for live capture; the second starts MainActivity
		// and finishes, unlike back in retakeAndBackReturnToLiveCapture.
		activity.onBackPressed();
		assertLiveCapture();
		activity.onBackPressed();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void savedFolderButtonOpensTheGrid() {
		openFromHome();
		// The saved-folder button opens GridImageSavedActivity.
		click(R.id.imageButton_savedFolder);
		assertEquals(GridImageSavedActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
