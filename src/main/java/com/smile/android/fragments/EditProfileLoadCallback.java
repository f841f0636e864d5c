/*
 * Loads the user being edited into EditProfileFragment's viewModel. A non-null successful response
 * stores the user from response.b.data and then sets LOADED. A null or unsuccessful response, or
 * any failure reaching d, sets ERROR without touching user.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import app.ui.LoadState;

import com.smile.android.data.models.User;
import com.smile.android.data.models.Wrappers;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class EditProfileLoadCallback implements d_2<Wrappers.Single<User>> {
    public final EditProfileFragment fragment;

    public EditProfileLoadCallback(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void i(b_2<Wrappers.Single<User>> call, @Nullable a0_2<Wrappers.Single<User>> response) {
        if (response != null && response.a()) {
            User user = response.b.data;
            // The user is written first, so an observer of LOADED finds it already present.
            fragment.viewModel.user.setValue(user);
            fragment.viewModel.loadState.setValue(LoadState.LOADED);
        } else {
            fragment.viewModel.loadState.setValue(LoadState.ERROR);
        }
    }

    @Override
    public void d(b_2<Wrappers.Single<User>> call, Throwable t) {
        fragment.viewModel.loadState.setValue(LoadState.ERROR);
    }
}
