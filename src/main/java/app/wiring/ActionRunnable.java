/*
 * Runnable that picks one of three actions by kind: queueing the active-item report on a
 * Dependencies queue, calling g(false) on a player UI component, or telling an ad adapter's
 * listener that the ad expanded.
 */
package app.wiring;

import com.mopub.mobileads.AdAdapter;
import com.mopub.mobileads.AdLifecycleListener;

public final class ActionRunnable implements Runnable { public final int kind;

    public final Object target;
  public ActionRunnable(Object object, int i) {
      this.kind = i;
    this.target = object;
  }

  @Override
    public final void run() {
    switch (this.kind) {
      case 0:
              ((Dependencies) this.target).queue.run(new FragmentCallback((Dependencies) this.target, 0));
        return;
      case 1:
              com.google.android.exoplayer2.ui.b_2 uiComponent = (com.google.android.exoplayer2.ui.b_2) this.target;
        int i = com.google.android.exoplayer2.ui.b_2.z0;
              uiComponent.g(false);
        return;
      default:
              AdLifecycleListener.InteractionListener interactionListener = ((AdAdapter) this.target).R;
              // With no listener registered the run does nothing.
              if (interactionListener != null) {
                  interactionListener.onAdExpanded();
                  return;
              }
              return;
    }
  }
}
