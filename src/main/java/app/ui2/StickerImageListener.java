/*
 * Controller listener set on each sticker cell's drawee builder that switches the cell's shimmer
 * placeholder off and on.
 */
package app.ui2;

import android.graphics.drawable.Animatable;
import android.view.View;

public class StickerImageListener extends i7.e_2 {
    public final StickerPickerFragment.StickerViewHolder holder;

    public StickerImageListener(StickerPickerFragment.StickerAdapter stickerAdapter, StickerPickerFragment.StickerViewHolder stickerViewHolder) {
        this.holder = stickerViewHolder;
    }

    @Override
    public void b(String str, Object obj, Animatable animatable) {
        // b calls c on the shimmer and hides it, while d below shows it
        // and calls b, so the two callbacks undo each other.
        this.holder.shimmer.stopShimmer();
        this.holder.shimmer.setVisibility(View.GONE);
    }

    @Override
    public void d(String str, Object obj) {
        this.holder.shimmer.setVisibility(View.VISIBLE);
        this.holder.shimmer.startShimmer();
    }
}
