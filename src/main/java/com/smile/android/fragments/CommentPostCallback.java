/*
 * Handles the result of posting a comment for CommentsFragment. On status 200 it calls
 * source.b.a() on the current CommentDataSource. On every path, failures included, it dismisses
 * the progress HUD it was given.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import com.kaopiz.kprogresshud.KProgressHUD;

import app.paging.CommentDataSource;

import jp.d0;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class CommentPostCallback implements d_2<d0> {
    public final CommentsFragment fragment;
    public final KProgressHUD progressDialog;

    public CommentPostCallback(CommentsFragment fragment, KProgressHUD progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void i(b_2<d0> call, @Nullable a0_2<d0> response) {
        int code = response != null ? response.a.M : -1;
        // Only exactly 200 counts. Other codes, and a null response (code -1), skip the source
        // call but still reach the HUD dismissal.
        if (code == 200) {
            CommentDataSource source = fragment.viewModel.dataSource.dataSourceLiveData.getValue();
            // The paged list may not have created a source yet, in which case that call is
            // skipped.
            if (source != null) {
                source.b.a();
            }
        }
        progressDialog.a();
    }

    @Override
    public void d(b_2<d0> call, Throwable t) {
        progressDialog.a();
    }
}
