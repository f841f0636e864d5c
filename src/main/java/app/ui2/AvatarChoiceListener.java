/*
 * Handles the avatar options dialog. Index 0 launches CropImageActivity with a null source and
 * crop options, and any other index deletes the profile photo through the API while a progress HUD
 * is set up. The crop result returns through the fragment's activity-result path under request
 * code 203. The delete reply goes to EditProfileSaveCallback together with the HUD.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.fragments.EditProfileFragment;
import com.smile.android.fragments.EditProfileSaveCallback;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class AvatarChoiceListener implements DialogInterface.OnClickListener {

    public final EditProfileFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EditProfileFragment fragment = this.fragment;
        if (i == 0) {
            CropImageOptions options = new CropImageOptions();
            options.V = 1;
            options.W = 1;
            options.U = true;
            options.M = CropImageView.Guidelines.ON;
            CropImageView.RequestSizeOptions scaleType = CropImageView.RequestSizeOptions.RESIZE_FIT;
            options.r0 = 512;
            options.s0 = 512;
            options.t0 = scaleType;
            Context context = fragment.requireContext();
            // options.a() runs after every option is set and before the options are put into the
            // bundle, so it sees the final values.
            options.a();
            Intent intent = new Intent();
            intent.setClass(context, CropImageActivity.class);
            Bundle bundle = new Bundle();
            // The source and options travel in a nested bundle stored under
            // CROP_IMAGE_EXTRA_BUNDLE, not as top-level intent extras.
            bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
            bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
            fragment.startActivityForResult(intent, 203);
            return;
        }
        FragmentActivity activity = fragment.requireActivity();
        // The HUD is built and f() is called on it before the request is enqueued. The same
        // instance is then handed to the callback.
        KProgressHUD progressHud = new KProgressHUD(activity);
        progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressHud.d(fragment.getString(R.string.progress_title));
        progressHud.c(false);
        progressHud.f();
        MainApplication.serviceRegistry.create(ApiService.class).deleteProfilePhoto().enqueue(new EditProfileSaveCallback(fragment, progressHud));
    }

    public AvatarChoiceListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }
}
