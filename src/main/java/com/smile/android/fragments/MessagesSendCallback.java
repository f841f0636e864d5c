/*
 * Follows up a sent message for MessagesFragment. A non-null successful response calls
 * source.b.a() on the current MessageDataSource, if there is one, and sets
 * activityViewModel.refreshThreads. Failures in d are ignored.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import app.paging.MessageDataSource;

import jp.d0;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class MessagesSendCallback implements d_2<d0> {
    public final MessagesFragment fragment;

    public MessagesSendCallback(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void i(b_2<d0> call, @Nullable a0_2<d0> response) {
        if (response != null && response.a()) {
            MessageDataSource source = fragment.viewModel.repository.source.getValue();
            // The source is null until the paged list creates one; refreshThreads is still set in
            // that case.
            if (source != null) {
                source.b.a();
            }
            fragment.activityViewModel.refreshThreads = true;
        }
    }

    @Override
    public void d(b_2<d0> call, Throwable t) {
    }
}
