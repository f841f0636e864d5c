/*
 * Adapts one object to several listener interfaces, each callback casting the stored target to the
 * type it expects and acting on it. Text edits are copied into an edit fragment's clip state, and
 * playback state is pushed to a player listener. A banner view replaces the banner container's
 * contents, and a pull-to-refresh invalidates the grid's current clip source. A queued task
 * reports active items, and paged lists go to one of two adapters. Only onChanged reads kind; the
 * other callbacks depend only on target's runtime type.
 */
package app.wiring;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.ClipGridFragment;
import com.smile.android.fragments.DiscoverFragment;
import com.smile.android.fragments.EditClipFragment;

import app.paging.ClipDataSource;
import app.ui2.GiftBottomSheetFragment;

import ads.BannerAd;

import callbacks.ValueCallback;

import editing.TextChangeEvent;

import items.Item;

import java.util.Objects;

import paging.PagedList;

import playback.PlaybackSnapshot;
import playback.PlayerControl;
import playback.PlayerEngine;

import tasks.TaskQueue;

import util.ListenerList;

public final class FragmentCallback implements TaskQueue.Task, ListenerList.Event, BannerAd.BannerListener, SwipeRefreshLayout.OnRefreshListener, Observer, ValueCallback { public final int kind;

    /**
     * Cast anew by every callback, so an instance must only be registered for callbacks whose
     * expected type matches; otherwise the cast throws ClassCastException.
     */
    public final Object target;
  public FragmentCallback(Object object, int i) {
      this.kind = i;
    this.target = object;
  }

   @Override
   public final void onTextChanged(Object obj) {
        EditClipFragment editClipFragment = (EditClipFragment) this.target;
        TextChangeEvent textChangeEvent = (TextChangeEvent) obj;
        Objects.requireNonNull(editClipFragment);
        Editable editable = textChangeEvent.editable;
        // A null editable stores null as the clip text.
        editClipFragment.viewModel.description = editable != null ? editable.toString() : null;
   }

   @Override
    public final void onResult(Object obj) {
        ((PlayerControl.Listener) obj).onStateChanged(PlayerEngine.stateOf((PlaybackSnapshot) this.target));
    }

    @Override
    public final void onBannerLoaded(View view) {
        MainActivity mainActivity = (MainActivity) this.target;
        LinearLayout linearLayout = (LinearLayout) mainActivity.findViewById(R.id.banner);
        // Clearing first keeps a single banner in the container; each call swaps the old view for
        // the new one.
        linearLayout.removeAllViews();
        linearLayout.addView(view);
    }

    @Override
    public final void onRefresh() {
        ClipDataSource clipDataSource = ((ClipGridFragment) this.target).viewModel.dataSource.source.getValue();
        // No data source yet means there is nothing to invalidate, so the refresh does nothing.
        if (clipDataSource != null) {
            clipDataSource.tracker.invalidate();
        }
    }

    @Override
    public final Object execute() {
        Dependencies dependencies = (Dependencies) this.target;
            // Each active item is reported with reason 1; ActionRunnable kind 0 is what queues
            // this task.
            for (Item item : dependencies.store.getActiveItems()) {
                dependencies.callback.onItemStateChanged(item, 1);
            }
        return null;
    }

    // kind 4 feeds the discover adapter, every other kind the gift adapter.
    @Override
    public final void onChanged(Object obj) {
        PagedList pagedList;
        switch (this.kind) {
            case 4:
                DiscoverFragment.SectionAdapter sectionAdapter = (DiscoverFragment.SectionAdapter) this.target;
                pagedList = (PagedList) obj;
                sectionAdapter.differ.submitList(pagedList);
                return;
                default:
                    ((GiftBottomSheetFragment.GiftItemAdapter) this.target).differ.submitList((PagedList) obj);
                    return;
        }
    }
}
