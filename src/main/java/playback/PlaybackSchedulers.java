/* Maps the credit-pack data source currently in use to its load state (IO), for the wallet's loading view. */
package playback;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.CreditDataSource;
import app.ui.LoadState;

public final class PlaybackSchedulers {
    public static final Function<CreditDataSource, LiveData<LoadState>> IO = source -> source.loadState;

    private PlaybackSchedulers() {
    }
}
