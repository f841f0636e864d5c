/*
 * Applies the StreamFilter tapped in FilterSheetFragment to the live stream's rtcEngine as Agora
 * beauty options. The activity is read from the adapter's fragment at tap time, not at
 * construction, so it must be set by then or requireNonNull throws.
 */
package app.ui2;

import android.view.View;

import app.filters.StreamFilter;

import com.smile.android.activities.LiveStreamAgoraActivity;

import io.agora.rtc.video.BeautyOptions;

import java.util.Objects;

public final class BeautyFilterClickListener implements View.OnClickListener {
    public final FilterSheetFragment.FilterAdapter adapterHolder;
    public final StreamFilter filter;

    public BeautyFilterClickListener(FilterSheetFragment.FilterAdapter adapterHolder, StreamFilter filter) {
        this.adapterHolder = adapterHolder;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        FilterSheetFragment.FilterAdapter adapter = this.adapterHolder;
        StreamFilter filter = this.filter;
        LiveStreamAgoraActivity liveStreamActivity = adapter.fragment.liveStreamActivity;
        Objects.requireNonNull(liveStreamActivity);

        // BEAUTY, SMOOTH and EXPOSURE each turn the effect on with their own fixed BeautyOptions
        // values. OFF turns it off and passes null options. Any other value leaves the engine
        // unchanged.
        switch (filter) {
            case BEAUTY:
                liveStreamActivity.rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(1, 0.5f, 0.5f, 0.5f));
                break;
            case SMOOTH:
                liveStreamActivity.rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(2, 0.5f, 0.7f, 0.1f));
                break;
            case EXPOSURE:
                liveStreamActivity.rtcEngine.setBeautyEffectOptions(true, new BeautyOptions(2, 1, 1f, 1f));
                break;
            case OFF:
                liveStreamActivity.rtcEngine.setBeautyEffectOptions(false, null);
            default:
                break;
        }
    }
}
