/*
 * Acts as the load target for the splash image: a(Drawable) sets imageLoaded on the SplashActivity
 * view model and calls scheduleProceed, and it never uses the drawable itself.
 */
package com.smile.android.activities;

import android.graphics.drawable.Drawable;

public class SplashLoadTarget extends f3.b_2 {
    public final SplashActivity.SplashImageLoader owner;

    public SplashLoadTarget(SplashActivity.SplashImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void a(Drawable result) {
        owner.splashActivity.viewModel.imageLoaded = true;
        owner.splashActivity.scheduleProceed();
    }
}
