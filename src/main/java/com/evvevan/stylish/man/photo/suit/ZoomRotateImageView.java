package com.evvevan.stylish.man.photo.suit;

import android.content.Context;
import android.graphics.Matrix;
import android.media.MediaScannerConnection;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image the user fits under the suit: one finger drags it, two fingers zoom and rotate it. It
 * starts fitted to the view; the first touch takes that fit over as its image matrix.
 */
public class ZoomRotateImageView extends ImageView {

	private final Matrix mMatrix = new Matrix();
	private final Matrix mStart = new Matrix();
	/** Where the gesture started: focus x, y, finger distance and angle. */
	private float[] mFrom;

	public ZoomRotateImageView(Context context) {
		super(context);
	}

	public ZoomRotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Tells the media scanner about a saved or deleted file, so galleries show it or drop it.
	 */
	public static void scanMedia(Context context, String path) {
		MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (getDrawable() == null)
			return false;
		if (getScaleType() != ScaleType.MATRIX) {
			mMatrix.set(getImageMatrix());
			setScaleType(ScaleType.MATRIX);
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_MOVE && mFrom != null) {
			float[] now = gesture(event, -1);
			mMatrix.set(mStart);
			mMatrix.postTranslate(now[0] - mFrom[0], now[1] - mFrom[1]);
			if (mFrom[2] > 0 && now[2] > 0) {
				mMatrix.postScale(now[2] / mFrom[2], now[2] / mFrom[2], now[0], now[1]);
				mMatrix.postRotate(now[3] - mFrom[3], now[0], now[1]);
			}
			setImageMatrix(mMatrix);
		} else {
			// every change in the number of fingers starts a new gesture from the current matrix
			mStart.set(mMatrix);
			mFrom = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN
					|| action == MotionEvent.ACTION_POINTER_UP
					? gesture(event, action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1) : null;
		}
		return true;
	}

	/**
	 * Focus of the fingers (leaving out the one at index skip), and the distance and angle of the
	 * first two; a distance of 0 means one finger.
	 */
	private static float[] gesture(MotionEvent event, int skip) {
		float[] xy = new float[4];
		int n = 0;
		for (int i = 0; i < event.getPointerCount(); i++) {
			if (i == skip)
				continue;
			if (n < 2) {
				xy[n * 2] = event.getX(i);
				xy[n * 2 + 1] = event.getY(i);
			}
			n++;
		}
		if (n < 2)
			return new float[] { xy[0], xy[1], 0, 0 };
		return new float[] { (xy[0] + xy[2]) / 2, (xy[1] + xy[3]) / 2,
				(float) Math.hypot(xy[2] - xy[0], xy[3] - xy[1]),
				(float) Math.toDegrees(Math.atan2(xy[3] - xy[1], xy[2] - xy[0])) };
	}
}
