/*
 * Stand-in for Play Core's ReviewManager (Play in-app review, not served): there is no Play Store
 * here, so the review info comes at once and the review flow shows nothing and finishes at once.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import dg.p;

public class ReviewManager {
    public p requestReviewFlow() {
        return new p(new ReviewInfo());
    }

    public p launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new p(null);
    }
}
