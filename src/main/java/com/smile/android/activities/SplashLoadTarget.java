/*
 * Animation callback of the splash logo: when the animation ends, onAnimationEnd sets imageReady
 * on the SplashActivity view model and calls scheduleProceed; it never uses the drawable itself.
 */
package com.smile.android.activities;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public class SplashLoadTarget extends Animatable2Compat.AnimationCallback {
    public final SplashActivity.SplashImageLoader owner;

    public SplashLoadTarget(SplashActivity.SplashImageLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Drawable result) {
        owner.splashActivity.viewModel.imageReady = true;
        owner.splashActivity.scheduleProceed();
    }
}
