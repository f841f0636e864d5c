/*
 * Hands each new page list of credit packs to the wallet's credits adapter.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.smile.android.fragments.WalletFragment;

public final class CreditsObserver implements Observer {
    public final WalletFragment.CreditsAdapter adapter;
    public final int kind;

    public CreditsObserver(WalletFragment.CreditsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object list) {
        adapter.submitList((s2.c0_2) list);
    }
}
