package com.evvevan.stylish.man.photo.suit;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of an opened camera. The activity opens and releases the camera; this view only
 * hands it the surface, turns it to portrait (90°, which the capture's rotation assumes) and
 * starts the preview.
 */
public class ViewCamera extends SurfaceView implements SurfaceHolder.Callback {

	private final Camera mCamera;

	public ViewCamera(Context context, Camera camera) {
		super(context);
		mCamera = camera;
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.setDisplayOrientation(90);
			mCamera.startPreview();
		} catch (IOException e) {
			// no surface to show the preview on
			Log.d("ViewCamera", "preview: " + e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}
}
