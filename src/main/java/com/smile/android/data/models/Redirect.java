/*
 * The reply to a wallet recharge: the payment page URL to open.
 */
package com.smile.android.data.models;

public class Redirect {
    public String redirect;
}
