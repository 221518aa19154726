/*
 * Launches the app the way the launcher does: the manifest's launch intent is resolved to an
 * activity class by name, and that class is built with the intent. The test checks that the class
 * is MainActivity and that the title text uses a custom font shared by both title lines. It also
 * checks that the six home buttons are shown, then draws the window to a bitmap saved as a PNG.
 */
package com.evvevan.stylish.man.photo.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the app launched as Android launches it, from the manifest's launcher intent; what
 * the home screen shows is saved as target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartHomeScreenTest {

	@Test
	public void launcherIntentOpensTheHomeScreen() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		String name = context.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(name);
		Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

		assertEquals(MainActivity.class, home.getClass());
		TextView text1 = home.findViewById(R.id.text1);
		TextView text2 = home.findViewById(R.id.text2);
		assertEquals("Stylish Man", text1.getText().toString());
		assertNotEquals(Typeface.DEFAULT, text1.getTypeface());
		assertEquals(text1.getTypeface(), text2.getTypeface());
		for (int id : new int[] { R.id.im_cemera, R.id.im_Gallery, R.id.im_fileManager, R.id.im_moreApp, R.id.im_rate, R.id.privact_policy })
			assertTrue(home.findViewById(id).isShown());

		View screen = home.getWindow().getDecorView();
		// The decor view's size is its laid-out size after setup; a zero width or height would
		// make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The target directory must already exist, or FileOutputStream throws
		// FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream(new File("target", "home-screen.png"))) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
