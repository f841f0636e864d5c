/*
 * API callback for a paginated promotions fetch. On a successful response it records the current
 * time under the promotions_seen_until preference. If the page holds any promotions and the
 * activity's lifecycle is at least RESUMED, it then shows a PromotionsDialogFragment with the
 * promotions as an argument. Failures and unsuccessful responses do nothing.
 */
package app.listeners;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Promotion;
import com.smile.android.data.models.Wrappers;

import java.util.ArrayList;
import java.util.List;

import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;
import prefs.AppPreferences;
import app.ui2.PromotionsDialogFragment;

public class PromotionsFetchCallback implements ApiCallback<Wrappers.Paginated<Promotion>> {
    public final MainActivity activity;

    public PromotionsFetchCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiCall<Wrappers.Paginated<Promotion>> call, Throwable t) {
    }

    @Override
    public void onResponse(ApiCall<Wrappers.Paginated<Promotion>> call, ApiResponse<Wrappers.Paginated<Promotion>> response) {

        if (response != null && response.isSuccessful()) {

            // mark time we fetched
            AppPreferences.putLong("promotions_seen_until", System.currentTimeMillis());
            // An empty list still leaves the timestamp saved but shows no dialog.
            List<Promotion> promotions = response.body.data;

            if (!promotions.isEmpty()) {
                // The timestamp is written before this check, so it is recorded even when the
                // activity is below RESUMED and the dialog is skipped.
                if (((LifecycleRegistry) activity.getLifecycle()).getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    Bundle args = new Bundle();
                    // The promotions are copied into an ArrayList because putParcelableArrayList
                    // takes that type, under the "promotions" key.
                    args.putParcelableArrayList("promotions", new ArrayList<>(promotions));
                    PromotionsDialogFragment dialog = new PromotionsDialogFragment();
                    dialog.setArguments(args);
                    dialog.show(activity.getSupportFragmentManager(), null);
                }
            }
        }
    }
}
