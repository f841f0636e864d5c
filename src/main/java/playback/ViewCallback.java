/*
 * Serves several callbacks for a camera recorder and for list screens through one object that
 * holds a target and a kind number; each method casts target to the type it needs. Text changes
 * set an EditProfileFragment's bio, and a result forwards a PlaybackInfo field to a
 * Player.EventListener. A filter choice builds a camera filter and sets it on a RecorderActivity.
 * Observed PagedLists go to either the news section adapter or the sticker adapter, depending on
 * kind.
 */
package playback;

import android.text.Editable;

import com.otaliastudios.cameraview.CameraView;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.fragments.EditProfileFragment;
import com.smile.android.fragments.NewsFragment;

import app.ui.FilterAdapter;
import app.ui.FilterType;
import app.ui2.StickerPickerFragment;

import callbacks.ProgressListener;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.otaliastudios.cameraview.filters.GammaFilter;
import com.otaliastudios.cameraview.filters.SharpnessFilter;
import events.TextChangeEvent;

import render.filters.DistanceSlopeFilter;
import render.filters.ExposureFilter;
import render.filters.MonochromeFilter;
import render.filters.PixelatedFilter;
import render.filters.ThresholdFilter;

import paging.PagedList;
import paging.PagedListAdapter;
import util.Listeners;

public final class ViewCallback implements Listeners.Event, FilterAdapter.OnFilterSelectedListener, ProgressListener,
        androidx.lifecycle.Observer {
    /**
     * Only onChanged reads it: 3 picks the news section adapter and any other value the sticker
     * adapter.
     */
    public final int kind;

    public final Object target;

    public ViewCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        EditProfileFragment fragment = (EditProfileFragment) target;
        TextChangeEvent event = (TextChangeEvent) value;
        Editable editable = event.editable;
        // A null Editable stores null as the bio.
        fragment.form.bio = editable != null ? editable.toString() : null;
    }

    @Override
    public void onResult(Object item) {
        // target must be a PlaybackInfo and item a Player.EventListener; one field of the info is
        // passed to the listener.
        PlaybackInfo playbackInfo = (PlaybackInfo) target;
        ((Player.EventListener) item).d0(playbackInfo.f);
    }

    @Override
    public void onFilterSelected(FilterType filterType) {
        RecorderActivity activity = (RecorderActivity) target;
        // Case order does not matter in a switch, so the leading default still runs only for types
        // with no case of their own, and those get the NONE filter.
        switch (filterType) {
            default:
                activity.cameraView.setFilter(Filters.NONE.newInstance());
                break;
            case BRIGHTNESS: {
                // Brightness, gamma, haze, pixelated and sharp each set one field on a fresh
                // filter before handing it over; every other type passes a filter with its own
                // defaults.
                CameraView cameraView = activity.cameraView;
                BrightnessFilter filter = (BrightnessFilter) Filters.BRIGHTNESS.newInstance();
                filter.setBrightness(1.2f);
                cameraView.setFilter(filter);
                break;
            }
            case EXPOSURE:
                activity.cameraView.setFilter(new ExposureFilter());
                break;
            case GAMMA: {
                CameraView cameraView = activity.cameraView;
                GammaFilter filter = (GammaFilter) Filters.GAMMA.newInstance();
                filter.setGamma(2.0f);
                cameraView.setFilter(filter);
                break;
            }
            case GRAYSCALE:
                activity.cameraView.setFilter(Filters.GRAYSCALE.newInstance());
                break;
            case HAZE: {
                CameraView cameraView = activity.cameraView;
                // Haze is produced with a DistanceSlopeFilter and solarize with a ThresholdFilter,
                // not with classes named after those types.
                DistanceSlopeFilter filter = new DistanceSlopeFilter();
                filter.slope = -0.5f;
                cameraView.setFilter(filter);
                break;
            }
            case INVERT:
                activity.cameraView.setFilter(Filters.INVERT_COLORS.newInstance());
                break;
            case MONOCHROME:
                activity.cameraView.setFilter(new MonochromeFilter());
                break;
            case PIXELATED: {
                CameraView cameraView = activity.cameraView;
                PixelatedFilter filter = new PixelatedFilter();
                filter.pixelSize = 5.0f;
                cameraView.setFilter(filter);
                break;
            }
            case POSTERIZE:
                activity.cameraView.setFilter(Filters.POSTERIZE.newInstance());
                break;
            case SEPIA:
                activity.cameraView.setFilter(Filters.SEPIA.newInstance());
                break;
            case SHARP: {
                CameraView cameraView = activity.cameraView;
                SharpnessFilter filter = (SharpnessFilter) Filters.SHARPNESS.newInstance();
                filter.setSharpness(0.25f);
                cameraView.setFilter(filter);
                break;
            }
            case SOLARIZE:
                activity.cameraView.setFilter(new ThresholdFilter());
                break;
            case VIGNETTE:
                activity.cameraView.setFilter(Filters.VIGNETTE.newInstance());
                break;
        }
    }

    @Override
    public void onChanged(Object value) {
        // The two branches differ only in the adapter type they cast to, then share the final call
        // that hands the PagedList to the adapter through its a field.
        PagedListAdapter adapter;
        PagedList list;
        switch (kind) {
            case 3:
                // The cast fails with ClassCastException if kind is 3 but target is not a
                // NewsFragment.SectionAdapter.
                adapter = (NewsFragment.SectionAdapter) target;
                list = (PagedList) value;
                break;
            default:
                adapter = (StickerPickerFragment.StickerAdapter) target;
                list = (PagedList) value;
                break;
        }
        adapter.a.f(list);
    }
}
