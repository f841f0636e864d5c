/*
 * Handles the response to a call about the given user for ProfileFragment. A non-null successful
 * response sets user.blocking to false, publishes that same user object again and opens the chat.
 * Failures are ignored.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import com.smile.android.data.models.User;

import jp.d0;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class ProfileBlockCallback implements d_2<d0> {
    public final ProfileFragment fragment;
    public final User user;

    public ProfileBlockCallback(ProfileFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void i(b_2<d0> call, @Nullable a0_2<d0> response) {
        if (response != null && response.a()) {
            // The user object is changed in place and then passed to profileViewModel.user again,
            // so observers get the updated flag.
            user.blocking = false;
            fragment.profileViewModel.user.postValue(user);
            fragment.openChat();
        }
    }

    @Override
    public void d(b_2<d0> call, Throwable t) {
    }
}
