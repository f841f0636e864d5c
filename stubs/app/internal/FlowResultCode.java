/*
 * Stand-in for Play Billing's ready-made results: one BillingResult per outcome the purchase flow
 * reports without asking the store.
 */
package app.internal;

import a4.e_2;

public final class FlowResultCode {
    public static final e_2 OK = of(0, "");
    public static final e_2 SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final e_2 FEATURE_NOT_SUPPORTED = of(-2, "Client does not support extra params.");
    public static final e_2 SUBSCRIPTIONS_NOT_SUPPORTED = of(-2, "Client does not support subscriptions.");
    public static final e_2 MULTIPLE_SKUS_NOT_SUPPORTED = of(-2, "Client does not support multi-item purchases.");
    public static final e_2 OFFER_TOKEN_NOT_SUPPORTED = of(-2, "Client does not support offer_id_token.");
    public static final e_2 SERVICE_DISCONNECTED = of(-1, "Service connection is disconnected.");
    public static final e_2 SERVICE_UNAVAILABLE = of(2, "Service unavailable on device.");
    public static final e_2 BILLING_UNAVAILABLE = of(3, "Billing service unavailable on device.");
    public static final e_2 DEVELOPER_ERROR = of(5, "SKU type can't be empty.");
    public static final e_2 ERROR = of(6, "An internal error occurred.");

    /**
     * Fills both field pairs. The library's BillingResult is fixed once by its builder, but these
     * are public fields that can drift apart later.
     */
    public static e_2 of(int code, String message) {
        e_2 result = new e_2();
        result.a = code;
        result.b = message;
        result.responseCode = code;
        result.debugMessage = message;
        return result;
    }
}
