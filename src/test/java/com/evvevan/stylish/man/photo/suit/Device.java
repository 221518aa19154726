package com.evvevan.stylish.man.photo.suit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * What a device hands the app in these tests: its media store, pictures, the main looper's time.
 */
final class Device {

	/** A media store that knows one file per id, answering the _data column as Android's does. */
	static class MediaStoreProvider extends ContentProvider {
		static final android.util.SparseArray<String> FILES = new android.util.SparseArray<>();

		static Uri register(int id, File file) {
			Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
			FILES.put(id, file.getAbsolutePath());
			return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			String last = uri.getLastPathSegment();
			int id = Integer.parseInt(last.matches("\\d+") ? last : args[0]);
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			if (FILES.get(id) != null)
				cursor.addRow(new Object[] { FILES.get(id) });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return "image/jpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** A picture whose left half is red and right half blue. */
	static Bitmap picture(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.BLUE);
		Paint red = new Paint();
		red.setColor(Color.RED);
		canvas.drawRect(0, 0, width / 2f, height, red);
		return bitmap;
	}

	static byte[] jpeg(int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		picture(width, height).compress(Bitmap.CompressFormat.JPEG, 95, out);
		return out.toByteArray();
	}

	static File file(File dir, String name, byte[] content) throws IOException {
		dir.mkdirs();
		File file = new File(dir, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(content);
		}
		return file;
	}

	/** Runs the main looper until the app's background work (loaders, Picasso, saving) is done. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
		}
		assertTrue(done.getAsBoolean());
	}

	/** The tag of the last ad stand-in that logged a shown ad, or null. */
	static String lastShownAd() {
		String tag = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.type == Log.INFO && item.msg.startsWith("shown"))
				tag = item.tag;
		return tag;
	}

	private Device() {
	}
}
