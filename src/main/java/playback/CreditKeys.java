/* Tells credit packs apart across page updates by their ids. */
package playback;

import com.smile.android.data.models.Credit;

import app.ui.KeyedDiffCallback.KeyExtractor;

public final class CreditKeys implements KeyExtractor<Credit> {
    public static final CreditKeys INSTANCE = new CreditKeys();

    @Override
    public Object extractKey(Credit credit) {
        return credit.id;
    }
}
