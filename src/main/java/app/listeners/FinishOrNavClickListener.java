/*
 * Click handler with four actions chosen by kind. Kinds 0 and 1 finish the payment or the
 * suggestions activity, kind 2 opens a clip's call-to-action link through the main activity, and
 * any other kind has a profile fragment request a follow. The target is cast to the type its kind
 * expects.
 */
package app.listeners;

import android.view.View;

import com.smile.android.activities.MainActivity;
import com.smile.android.activities.PaymentActivity;
import com.smile.android.activities.SuggestionsActivity;
import com.smile.android.fragments.ProfileFragment;

import app.ui2.ClipFragment;

public final class FinishOrNavClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FinishOrNavClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:

                PaymentActivity activity = (PaymentActivity) this.target;
                activity.finish();
                break;

            case 1:

                SuggestionsActivity suggestionsActivity = (SuggestionsActivity) this.target;
                suggestionsActivity.finish();
                break;

            case 2:

                ClipFragment clip = (ClipFragment) this.target;
                ((MainActivity) clip.requireActivity()).openLink(clip.clip.ctaLink, null, false);
                break;

            default:
                ProfileFragment profile = (ProfileFragment) this.target;
                // requestFollow is always called with true from this listener.
                profile.requestFollow(true);
        }
    }
}
