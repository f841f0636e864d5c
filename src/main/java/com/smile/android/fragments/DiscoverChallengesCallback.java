/*
 * Passes a page of challenges to DiscoverFragment's viewModel. A non-null successful response
 * publishes the list from response.b.data and then sets LOADED. A null or unsuccessful response,
 * or a failure in d, sets ERROR and leaves the earlier challenges in place.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import app.ui.LoadState;

import com.smile.android.data.models.Challenge;
import com.smile.android.data.models.Wrappers;

import java.util.List;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class DiscoverChallengesCallback implements d_2<Wrappers.Paginated<Challenge>> {
    public final DiscoverFragment fragment;

    public DiscoverChallengesCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void i(b_2<Wrappers.Paginated<Challenge>> call, @Nullable a0_2<Wrappers.Paginated<Challenge>> response) {
        if (response != null && response.a()) {
            List<Challenge> challenges = response.b.data;
            // Only the data list is kept; the other fields of the paginated wrapper are not used
            // here.
            fragment.viewModel.challenges.postValue(challenges);
            fragment.viewModel.loadState.postValue(LoadState.LOADED);
        } else {
            fragment.viewModel.loadState.postValue(LoadState.ERROR);
        }
    }

    @Override
    public void d(b_2<Wrappers.Paginated<Challenge>> call, Throwable t) {
        fragment.viewModel.loadState.postValue(LoadState.ERROR);
    }
}
