/*
 * Stand-in for the photo-viewer module: shows the picture handed to startAction full screen
 * (loaded with Glide); a tap closes it.
 */
package com.example.showphotolib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

public class PhotosDetailActivity extends AppCompatActivity {
    private static final String EXTRA_IMAGE_URL = "imageUrl";

    public static void startAction(Activity activity, String imageUrl) {
        activity.startActivity(new Intent(activity, PhotosDetailActivity.class).putExtra(EXTRA_IMAGE_URL, imageUrl));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView photo = new ImageView(this);
        photo.setBackgroundColor(Color.BLACK);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(photo);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE_URL)).into(photo);
    }
}
