/*
 * Feeds a sticker-section request into StickerPickerActivity's view model. A successful response
 * publishes its data list to sections and sets loadState to LOADED, while an unsuccessful or null
 * response, or a failure reported to d(), sets ERROR.
 */
package com.smile.android.activities;

import com.smile.android.data.models.StickerSection;
import com.smile.android.data.models.Wrappers;

import java.util.List;

import oq.a0_2;

import app.ui.LoadState;

public class StickerPickerCallback implements oq.d_2<Wrappers.Paginated<StickerSection>> {

    public final StickerPickerActivity activity;

    public StickerPickerCallback(StickerPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void i(oq.b_2<Wrappers.Paginated<StickerSection>> call, a0_2<Wrappers.Paginated<StickerSection>> r) {
        LoadState state;

        if (r != null && r.a()) {
            final List<StickerSection> list = r.b.data;

            activity.viewModel.sections.postValue(list);
            state = LoadState.LOADED;
        } else {
            // sections is left untouched here, so a list from an earlier success stays in place.
            state = LoadState.ERROR;
        }

        activity.viewModel.state.postValue(state);
    }

    @Override
    public void d(oq.b_2<Wrappers.Paginated<StickerSection>> call, Throwable t) {
        activity.viewModel.state.postValue(LoadState.ERROR);
    }
}
