/*
 * Takes the single-song fetch for ClipGridFragment and writes the outcome into its viewModel; i
 * handles a delivered response and d a thrown failure. A non-null successful response stores the
 * song and sets LOADED. A null or unsuccessful response, or any failure, sets ERROR and leaves
 * song unchanged.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import app.ui.LoadState;

import com.smile.android.data.models.Song;
import com.smile.android.data.models.Wrappers;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class ClipGridLoadCallback implements d_2<Wrappers.Single<Song>> {
    public final ClipGridFragment fragment;

    public ClipGridLoadCallback(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void i(b_2<Wrappers.Single<Song>> passedCall, @Nullable a0_2<Wrappers.Single<Song>> response) {
        if (response != null && response.a()) {
            Song song = response.b.data;
            // The song is published before LOADED, so observers of the state find the song already
            // set.
            fragment.viewModel.song.postValue(song);
            fragment.viewModel.loadState.postValue(LoadState.LOADED);
        } else {
            fragment.viewModel.loadState.postValue(LoadState.ERROR);
        }
    }

    @Override
    public void d(b_2<Wrappers.Single<Song>> call, Throwable t) {
        fragment.viewModel.loadState.postValue(LoadState.ERROR);
    }
}
