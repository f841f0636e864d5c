/*
 * Stand-in for Play Billing's BillingFlowParams under its obfuscated name: the parameters of one
 * purchase flow, filled field by field by the caller.
 */
package a4;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class d_2 {
    /** Set when the first product names its package. */
    public boolean a;
    /** Obfuscated account id. */
    public String b;
    /** Old purchase token being replaced. */
    public String c;
    /** Obfuscated profile id. */
    public String d;
    /** Proration mode. */
    public int e;
    /** The products to buy. */
    public ArrayList<SkuDetails> f;
    /** Whether the purchase is a VR purchase. */
    public boolean g;
}
