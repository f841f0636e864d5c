/*
 * Dispatches clicks from three sources by the type given at construction. Type 0 collapses the
 * share sheet's BottomSheetBehavior and then shares to WhatsApp through MainActivity. Type 1
 * passes the article to NewsFragment.openArticle with the adapter's fragment. Any other type
 * returns the chosen sticker as the result of StickerPickerActivity and closes it.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.StickerPickerActivity;
import com.smile.android.data.models.Article;
import com.smile.android.data.models.Sticker;
import com.smile.android.fragments.NewsFragment;

import app.ui.ShareTarget;
import app.ui2.StickerPickerFragment;

import java.util.Objects;

/**
 * Handles clicks on share sheet, article and sticker items.
 */
public final class SheetActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    public SheetActionClickListener(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.extra;
                // A null target fails here with NullPointerException before the sheet behavior is
                // touched.
                Objects.requireNonNull(mainActivity);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mainActivity.shareTo(ShareTarget.WHATSAPP);
                return;
            case 1:
                NewsFragment.ArticleAdapter articleAdapter = (NewsFragment.ArticleAdapter) this.target;
                Article article = (Article) this.extra;
                NewsFragment.openArticle(articleAdapter.newsFragment, article);
                return;
            default:
                StickerPickerFragment.StickerAdapter stickerAdapter = (StickerPickerFragment.StickerAdapter) this.target;
                Sticker sticker = (Sticker) this.extra;
                Context context = stickerAdapter.stickerPicker.requireActivity();
                // This cast holds only while the sticker fragment is hosted by
                // StickerPickerActivity; under any other host, the click throws
                // ClassCastException.
                StickerPickerActivity stickerPickerActivity = (StickerPickerActivity) context;
                Objects.requireNonNull(stickerPickerActivity);
                Intent intent = new Intent();
                // The sticker travels under the "sticker" extra of a RESULT_OK result, so whoever
                // started the picker reads it from there after finish.
                intent.putExtra("sticker", sticker);
                stickerPickerActivity.setResult(Activity.RESULT_OK, intent);
                stickerPickerActivity.finish();
                return;
        }
    }
}
