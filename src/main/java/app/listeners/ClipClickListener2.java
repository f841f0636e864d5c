/*
 * Handles two kinds of click by the type given at construction. Type 0 collapses the share
 * sheet's BottomSheetBehavior and shares to Twitter through MainActivity. Any other type opens a
 * tapped clip from the discover list through MainActivity.openClip.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Clip;
import com.smile.android.fragments.DiscoverFragment;

import app.ui.ShareTarget;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Listens to click events on list items.
 */
public final class ClipClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public ClipClickListener2(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.extra;
                Objects.requireNonNull(mainActivity);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mainActivity.shareTo(ShareTarget.TWITTER);
                return;
            default:
                DiscoverFragment.ClipAdapter clipAdapter = (DiscoverFragment.ClipAdapter) this.target;
                Clip clip = (Clip) this.extra;
                DiscoverFragment discoverFragment = clipAdapter.discoverFragment;
                int id = clip.id;
                int section = clipAdapter.sectionId;
                Objects.requireNonNull(discoverFragment);
                // The adapter's section number is wrapped in a one-element list under "sections",
                // so the opened clip gets only the section it was tapped in. For example, a clip
                // in section 3 gives sections = [3] alongside its id.
                ArrayList<Integer> arrayList = new ArrayList<>();
                arrayList.add(Integer.valueOf(section));
                Bundle bundle = new Bundle();
                bundle.putIntegerArrayList("sections", arrayList);
                Context activity = discoverFragment.requireActivity();
                ((MainActivity) activity).openClip(id, bundle);
                return;
        }
    }
}
