/*
 * Callback for a call with body type d0. When response.a() is true, i makes the messages fragment
 * reload its thread. d does nothing.
 */
package app.ui2;

import com.smile.android.fragments.MessagesFragment;
import jp.d0;
import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class MessagesLoadCallback implements d_2<d0> {
    public final MessagesFragment fragment;

    @Override
    public void d(b_2<d0> call, Throwable t) {
    }

    @Override
    public void i(b_2<d0> call, a0_2<d0> response) {
        // A null response, or one where a() is false, leaves the thread as it is.
        if (response != null && response.a()) {
            this.fragment.loadThread();
        }
    }

    public MessagesLoadCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }
}
