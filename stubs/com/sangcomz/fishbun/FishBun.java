// Stand-in for FishBun (com.sangcomz:fishbun): the builder members our screens call. The album hands the
// pick over to the system's image picker; the look and limit options are taken and not used, as that picker
// returns one image. The result (request code 27) holds the picked Uri in a list under "intent_path".
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.util.ArrayList;

public class FishBun {
    private final Activity activity;
    private final Fragment fragment;

    private FishBun(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static FishBun with(Activity activity) {
        return new FishBun(activity, null);
    }

    public static FishBun with(Fragment fragment) {
        return new FishBun(null, fragment);
    }

    public FishBun setImageAdapter(GlideAdapter adapter) {
        return this;
    }

    public FishBun setActionBarColor(int color) {
        return this;
    }

    public FishBun setActionBarColor(int color, int statusBarColor) {
        return this;
    }

    public FishBun setAlbumThumbnailSize(int size) {
        return this;
    }

    public FishBun setMaxCount(int count) {
        return this;
    }

    public FishBun setMinCount(int count) {
        return this;
    }

    public FishBun setCamera(boolean camera) {
        return this;
    }

    public FishBun hasCameraInPickerPage(boolean camera) {
        return this;
    }

    public FishBun exceptMimeType(ArrayList<MimeType> types) {
        return this;
    }

    public FishBun textOnImagesSelectionLimitReached(String text) {
        return this;
    }

    public FishBun textOnNothingSelected(String text) {
        return this;
    }

    public FishBun setReachLimitAutomaticClose(boolean close) {
        return this;
    }

    public void startAlbum() {
        if (fragment != null) {
            fragment.startActivityForResult(new Intent(fragment.requireContext(), AlbumActivity.class), 27);
        } else {
            activity.startActivityForResult(new Intent(activity, AlbumActivity.class), 27);
        }
    }
}
