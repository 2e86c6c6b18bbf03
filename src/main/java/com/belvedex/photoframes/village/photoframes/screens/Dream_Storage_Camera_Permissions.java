/*
 * Chooses, once when the class loads, the runtime permissions for photos and the camera that fit
 * the running Android version, and reports whether all of them are granted.
 */
package com.belvedex.photoframes.village.photoframes.screens;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class Dream_Storage_Camera_Permissions {

    public static String[] storage_camera;

    static {
        // The permissions depend on the Android version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 on, photo access uses READ_MEDIA_IMAGES.
            storage_camera = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.CAMERA
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            storage_camera = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };

        } else {
            // Below Android 11, the write permission is requested as well.
            storage_camera = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };

        }
    }

    // Checks all the permissions in one call
    public static boolean check_perm_granted_or_not(Context context) {
        // Stays true unless some permission is not granted; the loop checks every entry without
        // stopping early.
        boolean local_permissions_runtime = true;
        for (String perm : storage_camera) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED)
                local_permissions_runtime = false;

        }
        return local_permissions_runtime;
    }
}
