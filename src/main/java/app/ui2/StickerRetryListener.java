/*
 * Click listener that asks a ClipFragment to retry loading its stickers through retryStickers; it
 * holds no state besides that fragment.
 */
package app.ui2;

import android.view.View;

public final class StickerRetryListener implements View.OnClickListener {
    public final ClipFragment fragment;

    public StickerRetryListener(ClipFragment clipFragment) {
        this.fragment = clipFragment;
    }

    @Override
    public final void onClick(View view) {
        ClipFragment clipFragment = this.fragment;
        clipFragment.retryStickers();
    }
}
