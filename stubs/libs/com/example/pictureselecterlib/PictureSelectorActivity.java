/*
 * Stand-in for the picture-selector module: opens the system picture picker (ACTION_GET_CONTENT,
 * else ACTION_PICK, image/*), copies the chosen picture into the app's cache (cropped and scaled
 * when asked) and answers RESULT_OK with the file path in the extra "image_Path". A cancelled or
 * unreadable pick answers RESULT_CANCELED.
 */
package com.example.pictureselecterlib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectorActivity extends Activity {
    private static final String EXTRA_IMAGE_PATH = "image_Path";
    static final String EXTRA_CROP = "crop";
    static final String EXTRA_OUT_WIDTH = "outWidth";
    static final String EXTRA_OUT_HEIGHT = "outHeight";
    static final String EXTRA_ASPECT_X = "aspectX";
    static final String EXTRA_ASPECT_Y = "aspectY";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        try {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        .setType("image/*"), REQUEST_PICK);
            } catch (ActivityNotFoundException e2) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data != null ? data.getData() : null;
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
            Bitmap bitmap = null;
            if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            try (OutputStream out = new FileOutputStream(file)) {
                if (bitmap != null) {
                    crop(bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, file.getAbsolutePath()));
        } catch (IOException | SecurityException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /** Cuts the centre to the asked aspect ratio and scales it to the asked size. */
    private Bitmap crop(Bitmap source) {
        int outWidth = getIntent().getIntExtra(EXTRA_OUT_WIDTH, source.getWidth());
        int outHeight = getIntent().getIntExtra(EXTRA_OUT_HEIGHT, source.getHeight());
        int aspectX = getIntent().getIntExtra(EXTRA_ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(EXTRA_ASPECT_Y, 0);
        if (aspectX <= 0 || aspectY <= 0) {
            aspectX = outWidth;
            aspectY = outHeight;
        }
        int width = source.getWidth();
        int height = width * aspectY / aspectX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * aspectX / aspectY;
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        return Bitmap.createScaledBitmap(cut, outWidth, outHeight, true);
    }
}
