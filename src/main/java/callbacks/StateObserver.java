/*
 * Keeps the discover screen's challenges load state observed while its view lives; the state
 * itself is read by onResume, so a change needs no further action here.
 */
package callbacks;

import androidx.lifecycle.Observer;

import app.ui.LoadState;

public final class StateObserver implements Observer<LoadState> {
    public static final StateObserver INSTANCE = new StateObserver();

    @Override
    public void onChanged(LoadState state) {
    }
}
