/*
 * Fills EditClipFragment's viewModel with a fetched clip. A non-null successful response sets clip
 * and then LOADED. A null or failed response, or a failure passed to d, sets ERROR and leaves clip
 * as it was.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import app.ui.LoadState;

import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Wrappers;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class EditClipLoadCallback implements d_2<Wrappers.Single<Clip>> {
    public final EditClipFragment fragment;

    public EditClipLoadCallback(EditClipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void i(b_2<Wrappers.Single<Clip>> call, @Nullable a0_2<Wrappers.Single<Clip>> response) {
        if (response != null && response.a()) {
            Clip clip = response.b.data;
            // The clip is set before LOADED, so anything reacting to the state sees the loaded
            // clip.
            fragment.viewModel.clip.setValue(clip);
            fragment.viewModel.loadState.setValue(LoadState.LOADED);
        } else {
            fragment.viewModel.loadState.setValue(LoadState.ERROR);
        }
    }

    @Override
    public void d(b_2<Wrappers.Single<Clip>> call, Throwable t) {
        fragment.viewModel.loadState.setValue(LoadState.ERROR);
    }
}
