/*
 * The signed-in user's wallet balance, in credits.
 */
package com.smile.android.data.models;

public class Balance {
    public int balance;
}
