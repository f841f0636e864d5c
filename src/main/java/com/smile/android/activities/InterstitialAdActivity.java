/*
 * Full-screen ad from the server's own advertisements: shows the ad image (image extra); tapping
 * it opens the ad's link (link extra) and the close button dismisses the ad.
 */
package com.smile.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.smile.android.R;

import contexts.ContextWrapping;

public class InterstitialAdActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ad);
        String image = getIntent().getStringExtra("image");
        String link = getIntent().getStringExtra("link");
        ImageView imageView = findViewById(R.id.image);
        Glide.with(this).load(image).into(imageView);
        imageView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(link)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextWrapping.wrap(newBase));
    }
}
