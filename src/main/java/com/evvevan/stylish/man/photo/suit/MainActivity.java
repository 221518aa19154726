/*
 * Builds the app's home screen: five image buttons lead to the camera screen, the photo picker,
 * the saved-images grid, the store rating page and an ad action, and a system back press opens an
 * exit dialog. The camera, picker and saved-images actions first pass through a runtime permission
 * gate for storage and camera. That gate sorts each permission into the shared ask and disabled
 * lists and either prompts the user or points them to the app settings. When the prompt's result
 * arrives, onRequestPermissionsResult runs the gate again and resumes the action that the request
 * code names.
 */
package com.evvevan.stylish.man.photo.suit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	ImageButton imbCemera, imbGallery, imbFileManager, imbMoreapp, imbRate;
	/**
	 * State codes returned by checkPermission; callers only compare them with one another, so the
	 * exact values carry no other meaning.
	 */
	private static int PERMITTED = 17;
	private static int ASK = 18;
	private static int DENY = 19;
	private static int DISABLE = 20;
	/**
	 * Request code for the photo picker, matched again in onActivityResult.
	 */
	private static int SELECT_Image=1;
	/**
	 * Refilled by askablePermission on each check; check and onRequestPermissionsResult both read
	 * these lists after it runs.
	 */
	private final List<String> ask = new ArrayList<>();
	private final List<String> disabled = new ArrayList<>();

	/**
	 * Runtime permissions apply from API 23 on, hence the strict greater-than-22 test.
	 */
	public static boolean shouldAskPermission() {
		return Build.VERSION.SDK_INT > 22;
	}

	/**
	 * Returns true only when the runtime model applies and the permission is not yet granted, so
	 * on API 22 and below every permission counts as PERMITTED.
	 */
	private static boolean shouldAskPermission(Context context,
	                                           String permission) {
		if (shouldAskPermission()) {
			int permissionResult = ActivityCompat.checkSelfPermission(context,
					permission);
			if (permissionResult != PackageManager.PERMISSION_GRANTED) {
				return true;
			}
		}
		return false;
	}

	@SuppressLint("NewApi")
	public static int checkPermission(Context context, String permission) {
		int result = PERMITTED;
		if (shouldAskPermission(context, permission)) {
			boolean should = ((Activity) context)
					.shouldShowRequestPermissionRationale(permission);
			if (should) {
				result = DENY;
			} else {
				// One preference key covers every permission, so once any request has been made, a
				// later permission with no rationale is classed as DISABLE.
				if (isFirstTimeAskingPermission(context)) {
					result = ASK;
				} else {
					result = DISABLE;
				}
			}
		}
		return result;

	}

	public static void firstTimeAskingPermission(Context context,
	                                             boolean isFirstTime) {
		SharedPreferences sharedPreference = PreferenceManager
				.getDefaultSharedPreferences(context);
		// commit writes the flag synchronously, so a check that runs right after sees the new
		// value.
		sharedPreference.edit()
				.putBoolean("should_askpermission", isFirstTime).commit();
	}

	public static boolean isFirstTimeAskingPermission(Context context) {
		SharedPreferences sharedPreference = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Defaults to true until firstTimeAskingPermission has written the key.
		return sharedPreference.getBoolean("should_askpermission", true);
	}

	@SuppressLint("NewApi")
	private void askablePermission() {
		ask.clear();
		disabled.clear();
		if (Build.VERSION.SDK_INT > 22) {
			String permissions[] = {
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA };
			for (String permission : permissions) {
				int state = checkPermission(MainActivity.this, permission);
				if (state == ASK || state == DENY) {
					ask.add(permission);

				} else if (state == DISABLE) {
					disabled.add(permission);
				}

			}

		}

	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode,
	                                       String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Re-reads the live state instead of trusting grantResults; the action resumes only when
		// neither storage nor camera is still missing.
		askablePermission();
		if (ask.size() == 0 && disabled.size() == 0) {
			// These codes come from check(res), so each resumes the button that started the
			// request.
			if (requestCode == 103) {
				fileManager();

			} else if (requestCode == 104) {
				cemera();

			} else if (requestCode == 105) {
				gallery();

			}
		}
	}


	/**
	 * Shown when a permission is classed as DISABLE; the positive button opens this app's details
	 * page in system settings, and any failure to launch it is ignored.
	 */
	private void showPermissionAlert() {
		new AlertDialog.Builder(MainActivity.this)
				.setTitle("Requires Permission!!")
				.setMessage(
						"This App requires permissions that is only used for save photo,Proceed to allow Permission from Settings.")
				.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						try {

							Intent intent = new Intent();
							intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
							Uri uri = Uri.fromParts("package",
									MainActivity.this.getPackageName(), null);
							intent.setData(uri);
							MainActivity.this.startActivity(intent);
						} catch (Exception e) {
						}
					}
				})
				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
							                    int whichButton) {

							}
						}).create().show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The picked image's URI is passed to the camera screen along with the same init flag that
		// the camera button sends.
		if (requestCode == SELECT_Image && resultCode == Activity.RESULT_OK) {
			try {
				Uri imageUri = data.getData();
				Intent in = new Intent(MainActivity.this, CemeraMainActivity.class);
				in.setData(imageUri);
				in.putExtra("init", true);
				startActivity(in);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Reached on any other result, including a cancelled pick.
			AdsJone.maybeShowAd(this);

		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is set up before the splash call and before the layout is set.
		StartAppSDK.init(MainActivity.this, getString(R.string.startappid), false);
		SplashConfig conf = SplashConfig.getDefaultSplashConfig();
		conf.setTheme(SplashConfig.Theme.ASHEN_SKY);
		StartAppAd.showSplash(MainActivity.this, savedInstanceState, conf);

		setContentView(R.layout.activity_main);

		AdsJone.getInstance().init(MainActivity.this);
		imbCemera = (ImageButton) findViewById(R.id.im_cemera);
		imbGallery = (ImageButton) findViewById(R.id.im_Gallery);
		imbMoreapp = (ImageButton) findViewById(R.id.im_moreApp);
		imbFileManager = (ImageButton) findViewById(R.id.im_fileManager);
		imbRate = (ImageButton) findViewById(R.id.im_rate);
		TextView text1=(TextView)findViewById(R.id.text1);
		TextView text2=(TextView)findViewById(R.id.text2);
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), "SketchRockwell-Bold.ttf");
		text1.setTypeface(myTypeface);
		text2.setTypeface(myTypeface);
		imbMoreapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ConnectivityManager connec = (ConnectivityManager) MainActivity.this
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				// a device may lack a mobile or wifi network, in which case its info is null
				NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				// A connection that is still connecting counts as online, so the ad action may run
				// before the network is ready.
				if ((mobile != null && (mobile.getState() == NetworkInfo.State.CONNECTED
						|| mobile.getState() == NetworkInfo.State.CONNECTING))
						|| (wifi != null && (wifi.getState() == NetworkInfo.State.CONNECTING
						|| wifi.getState() == NetworkInfo.State.CONNECTED))) {
					AdsJone.getInstance().showAds(MainActivity.this);
				} else {
					Toast.makeText(getBaseContext(), "Please connect internet",
							Toast.LENGTH_LONG).show();
				}

			}
		});
		imbFileManager.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Below API 23 the gate is skipped; otherwise check returns false only when
				// nothing is missing, and the action then runs at once.
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
						|| !check(103)) {

					fileManager();

				}
			}
		});

		imbCemera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
						|| !check(104)) {

					cemera();
				}

			}
		});

		imbGallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
						|| !check(105)) {

					gallery();
				}

			}
		});
		imbRate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				rate();

			}
		});
	}

	/**
	 * Returns true when the action must wait. A disabled permission takes precedence and only
	 * shows the settings alert. Otherwise the flag is cleared before requesting, and res becomes
	 * the request code echoed back to onRequestPermissionsResult.
	 */
	private boolean check(int res) {
		if (askPermission()) {
			if (disabled.size() > 0) {
				showPermissionAlert();
			} else if (ask.size() > 0) {
				MainActivity.firstTimeAskingPermission(MainActivity.this, false);
				ActivityCompat.requestPermissions(MainActivity.this,
						ask.toArray(new String[0]), res);
			}
			return true;
		} else {
			return false;
		}
	}

	private boolean askPermission() {
		askablePermission();
		return ask.size() > 0 || disabled.size() > 0;
	}

	private void rate(){
		Intent in = new Intent(Intent.ACTION_VIEW);
		// Uses the market scheme with this package's id; if no app handles it, startActivity
		// throws and the exception is swallowed.
		in.setData(Uri.parse("market://details?id=" + MainActivity.this.getPackageName()));
		try {
			MainActivity.this.startActivity(in);
		} catch (Exception e) {
		}
	}
	private void gallery(){
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*");
		// The picker's answer returns to onActivityResult with SELECT_Image as its request code.
		startActivityForResult(photoPickerIntent,SELECT_Image);
	}
	private void cemera() {
		Intent myIntent = new Intent(MainActivity.this,
				CemeraMainActivity.class);
		myIntent.putExtra("init", true);
		startActivity(myIntent);
	}

	/**
	 * Takes a View so it can serve as a click handler, and it ignores any failure to open the
	 * page.
	 */
	public void onPrivacy(View v) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("https://privacy.example/")));
		} catch (Exception e) {
		}
	}
	private void fileManager(){
		Intent mIntent = new Intent(MainActivity.this,
				GridImageSavedActivity.class);
		MainActivity.this.startActivity(mIntent);
	}
	@Override
	public void onBackPressed() {

		// Three choices: Rate opens the store page and keeps this screen, Exit finishes it, and
		// Cancel, which has no listener, only dismisses the dialog.
		AlertDialog.Builder d = new AlertDialog.Builder(
				AdsJone.getDialogTheme(this));
		d.setTitle("Exit?");
		d.setMessage("If you love this app so please Rate it. Thanks");
		d.setPositiveButton("Rate App", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {

				Intent in = new Intent(Intent.ACTION_VIEW);
				in.setData(Uri.parse("market://details?id=" + MainActivity.this.getPackageName()));
				try {
					MainActivity.this.startActivity(in);
				} catch (Exception e) {
				}

			}
		});
		d.setNegativeButton("Exit", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				MainActivity.this.finish();

			}
		});
		d.setNeutralButton("Cancel", null);
		d.create().show();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
