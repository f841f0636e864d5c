/*
 * Stores a fetched user in ProfileFragment's profileViewModel. Status 200 publishes the user, sets
 * activityViewModel.loading to false and then sets LOADED. Any other code, a null response (code
 * -1) or a failure in d sets ERROR.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import app.ui.LoadState;

import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class ProfileLoadCallback implements d_2<Wrappers.Single<User>> {
    public final ProfileFragment fragment;

    public ProfileLoadCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void i(b_2<Wrappers.Single<User>> call, @Nullable a0_2<Wrappers.Single<User>> response) {
        int code = response != null ? response.a.M : -1;
        // Code is 200 only when the response is non-null, so response.b is reached only then.
        // activityViewModel.loading is left unchanged on the error paths.
        if (code == 200) {
            User user = response.b.data;
            fragment.profileViewModel.user.postValue(user);
            fragment.activityViewModel.loading = false;
            fragment.profileViewModel.loadState.postValue(LoadState.LOADED);
        } else {
            fragment.profileViewModel.loadState.postValue(LoadState.ERROR);
        }
    }

    @Override
    public void d(b_2<Wrappers.Single<User>> call, Throwable t) {
        fragment.profileViewModel.loadState.postValue(LoadState.ERROR);
    }
}
