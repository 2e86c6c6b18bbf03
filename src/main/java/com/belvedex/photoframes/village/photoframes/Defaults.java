package com.belvedex.photoframes.village.photoframes;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belvedex.photoframes.village.R;

import java.io.File;

/**
 * Settings and small checks shared by the screens: ad switch and unit ids, the developer link,
 * the network check and the folder of saved pictures.
 */
public class Defaults {

    /**
     * This is a process-wide switch; the native ad loader reads it before each request.
     */
    public static boolean dream_ad_status = true;
    public static String dream_interestialid = "village-frames-interstitial";
    public static String dream_backinterestialid = "village-frames-back-interstitial";
    public static String dream_bannerid = "village-frames-banner";
    public static String dream_developer_url = "https://play.google.com/store/apps/developer?id=Belvedex";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The saved pictures live in the app's external files, in a folder named by
     * R.string.savedpic_name; it is created when missing.
     */
    public static String getFilePath(Context context) {
        // The folder sits under the app's own external files directory, so no storage permission
        // is needed for it.
        File folder = new File(context.getExternalFilesDir(null), context.getString(R.string.savedpic_name));
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders.
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    public static boolean isAvailable(Intent intent, Context context) {
        // Check this before startActivity: it is true only when at least one activity handles the
        // intent as a default.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }
}
