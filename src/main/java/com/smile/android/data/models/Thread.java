/*
 * A chat thread with another user, with its latest message (null while empty).
 */
package com.smile.android.data.models;

public class Thread {
    public int id;
    public User user;
    public Message latest;
}
