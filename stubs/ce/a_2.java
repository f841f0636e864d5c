/*
 * Stand-in for Play Billing's logging helper under its obfuscated name: the level its log calls
 * read.
 */
package ce;

import billingsupport.BillingUtils;

public final class a_2 {
    public static final int a = BillingUtils.LOG_LEVEL;
}
