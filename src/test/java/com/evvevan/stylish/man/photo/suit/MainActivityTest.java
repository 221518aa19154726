/*
 * Robolectric tests of the home screen. Each button that needs storage and camera passes one
 * permission gate: without both, it requests WRITE_EXTERNAL_STORAGE and CAMERA with its own
 * request code (103 file manager, 104 camera, 105 gallery), and only a full grant, reported
 * through onRequestPermissionsResult, opens its screen. opened skips the recorded
 * permission-request intents, so tests see only the screens the app started. Dialog buttons are
 * clicked and then the main looper is idled, so their handlers have run before the checks.
 */
package com.evvevan.stylish.man.photo.suit;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 7: the home screen's buttons, its permission gate, rate, exit and privacy. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ShadowActivity shadow;

	@Before
	public void launch() {
		// A new activity per test keeps requests and started intents of one test out of the next.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadow = shadowOf(activity);
	}

	/** The next screen that the app opened, past the system's permission prompt. */
	private Intent opened() {
		Intent next = shadow.getNextStartedActivity();
		// A permission request is recorded as a started intent with ACTION_REQUEST_PERMISSIONS, so
		// those are passed over.
		while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()))
			next = shadow.getNextStartedActivity();
		return next;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Dialog button handlers may be posted, so the main looper is drained before results are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void grant(String... permissions) {
		// grantPermissions changes what permission checks report; it does not call
		// onRequestPermissionsResult, which the tests call themselves.
		shadowOf(activity.getApplication()).grantPermissions(permissions);
	}

	/** Taps the button, checks what it asks for, grants both and returns what then opens. */
	private Intent openThroughPermissions(int button, int requestCode) {
		activity.findViewById(button).performClick();
		ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
		// The request carries the button's own code and both permissions, with storage first.
		assertEquals(requestCode, request.requestCode);
		assertArrayEquals(new String[] { WRITE_EXTERNAL_STORAGE, CAMERA }, request.requestedPermissions);
		assertNull(opened());
		// Granting before the callback keeps any recheck in the activity in agreement with the
		// results passed to it.
		grant(CAMERA, WRITE_EXTERNAL_STORAGE);
		activity.onRequestPermissionsResult(requestCode, request.requestedPermissions,
				new int[] { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED });
		return opened();
	}

	@Test
	public void cameraButtonOpensTheCameraScreenOnceAllowed() {
		Intent opened = openThroughPermissions(R.id.im_cemera, 104);
		assertEquals(CemeraMainActivity.class.getName(), opened.getComponent().getClassName());
		// CemeraMainActivityTest's openFromHome sends this same init extra.
		assertTrue(opened.getBooleanExtra("init", false));
	}

	@Test
	public void galleryButtonPicksAnImageAndOpensTheCameraScreenOnIt() {
		Intent pick = openThroughPermissions(R.id.im_Gallery, 105);
		// After the grant the gallery button starts a PICK for images rather than opening a
		// screen.
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals("image/*", pick.getType());

		Uri picked = Uri.parse("content://media/external/images/media/3");
		shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Intent opened = opened();
		assertEquals(CemeraMainActivity.class.getName(), opened.getComponent().getClassName());
		// The picked URI is handed on as the camera screen's data.
		assertEquals(picked, opened.getData());

		// a cancelled pick opens nothing
		shadow.receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(opened());
	}

	@Test
	public void fileManagerButtonOpensTheSavedImages() {
		Intent opened = openThroughPermissions(R.id.im_fileManager, 103);
		assertEquals(GridImageSavedActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void withBothPermissionsATapOpensAtOnce() {
		grant(CAMERA, WRITE_EXTERNAL_STORAGE);
		activity.findViewById(R.id.im_cemera).performClick();
		// With both already granted nothing is requested, and the first tap opens the screen.
		assertNull(shadow.getLastRequestedPermission());
		assertEquals(CemeraMainActivity.class.getName(), opened().getComponent().getClassName());
	}

	@Test
	public void aPartialGrantOpensNothing() {
		activity.findViewById(R.id.im_cemera).performClick();
		grant(CAMERA);
		// Storage denied and camera granted: one denial in the results, so nothing opens.
		activity.onRequestPermissionsResult(104, new String[] { WRITE_EXTERNAL_STORAGE, CAMERA },
				new int[] { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED });
		assertNull(opened());
	}

	@Test
	public void refusedForGoodAsksForTheSettings() {
		activity.findViewById(R.id.im_cemera).performClick();
		assertNotNull(shadow.getLastRequestedPermission());
		// the user refused with "don't ask again": no rationale, and the first ask is spent
		activity.findViewById(R.id.im_Gallery).performClick();
		// The second tap, with one request spent and no rationale to show, gets the settings
		// dialog instead of a new request.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Requires Permission!!", shadowOf(dialog).getTitle());
		assertNull(opened());

		click(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent settings = opened();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
		// The settings screen is opened for this package through a package: URI.
		assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.getData());
	}

	@Test
	public void aRefusalWithRationaleAsksAgain() {
		activity.findViewById(R.id.im_cemera).performClick();
		// With a rationale for CAMERA and storage already granted, only the missing CAMERA is
		// requested again, and no dialog appears.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
		grant(WRITE_EXTERNAL_STORAGE);
		activity.findViewById(R.id.im_cemera).performClick();
		assertArrayEquals(new String[] { CAMERA }, shadow.getLastRequestedPermission().requestedPermissions);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void moreAppsShowsAnAdOnlineAndAsksForInternetOffline() {
		// All nine mobile and wifi state pairs; online means either one is not DISCONNECTED, so
		// CONNECTING counts as online, e.g. DISCONNECTED with CONNECTING shows an ad.
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State[] states = { NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTING, NetworkInfo.State.CONNECTED };
		for (NetworkInfo.State mobile : states) {
			for (NetworkInfo.State wifi : states) {
				shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
						ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_MOBILE, 0, true, mobile));
				shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
						ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, wifi));
				// Logs and toasts reset each round so the checks see only this tap.
				org.robolectric.shadows.ShadowLog.clear();
				ShadowToast.reset();
				activity.findViewById(R.id.im_moreApp).performClick();
				boolean online = mobile != NetworkInfo.State.DISCONNECTED || wifi != NetworkInfo.State.DISCONNECTED;
				assertEquals(online, Device.lastShownAd() != null);
				assertEquals(online ? null : "Please connect internet", ShadowToast.getTextOfLatestToast());
			}
		}
	}

	@Test
	public void rateAndTheExitDialog() {
		// Rate and the exit dialog's positive button both open the store page for this package.
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evvevan.stylish.man.photo.suit"));
		activity.findViewById(R.id.im_rate).performClick();
		assertTrue(market.filterEquals(opened()));

		activity.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit?", shadowOf(exit).getTitle());
		click(exit, DialogInterface.BUTTON_POSITIVE);
		assertTrue(market.filterEquals(opened()));

		// no store app on the device: the taps open nothing and the app stays up
		shadowOf(activity.getApplication()).checkActivities(true);
		// Once checkActivities(true) is set, an intent that nothing resolves is not recorded as
		// started, which is why opened() is null below.
		activity.findViewById(R.id.im_rate).performClick();
		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertNull(opened());

		activity.onBackPressed();
		// The neutral button leaves the app running; the negative one finishes it.
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void privacyLinkOpensThePolicy() {
		activity.findViewById(R.id.privact_policy).performClick();
		Intent browser = opened();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// Only the policy link's https scheme is checked.
		assertEquals("https", browser.getData().getScheme());
	}
}
