/*
 * One click listener class serves several fragments, chosen by kind: kind 1 opens the gift sheet
 * for a clip, and any kind other than 0 and 1 calls requestFollow(false) on a ProfileFragment. The
 * target is stored as Object and cast on each click, so the kind and the fragment type given to
 * the constructor must match.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.listeners.CartCheckoutClickListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Clip;
import com.smile.android.fragments.ProfileFragment;

import java.util.Objects;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(Fragment fragment, int i) {
        this.kind = i;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                GiftBottomSheetFragment giftFragment = (GiftBottomSheetFragment) this.target;
                Objects.requireNonNull(giftFragment);
                return;
            }
            case 1: {
                ClipFragment clipFragment = (ClipFragment) this.target;
                // Logged-out users are sent to the login screen instead of getting the gift sheet.
                if (clipFragment.session.isLoggedIn()) {
                    // Playback is paused first so the clip stops while the gift sheet is in use.
                    if (clipFragment.player.isPlaying()) {
                        clipFragment.pausePlayer();
                    }
                    MainActivity activity = (MainActivity) clipFragment.requireActivity();
                    Clip clip = clipFragment.clip;
                    View giftSheet = activity.findViewById(R.id.gift_sheet);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(giftSheet);
                    // The send button gets a fresh CartCheckoutClickListener on every click,
                    // replacing the previous one, so sending always refers to the clip whose gift
                    // button was pressed last. The sheet is looked up in the activity, which must
                    // be a MainActivity.
                    giftSheet.findViewById(R.id.send).setOnClickListener(new CartCheckoutClickListener(activity, behavior, clip, 1));
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setDraggable(false);
                } else {
                    ((MainActivity) clipFragment.requireActivity()).showLogin();
                }
                return;
            }
            default: {
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                profileFragment.requestFollow(false);
                return;
            }
        }
    }
}
