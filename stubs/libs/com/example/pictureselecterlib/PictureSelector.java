/*
 * Stand-in for the picture-selector module: starts PictureSelectorActivity on behalf of a
 * fragment. The fragment's onActivityResult then gets the request code with RESULT_OK and the
 * String extra "image_Path" (a file in the app's cache), or RESULT_CANCELED and no data.
 */
package com.example.pictureselecterlib;

import android.content.Intent;

import androidx.fragment.app.Fragment;

public class PictureSelector {
    private final Fragment fragment;
    private final int requestCode;

    private PictureSelector(Fragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Fragment fragment, int requestCode) {
        return new PictureSelector(fragment, requestCode);
    }

    /** Picks a picture; with crop it is cut to aspectX:aspectY and scaled to outWidth x outHeight. */
    public void selectPicture(boolean crop, int outWidth, int outHeight, int aspectX, int aspectY) {
        Intent intent = new Intent(fragment.getActivity(), PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_CROP, crop)
                .putExtra(PictureSelectorActivity.EXTRA_OUT_WIDTH, outWidth)
                .putExtra(PictureSelectorActivity.EXTRA_OUT_HEIGHT, outHeight)
                .putExtra(PictureSelectorActivity.EXTRA_ASPECT_X, aspectX)
                .putExtra(PictureSelectorActivity.EXTRA_ASPECT_Y, aspectY);
        fragment.startActivityForResult(intent, requestCode);
    }
}
