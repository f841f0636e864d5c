/*
 * Finishes a profile save for EditProfileFragment. A non-null successful response clears
 * viewModel.pendingRequest and closes the fragment. The progress HUD is dismissed on every path,
 * including failures in d.
 */
package com.smile.android.fragments;

import androidx.annotation.Nullable;

import com.kaopiz.kprogresshud.KProgressHUD;

import jp.d0;

import oq.a0_2;
import oq.b_2;
import oq.d_2;

public class EditProfileSaveCallback implements d_2<d0> {
    public final EditProfileFragment fragment;
    public final KProgressHUD progressDialog;

    public EditProfileSaveCallback(EditProfileFragment fragment, KProgressHUD progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void i(b_2<d0> call, @Nullable a0_2<d0> response) {
        if (response != null && response.a()) {
            // pendingRequest is cleared only on success and before close(), so a failed save
            // leaves it set.
            fragment.viewModel.pendingRequest = null;
            fragment.close();
        }
        progressDialog.a();
    }

    @Override
    public void d(b_2<d0> call, Throwable t) {
        progressDialog.a();
    }
}
