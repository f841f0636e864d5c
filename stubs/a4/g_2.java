/*
 * Stand-in for Play Billing's PurchasesUpdatedListener under its obfuscated name: told the result
 * of a purchase flow and the purchases it produced (none from this stand-in).
 */
package a4;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface g_2 {
    void t(e_2 result, List<Purchase> purchases);
}
