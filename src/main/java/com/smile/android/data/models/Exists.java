/*
 * The reply to a login code request: whether an account already exists for the email or phone.
 */
package com.smile.android.data.models;

public class Exists {
    public boolean exists;
}
