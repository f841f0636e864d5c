/*
 * Stand-in for the ad measurement SDK's weak view reference under a renamed name (ad SDK, not
 * served).
 */
package views;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
