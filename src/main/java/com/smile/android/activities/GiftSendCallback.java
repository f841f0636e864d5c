/*
 * Handles the outcome of a gift-sending request for MainActivity; i() gets a response or null, d()
 * gets a Throwable, and both call progressHud.a() first. On success it clears the view model's
 * items and count and calls b.a() on the factory's current data source if there is one. It then
 * plays a five-second fading, growing image of the selected gift over the celebration view, may
 * vibrate, and shows a sent toast. A 422 shows the first errors.items message instead, and every
 * other outcome shows a generic error toast.
 */
package com.smile.android.activities;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.Toast;

import app.listeners.HideViewRunnable;
import androidx.lifecycle.Lifecycle;

import com.smile.android.R;
import com.smile.android.data.models.Balance;
import com.smile.android.data.models.Wrappers;

import oq.a0_2;

import org.json.JSONArray;
import org.json.JSONObject;

import app.paging.ItemDataSource;
import app.drm.ViewRunnable;

public class GiftSendCallback implements oq.d_2<Wrappers.Single<Balance>> {

    public final MainActivity activity;
    public final com.kaopiz.kprogresshud.KProgressHUD progressHud;

    public GiftSendCallback(MainActivity activity, com.kaopiz.kprogresshud.KProgressHUD progressHud) {
        this.activity = activity;
        this.progressHud = progressHud;
    }

    @Override
    public void i(oq.b_2<Wrappers.Single<Balance>> call, a0_2<Wrappers.Single<Balance>> r) {
        // A null response maps to -1, which matches no branch and so ends in the unknown-error
        // toast.
        int status = r != null ? r.a.M : -1;
        progressHud.a();

        int message;

        if (r != null && r.a()) {
            // reset the loaded items and the current data source
            activity.cartViewModel.quantities.clear();
            activity.cartViewModel.totalPrice.setValue(0);

            ItemDataSource dataSource = activity.cartViewModel.sourceFactory.source.getValue();
            if (dataSource != null) {
                dataSource.b.a();
            }

            // play celebration
            ImageView celebration = activity.findViewById(R.id.celebration);

            // GIFs and still images take separate request chains, and both load selectedItem.image
            // into the celebration view.
            if (activity.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                if (activity.selectedItem.isGif()) {
                    com.bumptech.glide.RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> gifRequest = com.bumptech.glide.Glide.with(activity).asGif();
                    gifRequest.load(activity.selectedItem.image);
                    gifRequest.into(celebration);
                } else {
                    com.bumptech.glide.Glide.with(activity).load(activity.selectedItem.image).into(celebration);
                }
            }

            // The previous run ends at alpha 0 and scale 2.25, so without this reset a second gift
            // would start invisible and grow from 2.25 to 3.5.
            celebration.setAlpha(1f);
            celebration.setScaleX(1f);
            celebration.setScaleY(1f);

            // scaleXBy and scaleYBy add to the current scale, so from 1 the view grows to 2.25
            // while fading out over 5000 ms.
            celebration
                    .animate()
                    .alpha(0f)
                    .scaleXBy(1.25f)
                    .scaleYBy(1.25f)
                    .setDuration(5000)
                    .withStartAction(new ViewRunnable(celebration, 2))
                    .withEndAction(new HideViewRunnable(celebration))
                    .start();

            // vibrations
            if (activity.getResources().getBoolean(R.bool.haptic_feedback_enabled)) {
                Vibrator v = (Vibrator) activity.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);

                // API 26 and later take a VibrationEffect, and older releases use the plain
                // duration overload; both vibrate for 100 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    v.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    v.vibrate(100);
                }
            }

            message = R.string.gift_sent_message;
        } else {
            // The error body is read only for a 422 while the lifecycle state is at least RESUMED;
            // a 422 in any other state falls through to the unknown-error toast.
            if (status == 422 && activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                try {
                    String string = r.c.k();
                    final JSONObject errorJson = new JSONObject(string);

                    if (errorJson.has("errors")) {
                        // show the first item error to the user
                        final JSONObject errors = errorJson.getJSONObject("errors");

                        if (errors.has("items")) {
                            final JSONArray items = errors.getJSONArray("items");

                            Toast.makeText(activity, items.getString(0), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } catch (Exception ignored) {
                }

                // A 422 whose body lacks errors.items or fails to parse falls through to the
                // unknown-error toast.
            }

            message = R.string.error_unknown;
        }

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void d(oq.b_2<Wrappers.Single<Balance>> call, Throwable t) {
        progressHud.a();
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
