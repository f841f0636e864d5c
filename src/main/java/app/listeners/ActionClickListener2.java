/*
 * Dispatches a click to one of three actions picked by the type given at construction, with target
 * and extra cast to whatever that case expects. Type 0 hands the stored User to the chat events'
 * onUserSelected. Type 1 collapses a BottomSheetBehavior and then shares to Facebook through
 * MainActivity. Any other type forwards the stored FilterType to the adapter's filter listener.
 */
package app.listeners;

import android.view.View;

import app.ui.FilterAdapter;
import app.ui.FilterType;
import app.ui.ShareTarget;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.ChatEvents;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

import java.util.Objects;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;

    public final Object target;
    public final Object extra;

    public ActionClickListener2(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // The casts below are unchecked, so a target or extra that doesn't match its type's case
        // throws ClassCastException at click time, not at construction.
        switch (this.type) {
            case 0:
                ChatEvents.UserSelectListener userSelectListener = (ChatEvents.UserSelectListener) this.target;
                User user = (User) this.extra;
                userSelectListener.chatEvents.onUserSelected(user);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.extra;
                Objects.requireNonNull(mainActivity);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mainActivity.shareTo(ShareTarget.FACEBOOK);
                return;
            // Every type other than 0 and 1 lands here.
            default:
                FilterAdapter filterAdapter = (FilterAdapter) this.target;
                FilterType filterType = (FilterType) this.extra;
                FilterAdapter.OnFilterSelectedListener onFilterSelectedListener = filterAdapter.listener;
                // If the adapter's listener was never set, the click does nothing.
                if (onFilterSelectedListener != null) {
                    onFilterSelectedListener.onFilterSelected(filterType);
                    return;
                }
                return;
        }
    }
}
