/* Maps the credit-pack data source currently in use to its load state, for the wallet's loading view. */
package playback;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.CreditDataSource;
import app.ui.LoadState;

public final class CreditLoadStates {
    public static final Function<CreditDataSource, LiveData<LoadState>> LOAD_STATE_GETTER = source -> source.loadState;

    private CreditLoadStates() {
    }
}
