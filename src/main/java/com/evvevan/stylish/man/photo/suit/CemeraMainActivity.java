/*
 * Lets the user frame a photo behind a selectable suit overlay, take it with the camera or load it
 * from the gallery or an incoming intent, and save the composed view as a PNG. Two enums steer the
 * screen: MODE says whether the image came from the camera or the gallery, and STATE says whether
 * a live preview is up or an image is under review. The stateChangeCondition and
 * modeChangeCondition methods turn each pair into button visibility. The camera is opened through
 * onClickCamera in onResume and released in onPause. A capture runs capture button, autoFocus,
 * autoFocusCB, takePicture and then the JPEG callback, which switches to SAVE, while saving runs
 * findSavedPath on the UI thread from a SaveThread.
 */
package com.evvevan.stylish.man.photo.suit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class CemeraMainActivity extends Activity {

	/**
	 * Lowered to the scaled frame height in onGalleryStage and never raised; being static, a
	 * lowered value carries over to later instances of the activity.
	 */
	public static int size = 2048;
	/**
	 * Holds the Camera handed to the JPEG callback; mCamera is the one opened by cameraOpen, and
	 * only mCamera is ever released.
	 */
	private Camera camera;

	private Camera mCamera;
	private ViewCamera mCameraPreview;
	private FrameLayout mMainPreview;
	private ImageView mImageOverlay;
	private ZoomRotateImageView mImageHolder;
	ImageButton camera_save_btn;
	ImageButton imageButton_swap, imageButton_capute, imageButton_retake,
			imageButton_savedFolder, imageButton_back, imageButton_gallery,
			imageButton_flash, imageButton_right, imageButton_left;
	/**
	 * Index into suit, kept within 0 to suit.length - 1 by onPrevious and onNext.
	 */
	private int mIndex = 0;
	/**
	 * Both start as the display size; frameHeight is replaced by the preview frame's measured
	 * height once layout has run.
	 */
	private int frameHeight, frameWidth;
	private boolean isFrontCemera = false;
	private boolean isCemeraFlashOn = false;
	private MODE mMode = MODE.SUITCAMERA;
	private STATE mState = STATE.SUITCAPTURE;
	private SaveThread mThread;
	/**
	 * Static, so one lock is shared by every instance of the activity; it is held only while the
	 * click listeners are attached.
	 */
	private static Object mLock = new Object();
	/**
	 * Fourteen overlay drawables, cycled by the left and right arrows.
	 */
	private int[] suit = { R.drawable.apsuit1, R.drawable.apsuit2,

	R.drawable.apsuit4,

	R.drawable.apsuit5, R.drawable.apsuit6,

	R.drawable.apsuit7, R.drawable.apsuit8,

	R.drawable.apsuit9, R.drawable.apsuit10,

	R.drawable.apsuit11, R.drawable.apsuit12,

	R.drawable.apsuit13, R.drawable.apsuit14,

	R.drawable.apsuit15

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cemera);
		// The "init" extra also decides what back does: without it, back restarts MainActivity;
		// with it, back uses the default behaviour and then shows an ad.
		if (!getIntent().hasExtra("init")) {
			StartAppSDK.init(this, getString(R.string.startappid), false);
			AdsJone.getInstance().init(this);
		}
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		frameHeight = metrics.heightPixels;
		frameWidth = metrics.widthPixels;
		mMainPreview = (FrameLayout) findViewById(R.id.frem_preview);
		mImageOverlay = (ImageView) findViewById(R.id.manSuit_pic);

		mImageOverlay.setImageResource(suit[mIndex]);

		imageButton_swap = (ImageButton) findViewById(R.id.imageButton_swap);
		imageButton_capute = (ImageButton) findViewById(R.id.imageButton_capute);
		imageButton_retake = (ImageButton) findViewById(R.id.imageButton_retake);
		imageButton_gallery = (ImageButton) findViewById(R.id.imageButton_gallery);
		imageButton_flash = (ImageButton) findViewById(R.id.imageButton_flash);
		imageButton_back = (ImageButton) findViewById(R.id.imageButton_back);
		imageButton_savedFolder = (ImageButton) findViewById(R.id.imageButton_savedFolder);
		camera_save_btn = (ImageButton) findViewById(R.id.imageButton_camerasave);

		imageButton_right = (ImageButton) findViewById(R.id.imageButton_right);
		imageButton_left = (ImageButton) findViewById(R.id.imageButton_left);

		mState = STATE.SUITCAPTURE;
		imageButton_swap.setImageResource(R.drawable.front_cemera_selector);
		imageButton_flash.setImageResource(R.drawable.btn_flash_on_selector);
		stateChangeCondition(mState);
		clickButtons();

		// Posted so it runs after layout. getHeight() then returns the measured preview frame
		// height, which replaces the display height read above. frameWidth stays the display width.
		mMainPreview.post(new Runnable() {

			@Override
			public void run() {
				frameHeight = mMainPreview.getHeight();
				Log.e("height", frameHeight + "");

				// A share intent's EXTRA_STREAM is turned into a file path; if no path can be
				// resolved, the screen falls back to camera mode instead.
				if (getIntent().getAction() != null
						&& Intent.ACTION_SEND
								.equals(getIntent().getAction())) {

					if ((getIntent().getExtras() != null && getIntent()
							.getExtras().containsKey(Intent.EXTRA_STREAM))) {
						String result = (getIntent().getExtras().get(
								Intent.EXTRA_STREAM).toString());

						String realPath = AdsJone.createFilePathFromUri(
								CemeraMainActivity.this, Uri.parse(result));
						if (realPath != null) {
							onGalleryStage(realPath);
						} else {
							mMode = MODE.SUITCAMERA;
							modeChangeCondition(true);
						}
					}
				} else if (getIntent().getData() != null) {
					String realPath = AdsJone.createFilePathFromUri(
							CemeraMainActivity.this, getIntent().getData());
					if (realPath != null) {
						onGalleryStage(realPath);
					} else {
						mMode = MODE.SUITCAMERA;
						modeChangeCondition(true);
					}

				}
			}
		});
	}

	/**
	 * cameraRelease runs before mMode becomes GALLERY, so its SAVE-to-SUITCAPTURE reset can fire
	 * first; the explicit SAVE set below overrides it either way.
	 */
	private void onGalleryStage(String realPath) {

		cameraRelease();
		// set camera to null
		camera = null;
		mMode = MODE.GALLERY;
		modeChangeCondition(false);
		mState = STATE.SAVE;
		stateChangeCondition(mState);
		if (mCameraPreview != null)
			mMainPreview.removeView(mCameraPreview);
		mCameraPreview = null;

		mMainPreview.removeAllViews();

		mImageHolder = new ZoomRotateImageView(CemeraMainActivity.this);
		try {
			Bitmap btm = BitmapFactory.decodeFile(realPath);

			// Images up to 1.2 times the frame are shown as decoded. For a 1080x1920 frame the
			// limit is 1296x2304, so a 3000x4000 photo gives a ratio of 4000/2304, about 1.736,
			// and Picasso resizes it to 1728x2304. Only height sets the ratio, so a wide image can
			// still end up wider than the width limit.
			int width = (int) (frameWidth * 1.2f);
			int height = (int) (frameHeight * 1.2f);
			if (size > height)
				size = height;

			// If decodeFile returns null, the dimension call throws, and the catch below loads the
			// file through Picasso instead.
			if (btm.getWidth() <= width && btm.getHeight() <= height) {
				mImageHolder.setImageBitmap(btm);
			} else {
				float inSampleSize = btm.getHeight() / (height * 1.0f);
				int newWidth = (int) (btm.getWidth() / inSampleSize);
				int newHeight = (int) (btm.getHeight() / inSampleSize);
				// The full-size decode is freed here because Picasso reloads and resizes the file
				// on its own.
				btm.recycle();
				Picasso.with(CemeraMainActivity.this).load(new File(realPath))
						.centerCrop().resize(newWidth, newHeight)
						.into(mImageHolder);

			}

		} catch (Exception e) {
			// fit() sizes the image to the view's laid-out size, since here no usable dimensions
			// came from the decode.
			Picasso.with(CemeraMainActivity.this).load(new File(realPath))
					.fit().centerCrop().into(mImageHolder);
			e.printStackTrace();
		}
		mMainPreview.addView(mImageHolder);
	}

	/**
	 * Besides freeing the camera, this resets a camera-mode review back to SUITCAPTURE, which
	 * onClickCamera needs before it will reopen the preview on the next resume.
	 */
	private void cameraRelease() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
		if (camera != null)
			camera = null;
		if (mState == STATE.SAVE && mMode == MODE.SUITCAMERA) {
			mState = STATE.SUITCAPTURE;
			stateChangeCondition(mState);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// With a null view this reopens the camera only in camera mode and capture state, so an
		// image loaded from the gallery stays on screen after resume.
		onClickCamera(null);

	}

	@Override
	protected void onPause() {

		super.onPause();
		cameraRelease();
	}

	/**
	 * Scans every camera and keeps the first one of the wanted facing that opens; no other is
	 * opened after it. When an open fails, the facing flag flips, so cameras of the other facing
	 * later in the list are tried. Returns null if none opened.
	 */
	@SuppressLint("NewApi")
	private Camera cameraOpen() {
		// Example: with a back camera at index 0 and a front camera at index 1, and isFrontCemera
		// true, index 0 is skipped and index 1 is opened. If that open fails, the flag flips to
		// false, but no camera follows, so the method returns null.
		Camera cam = null;
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int cameraCount = Camera.getNumberOfCameras();
		for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
			Camera.getCameraInfo(camIdx, cameraInfo);
			if (cam == null && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
					&& isFrontCemera) {
				try {
					cam = Camera.open(camIdx);
				} catch (RuntimeException e) {
					e.printStackTrace();
					isFrontCemera = false;
				}
			} else if (cam == null && cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK
					&& !isFrontCemera) {
				try {
					cam = Camera.open(camIdx);
				} catch (RuntimeException e) {
					e.printStackTrace();
					isFrontCemera = true;
				}
			}
		}
		// Switching is only offered when the device reports more than one camera.
		imageButton_swap.setEnabled(cameraCount > 1);
		return cam;
	}

	/**
	 * The picked image arrives in onActivityResult under GALLERY_PHOTO. Any exception thrown while
	 * starting the picker, such as no app being able to handle it, is swallowed.
	 */
	public void openGallery() {
		try {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(intent, GALLERY_PHOTO);
		} catch (Exception e) {
		}
	}

	@Override
	public void onBackPressed() {

		// In review, back drops the shown image and returns to the live camera, whether the image
		// came from the camera or the gallery.
		if (mState == STATE.SAVE) {
			mState = STATE.SUITCAPTURE;
			mMode = MODE.SUITCAMERA;
			stateChangeCondition(mState);
			onClickCamera(null);
		} else {
			if (!getIntent().hasExtra("init")) {
				startActivity(new Intent(this, MainActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			} else {
				super.onBackPressed();
				AdsJone.getInstance().showAds(this);

			}
		}
	}

	private enum STATE {
		SUITCAPTURE, SAVE,
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Results for request code 220 (the saved-images grid) match neither branch and change
		// nothing.
		if (requestCode == 200) {
			mState = STATE.SUITCAPTURE;
			camera = null;
			stateChangeCondition(mState);

		} else if (requestCode == GALLERY_PHOTO && resultCode == RESULT_OK) {

			String realPath = AdsJone.createFilePathFromUri(this,
					data.getData());
			if (realPath != null) {
				onGalleryStage(realPath);
			}
		}

	}

	public void onFlashCondition() {

	}

	/**
	 * Wraps around: from index 0 it goes to -1 and then to 13, the last of the fourteen suits;
	 * in-range values pass through the modulo unchanged.
	 */
	public void onPrevious() {
		mIndex--;
		if (mIndex < 0)
			mIndex = suit.length - 1;
		else
			mIndex = mIndex % suit.length;
		mImageOverlay.setImageResource(suit[mIndex]);
	}

	/**
	 * From the last index 13 it goes to 14 % 14, which is 0.
	 */
	public void onNext() {
		mIndex++;
		mIndex = mIndex % suit.length;
		mImageOverlay.setImageResource(suit[mIndex]);
	}

	/**
	 * SUITCAPTURE leaves the flash and swap visibility alone, so those rely on
	 * modeChangeCondition; SAVE hides them but leaves the left and right arrows visible.
	 */
	private void stateChangeCondition(STATE state) {

		if (state == STATE.SUITCAPTURE) {
			imageButton_capute.setVisibility(View.VISIBLE);
			camera_save_btn.setVisibility(View.INVISIBLE);
			imageButton_retake.setVisibility(View.INVISIBLE);
			imageButton_savedFolder.setVisibility(View.VISIBLE);
			imageButton_left.setVisibility(View.VISIBLE);
			imageButton_right.setVisibility(View.VISIBLE);
			imageButton_flash.setImageResource(R.drawable.btn_flash_on_selector);
		} else {
			imageButton_flash.setVisibility(View.INVISIBLE);
			imageButton_swap.setVisibility(View.INVISIBLE);
			camera_save_btn.setVisibility(View.INVISIBLE);
			imageButton_swap.setVisibility(View.INVISIBLE);
			imageButton_retake.setVisibility(View.VISIBLE);
			camera_save_btn.setVisibility(View.VISIBLE);
			imageButton_retake.setVisibility(View.VISIBLE);
			imageButton_capute.setVisibility(View.INVISIBLE);
			imageButton_savedFolder.setVisibility(View.VISIBLE);

		}
	}

	/**
	 * A null view (from a lifecycle call) reopens the camera only in camera mode, while a real
	 * view (the back button) reopens it from gallery mode too. If cameraOpen returns null, the
	 * frame is left empty and the mode is unchanged.
	 */
	public void onClickCamera(View v) {

		if ((mState == STATE.SUITCAPTURE)
				&& (v != null || mMode == MODE.SUITCAMERA)) {
			cameraRelease();
			mCamera = cameraOpen();
			mMainPreview.removeAllViews();
			if (mCamera != null) {
				mState = STATE.SUITCAPTURE;
				mMode = MODE.SUITCAMERA;
				modeChangeCondition(true);
				mCameraPreview = new ViewCamera(this, mCamera);

				mMainPreview.addView(mCameraPreview);
			}
		}

	}

	/**
	 * The picture is taken once focusing ends, whatever the value of success.
	 */
	Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {

		@Override
		public void onAutoFocus(boolean success, Camera camera) {

			if (mCamera != null) {
				mCamera.cancelAutoFocus();
				mCamera.takePicture(null, null, cameraPictureCallbackJpeg);
			}
		}
	};

	/**
	 * Runs after takePicture: it stops the preview, frees the camera, switches to SAVE and swaps
	 * the preview for the processed still.
	 */
	Camera.PictureCallback cameraPictureCallbackJpeg = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			CemeraMainActivity.this.camera = camera;
			if (camera != null)
				camera.stopPreview();
			if (data != null) {
				cameraRelease();
				mState = STATE.SAVE;
				stateChangeCondition(mState);
				if (mCameraPreview != null)
					mMainPreview.removeView(mCameraPreview);
				mCameraPreview = null;

				mMainPreview.removeAllViews();

				mImageHolder = new ZoomRotateImageView(CemeraMainActivity.this);
				try {
					// RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves the
					// decode's memory.
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					Bitmap cameraBitmap = BitmapFactory.decodeByteArray(data,
							0, data.length, options);
					// Width and height are swapped here because the 90° rotation below turns the
					// result into frameWidth by frameHeight.
					cameraBitmap = Bitmap.createScaledBitmap(cameraBitmap,
							frameHeight, frameWidth, false);
					// Example: with a 1080-wide frame whose preview measures 1794 high, the still
					// is scaled to 1794x1080 and rotated to 1080x1794, so it matches the frame.
					Matrix matrix = new Matrix();
					if (isFrontCemera) {
						// mirror front camera shots horizontally
						Matrix matrixMirrorY = new Matrix();
						// Negates x, so front-camera shots appear as a mirror image; concatenating
						// it before postRotate makes the mirroring happen before the rotation.
						float[] mir = { -1, 0, 0, 0, 1, 0, 0, 0, 1 };
						matrixMirrorY.setValues(mir);
						matrix.postConcat(matrixMirrorY);
					}
					matrix.postRotate(90);
					Bitmap resizedBitmap = Bitmap.createBitmap(cameraBitmap, 0,
							0, cameraBitmap.getWidth(),
							cameraBitmap.getHeight(), matrix, true);

					mImageHolder.setImageBitmap(resizedBitmap);
					if (!cameraBitmap.isRecycled())
						cameraBitmap.recycle();
				} catch (Exception e) {
					// On failure the holder is never added and the capture button, disabled at
					// click, is not re-enabled, while the state is already SAVE.
					return;
				}
				mMainPreview.addView(mImageHolder);
				imageButton_capute.setEnabled(true);
			}

		}
	};

	private void onSaving(final ISaveListener save) {

		// Only one save runs at a time; clicks while a SaveThread is alive are ignored.
		if (mThread == null || !mThread.isAlive()) {
			final ProgressDialog mDialog = new ProgressDialog(this);
			mDialog.setMessage("Saving image Please wait...");
			mDialog.setCancelable(false);
			mDialog.setIndeterminate(true);
			// Called from a click handler, so this runs on the UI thread and the dialog shows at
			// once.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					mDialog.show();
				}
			});
			mThread = new SaveThread(save, mDialog);
			mThread.start();
		}

	}

	/**
	 * Waits off the UI thread for the UI-thread render and then reports the path, or null, through
	 * the listener on the UI thread.
	 */
	private class SaveThread extends Thread {
		private final ISaveListener listener;
		private ProgressDialog dialog;

		SaveThread(ISaveListener save, ProgressDialog dialog) {
			this.listener = save;
			this.dialog = dialog;
		}

		@Override
		public void run() {
			// Views may only be drawn on the UI thread, so findSavedPath runs there while this
			// thread waits for its result.
			FutureTask<String> saving = new FutureTask<>(new Callable<String>() {

				@Override
				public String call() {
					return findSavedPath();
				}
			});
			runOnUiThread(saving);
			String saved = null;
			try {
				// Blocks until the posted task has run; an exception from findSavedPath or an
				// interrupt lands in the catch and leaves the path null.
				saved = saving.get();
			} catch (Exception e) {
				Log.d("In Saving File", "" + e);
			}
			final String path = saved;
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (dialog != null)
						dialog.dismiss();
					dialog = null;
					listener.onSaveDone(path);
				}
			});
		}
	}

	@Override
	protected void onDestroy() {

		try {
			// Interrupting makes a pending get() throw, so the listener is still called, with
			// null, which onSaveDone ignores.
			if (mThread != null && mThread.isAlive()) {
				if (mThread.dialog != null)
					mThread.dialog.dismiss();
				mThread.interrupt();
			}
		} catch (Exception e) {
		}
		super.onDestroy();
	}

	/**
	 * Returns null unless in SAVE state. Otherwise it renders the R.id.capture view, which holds
	 * the photo plus the overlay, to a PNG file, and returns null if that file can't be written.
	 * PNG ignores the quality value of 100.
	 */
	public String findSavedPath() {

		String savedPath = null;
		if (mState == STATE.SAVE) {
			View capture = findViewById(R.id.capture);
			capture.setDrawingCacheEnabled(true);
			capture.buildDrawingCache();
			Bitmap cameraBitmap = capture.getDrawingCache();
			Bitmap manSuitImage = cameraBitmap.copy(cameraBitmap.getConfig(),
					true);

			File pictureFile = CreateFolderUtils.getOutputMediaFiles(this);
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(pictureFile);
				if (!cameraBitmap.compress(Bitmap.CompressFormat.PNG, 100, out))
					throw new IOException("image not written");
				out.flush();
				out.close();
			} catch (FileNotFoundException e) {
				Log.d("In Saving File", "" + e);
				// Clearing pictureFile makes the method return null when the write fails.
				pictureFile = null;
			} catch (IOException e) {
				Log.d("In Saving File", "" + e);
				pictureFile = null;
				try {
					out.close();
				} catch (IOException closing) {
				}
			}
			manSuitImage.recycle();
			cameraBitmap.recycle();
			capture.setDrawingCacheEnabled(false);
			if (pictureFile != null)
				savedPath = pictureFile.getAbsolutePath();
		}
		return savedPath;
	}

	/**
	 * Camera mode shows capture, swap and flash and hides back; gallery mode does the reverse.
	 */
	private void modeChangeCondition(boolean isCemera) {
		if (isCemera) {
			imageButton_capute.setVisibility(View.VISIBLE);
			imageButton_swap.setVisibility(View.VISIBLE);
			imageButton_flash.setVisibility(View.VISIBLE);
			imageButton_capute.setEnabled(true);
			imageButton_back.setVisibility(View.INVISIBLE);
		} else {
			imageButton_capute.setVisibility(View.INVISIBLE);
			imageButton_swap.setVisibility(View.INVISIBLE);
			imageButton_flash.setVisibility(View.INVISIBLE);
			imageButton_back.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Request code that routes the picker result to onGalleryStage.
	 */
	public final int GALLERY_PHOTO = 2;

	private void clickButtons() {
		synchronized (mLock) {
			imageButton_back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Because v is non-null, onClickCamera reopens the camera even from gallery
					// mode.
					mState = STATE.SUITCAPTURE;
					stateChangeCondition(mState);
					onClickCamera(v);
				}
			});
			imageButton_flash.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if ((mState == STATE.SUITCAPTURE)
							|| (mMode == MODE.SUITCAMERA)) {
						isCemeraFlashOn = !isCemeraFlashOn;
						int resId = isCemeraFlashOn ? R.drawable.btn_flash_off_selector
								: R.drawable.btn_flash_on_selector;
						imageButton_flash.setImageResource(resId);

						if (mCamera != null) {
							Camera.Parameters param = mCamera.getParameters();
							List<String> flashModes = param
									.getSupportedFlashModes();
							// Torch is set only when the device lists it; otherwise turning flash
							// on leaves the flash mode unchanged, while turning it off always sets
							// FLASH_MODE_OFF.
							if (isCemeraFlashOn && flashModes != null) {
								if (flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH))
									param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
							} else {
								param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
							}
							mCamera.setParameters(param);
						}
					}
				}
			});
			imageButton_gallery.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Both branches open the picker; the first also stops the live preview so it
					// is not running while the picker is shown.
					if ((mState == STATE.SUITCAPTURE)
							|| (mMode == MODE.SUITCAMERA)) {
						if (mCamera != null)
							mCamera.stopPreview();
						openGallery();
					} else
						openGallery();
				}
			});
			imageButton_retake.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Behaves like the back key, so in review it returns to the camera and then
					// shows an ad.
					onBackPressed();
					AdsJone.getInstance().showAds(CemeraMainActivity.this);

				}
			});
			imageButton_savedFolder.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(CemeraMainActivity.this,
							GridImageSavedActivity.class);
					startActivityForResult(intent, 220);
				}
			});

			camera_save_btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mState == STATE.SAVE) {
						onSaving(new ISaveListener() {

							@Override
							public void onSaveDone(String path) {
								// A null path means the save failed; then nothing changes and the
								// screen stays in SAVE.
								if (path != null) {
									ZoomRotateImageView.scanMedia(
											CemeraMainActivity.this, path);

									Toast.makeText(CemeraMainActivity.this,
											String.format(
													"Picture saved at %s", path),
											Toast.LENGTH_SHORT).show();
									// Only camera mode goes back to live preview after saving; in
									// gallery mode the image stays on screen.
									if (mMode == MODE.SUITCAMERA) {
										mState = STATE.SUITCAPTURE;
										onClickCamera(null);
									}
									if (mImageHolder != null)
										mImageHolder.setEnabled(true);
									stateChangeCondition(mState);
								}
							}
						});
					}

				}
			});
			imageButton_swap.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if ((mState == STATE.SUITCAPTURE)
							|| (mMode == MODE.SUITCAMERA)) {
						cameraRelease();
						isFrontCemera = !isFrontCemera;
						// The icon follows the requested facing before opening; cameraOpen may
						// flip isFrontCemera back if that camera fails to open.
						int swapIcon = isFrontCemera ? R.drawable.button_back_cemera_selector
								: R.drawable.front_cemera_selector;
						imageButton_swap.setImageResource(swapIcon);
						mCamera = cameraOpen();
						if (mCamera != null) {
							if (mCameraPreview != null) {
								mMainPreview.removeView(mCameraPreview);
							}
							mCameraPreview = new ViewCamera(
									CemeraMainActivity.this, mCamera);
							mMainPreview.addView(mCameraPreview);
						}
					}
				}
			});
			imageButton_capute.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The button stays disabled until the JPEG callback re-enables it, which
					// blocks a second autoFocus during a capture.
					if (((mState == STATE.SUITCAPTURE) || (mMode == MODE.SUITCAMERA))
							&& mCamera != null) {
						v.setEnabled(false);
						mCamera.autoFocus(autoFocusCB);
					}
				}
			});
			imageButton_left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					onPrevious();
				}
			});
			imageButton_right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					onNext();
				}
			});
		}

	}

	/**
	 * SUITCAMERA means the shown image comes from the device camera; GALLERY means it was loaded
	 * from a file path.
	 */
	private enum MODE {
		SUITCAMERA, GALLERY
	}

	/**
	 * Receives the saved file's absolute path, or null on failure, always on the UI thread.
	 */
	private interface ISaveListener {
		void onSaveDone(String path);
	}

}
