/*
 * Dialog button handler that dismisses the dialog and sets up a progress HUD on the chat screen.
 * It then requests the end of the live stream whose id is the view model's current value, with
 * FinishCallback receiving the owner and the HUD. The button index is ignored, so whichever button
 * it is attached to triggers the request.
 */
package app.listeners;

import android.content.DialogInterface;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.ChatEvents;

import app.api.ApiService;

public final class DeleteConfirmClickListener implements DialogInterface.OnClickListener {
    public final ChatEvents owner;

    public DeleteConfirmClickListener(ChatEvents owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatEvents owner = this.owner;
        dialog.dismiss();
        KProgressHUD progressDialog = new KProgressHUD(owner);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.d(owner.getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();

        // The id is read from the LiveData value at click time, not when the listener was created.
        MainApplication.serviceRegistry.create(ApiService.class)
                .endLiveStream(owner.viewModel.liveStream.getValue().id).enqueue(new FinishCallback(owner, progressDialog));
    }
}
