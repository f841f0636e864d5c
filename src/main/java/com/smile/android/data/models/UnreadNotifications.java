/*
 * The number of notifications the signed-in user has not read yet.
 */
package com.smile.android.data.models;

public class UnreadNotifications {
    public int count;
}
