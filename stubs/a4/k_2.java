/*
 * Stand-in for Play Billing's table of ready-made results under its obfuscated name: e answers a
 * query without a product type, j a client that is not connected.
 */
package a4;

import app.internal.FlowResultCode;

public final class k_2 {
    public static final e_2 e = FlowResultCode.DEVELOPER_ERROR;
    public static final e_2 j = FlowResultCode.SERVICE_DISCONNECTED;
}
