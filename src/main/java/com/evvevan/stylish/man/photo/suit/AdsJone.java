/*
 * Rotates full-screen ads from StartApp, AppBrain and Appnext through one shared instance. It also
 * offers static helpers for sharing the app, picking a dialog theme and turning a content Uri into
 * a file path. The static slot counter _adIndex, taken modulo max_adIndex, decides both which
 * network loadNextAd preloads and which one showAds tries first. init should run before showAds so
 * a first ad is loaded, and each successful show advances the slot and preloads for the new one.
 * maybeShowAd calls showAds only on a random share of calls.
 */
package com.evvevan.stylish.man.photo.suit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextThemeWrapper;

import com.appbrain.AppBrain;
import com.appnext.ads.fullscreen.FullScreenVideo;
import com.appnext.ads.interstitial.Interstitial;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;

public class AdsJone {


    /**
     * Starts at slot 0 (StartApp), so the first load and the first show match a slot.
     */
    private static int _adIndex = 0;
    /**
     * Number of rotation slots: 2 by default, raised to 4 by the static block on API levels above
     * 14.
     */
    private static int max_adIndex = 2;

    static
    {
        // On API 15 and up the slots are 0 StartApp, 1 AppBrain, 2 Appnext video and 3, which has
        // no network of its own and so shows only the Appnext interstitial fallback if one is
        // still loaded.
        if(Build.VERSION.SDK_INT>14)
            max_adIndex=4;
    }

    /**
     * Ad objects last created by loadNextAd; each stays null until its slot is first loaded, which
     * the show helpers check for.
     */
    private StartAppAd startAppAd;
    private Interstitial interstitial;
    private FullScreenVideo fullScreenVideo;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static AdsJone _instance =  new AdsJone();


    public static AdsJone getInstance(){

        return _instance;
    }

    private AdsJone(){

    }

    /**
     * Preloads the ad for the current slot; without it the StartApp and Appnext fields stay null
     * and only AppBrain can show.
     */
    public void init(Activity activity){

        AppBrain.init(activity);
        loadNextAd(activity);
    }

    public static void onShareApp(Activity _activity) {

        try {

            Intent intent = new Intent(
                    android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                    "Try This " + _activity.getString(R.string.app_name));
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey Check out this awesome  "
                    + _activity.getString(R.string.app_name) + " app \nNow available on Google play store,"
                    + "You can also download it from \"https://play.google.com/store/apps/details?id="
                    + _activity.getPackageName() + "\"");
            // Request code 200 comes back to the caller's onActivityResult; any exception while
            // building or starting the chooser is dropped without notice.
            _activity.startActivityForResult(Intent.createChooser(intent, "Share via"), 200);

        } catch (Exception e) {

        }

    }

    public static void maybeShowAd(Activity activity){
        if(_instance!=null) {
            // nextInt(4) yields 0 to 3, so about one call in four reaches showAds.
            int ran = new Random().nextInt(4);
            if (ran == 2)
                _instance.showAds(activity);
        }
    }


    public void showAds(Activity activity){
        boolean adShowed=false;
        // Example: with max_adIndex 4 and _adIndex 5, 5 % 4 is 1, so AppBrain is tried first.
        if (_adIndex%max_adIndex == 0)
            adShowed = startapp();
        else if(_adIndex%max_adIndex == 1)
            adShowed = AppBrain.getAds().showInterstitial(activity);

        if(Build.VERSION.SDK_INT>=14) {
            if (_adIndex % max_adIndex == 2)
                if (!adShowed)
                    adShowed = fullscreenvideo();

            // Whatever slot failed, the Appnext interstitial is the last fallback on API 14 and
            // up.
            if (!adShowed)
                adShowed = interstitial();
        }

        // The slot advances only after an ad was shown, so a failed attempt retries the same slot
        // next time.
        if(adShowed) {
            _adIndex++;
            loadNextAd(activity);
        }

    }


    private void loadNextAd(Activity activity){
        AppBrain.init(activity);
        // Below API 14 StartApp is loaded for every slot, because the Appnext formats are only
        // used from API 14.
        if(_adIndex %max_adIndex == 0 || Build.VERSION.SDK_INT<14) {
            startAppAd = new StartAppAd(activity);
            // On API 16 and up, one load in three (nextInt(3) == 1) asks StartApp for a video ad.
            if(Build.VERSION.SDK_INT>=16 && new Random().nextInt(3)==1)
                startAppAd.loadAd(StartAppAd.AdMode.VIDEO);
            else
                startAppAd.loadAd();
        }
        if(Build.VERSION.SDK_INT>=14) {
            if (_adIndex % max_adIndex == 1) {
                interstitial = new Interstitial(activity, activity.getString(R.string.appnext_placement));
                interstitial.loadAd();
            }
            else if (_adIndex % max_adIndex == 2) {
                fullScreenVideo = new FullScreenVideo(activity, activity.getString(R.string.appnext_placement));
                fullScreenVideo.loadAd();
            }
        }
    }

    private boolean fullscreenvideo() {
        boolean shown  = false;
        // Shows the full-screen video that loadNextAd loaded for slot 2 and reloads it right after
        // showing, so it can be shown again.
        if(fullScreenVideo!=null && fullScreenVideo.isAdLoaded()){
            fullScreenVideo.showAd();
            fullScreenVideo.loadAd();
            shown = true;
        }
        return shown;
    }

    private boolean interstitial() {
        boolean shown  = false;
        // Unlike the video, this ad is not reloaded after showing; a new one comes only when
        // loadNextAd reaches slot 1.
        if(interstitial!=null && interstitial.isAdLoaded()){
            interstitial.showAd();
            shown = true;
        }
        return shown;
    }

    private boolean startapp(){
        if(startAppAd!=null && startAppAd.isReady()){
           // Passes on StartApp's own showAd result, so a ready ad that fails to show counts as
           // not shown.
           return  startAppAd.showAd();
        }
        return false;
    }

    public static ContextThemeWrapper getDialogTheme(Context activity){

        // Example: API 21 fails the >23 and >21 tests and gets the Holo light dialog; APIs 22 and
        // 23 get the Material light dialog.
        int api = Build.VERSION.SDK_INT;

        if(api>23){
            return new ContextThemeWrapper(activity, android.R.style.ThemeOverlay_Material_Dialog);
        }
        else if(api > 21){
            return new ContextThemeWrapper(activity, android.R.style.Theme_Material_Light_Dialog);
        }
        else if(api>14){
            return new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog);
        }
        else if(api>11){
            return new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Dialog);
        }
        return new ContextThemeWrapper(activity, android.R.style.Theme_Dialog);
    }

    public static String createFilePathFromUri(Activity activity,
                                            Uri uri) {
        // Any exception ends the lookup and returns what was found so far, possibly null, so
        // callers must handle null.
        String filepath = null;

        String[] projection = {MediaStore.Images.Media.DATA};

        Cursor cursor = activity.getContentResolver().query(uri, projection, null,
                null, null);

        try {
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                cursor.moveToFirst();

                filepath =   cursor.getString(column_index);
            }
            if (filepath == null && Build.VERSION.SDK_INT >= 19) {

                // For a last segment such as image:42, the part after the colon, 42, is used as
                // the MediaStore _ID.
                if (uri.getLastPathSegment().contains(":")) {
                    String wholeID = uri.getLastPathSegment().split(":")[1];

                    String[] column = {MediaStore.Images.Media.DATA};
                    String sel = null;

                    Uri uri1;
                    if (!Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                        uri1 = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                    }
                    // the external media store is always queried
                    uri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // Closed before cursor is reassigned so the first query is not left open; the
                    // finally block closes the second.
                    if (cursor != null)
                        cursor.close();
                    cursor = activity.getContentResolver().query(uri1, column, MediaStore.Images.Media._ID + "=?", new String[]{wholeID}, sel);
                    if (cursor.moveToFirst()) {
                        filepath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                } else {
                    filepath = uri.getPath();
                }
            } else if (filepath == null) {
                // Below API 19 the Uri path itself is returned when the media query gave no path.
                filepath = uri.getPath();

            }
        } catch (Exception ex) {

        } finally {

            if (cursor != null)
                cursor.close();

        }

        return filepath;
    }



}
