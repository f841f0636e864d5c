/*
 * After a notifications update, a non-null successful response calls source.b.a() on the current
 * NotificationDataSource and counts the unread notifications again for the tab's badge. A null or
 * unsuccessful response, and any failure in d, does nothing.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import com.smile.android.activities.MainActivity;

import app.paging.NotificationDataSource;

import jp.d0;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class NotificationsUpdateCallback implements d_2<d0> {
    public final NotificationsFragment fragment;

    public NotificationsUpdateCallback(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void i(b_2<d0> call, @Nullable a0_2<d0> response) {
        if (response != null && response.a()) {
            NotificationDataSource source = fragment.viewModel.pagedList.source.getValue();
            // A null source means the paged list has not created one yet, so the call is skipped
            // without error.
            if (source != null) {
                source.b.a();
            }
            MainActivity activity = (MainActivity) fragment.getActivity();
            if (activity != null) {
                activity.session.loadUnread();
            }
        }
    }

    @Override
    public void d(b_2<d0> call, Throwable t) {
    }
}
