/*
 * Routes several unrelated UI and player callbacks through one class that holds a target object
 * and a kind number. Each method casts target to the type it needs, and onResult and onChanged
 * pick a branch by kind. Text changes update an UploadActivity's description, and filter choices
 * install a configured GL filter on a FilterActivity's player view. A pull to refresh reloads the
 * current threads data source, and observed values either set a TextInputLayout error or feed a
 * PagedList to the comments adapter.
 */
package playback;

import android.text.Editable;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.smile.android.activities.FilterActivity;
import com.smile.android.activities.UploadActivity;
import com.smile.android.fragments.CommentsFragment;
import com.smile.android.fragments.ThreadsFragment;

import analytics.AnalyticsListener;
import app.paging.ThreadSource;
import app.ui.FilterAdapter;
import app.ui.FilterType;
import callbacks.ProgressListener;
import events.TextChangeEvent;
import glfilter.GlBrightnessFilter;
import glfilter.GlExposureFilter;
import glfilter.GlFilter;
import glfilter.GlGammaFilter;
import glfilter.GlGrayScaleFilter;
import glfilter.GlHazeFilter;
import glfilter.GlInvertFilter;
import glfilter.GlMonochromeFilter;
import glfilter.GlPixelationFilter;
import glfilter.GlPosterizeFilter;
import glfilter.GlSepiaFilter;
import glfilter.GlSharpenFilter;
import glfilter.GlSolarizeFilter;
import glfilter.GlVignetteFilter;
import paging.DataSource;
import paging.PagedList;
import paging.PagedListAdapter;
import util.Listeners;

import java.util.Map;

public final class DispatchCallback implements Listeners.Event, FilterAdapter.OnFilterSelectedListener,
        androidx.lifecycle.Observer, ProgressListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in onResult, where 0 is the playback case and any other value the
     * analytics case. It also selects the branch in onChanged, where 3 is the error-text case and
     * any other value the comments list case.
     */
    public final int kind;

    /**
     * Its expected type depends on which method and kind will be called; a mismatch fails with
     * ClassCastException at the cast.
     */
    public final Object target;

    public DispatchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        UploadActivity activity = (UploadActivity) target;
        TextChangeEvent event = (TextChangeEvent) value;
        Editable editable = event.editable;
        activity.options.description = editable != null ? editable.toString() : null;
    }

    @Override
    public void onResult(Object item) {
        // Any kind except 0 falls through to default, so kind 3 here treats target as an
        // AnalyticsListener.EventTime and item as an AnalyticsListener.
        switch (kind) {
            case 0: {
                PlaybackInfo playbackInfo = (PlaybackInfo) target;
                ((Player.EventListener) item).n(playbackInfo.l, playbackInfo.e);
                return;
            }
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                ((AnalyticsListener) item).b(eventTime);
                return;
            }
        }
    }

    @Override
    public void onFilterSelected(FilterType filterType) {
        FilterActivity activity = (FilterActivity) target;
        // The selected type is recorded in the view model first, whichever filter branch runs
        // below.
        activity.viewModel.filter = filterType;
        switch (filterType) {
            case BRIGHTNESS: {
                GlBrightnessFilter filter = new GlBrightnessFilter();
                // Five types (brightness, gamma, haze, pixelated, sharp) get one tuned field
                // before being set; the rest keep whatever their filter's constructor gives them.
                filter.i = 0.2F;
                activity.playerView.setGlFilter(filter);
                break;
            }
            case EXPOSURE:
                activity.playerView.setGlFilter(new GlExposureFilter());
                break;
            case GAMMA: {
                GlGammaFilter filter = new GlGammaFilter();
                filter.i = 2.0F;
                activity.playerView.setGlFilter(filter);
                break;
            }
            case GRAYSCALE:
                activity.playerView.setGlFilter(new GlGrayScaleFilter());
                break;
            case HAZE: {
                GlHazeFilter filter = new GlHazeFilter();
                filter.j = -0.5F;
                activity.playerView.setGlFilter(filter);
                break;
            }
            case INVERT:
                activity.playerView.setGlFilter(new GlInvertFilter());
                break;
            case MONOCHROME:
                activity.playerView.setGlFilter(new GlMonochromeFilter());
                break;
            case PIXELATED: {
                GlPixelationFilter filter = new GlPixelationFilter();
                filter.i = 5.0F;
                activity.playerView.setGlFilter(filter);
                break;
            }
            case POSTERIZE:
                activity.playerView.setGlFilter(new GlPosterizeFilter());
                break;
            case SEPIA:
                activity.playerView.setGlFilter(new GlSepiaFilter());
                break;
            case SHARP: {
                GlSharpenFilter filter = new GlSharpenFilter();
                filter.k = 1.0F;
                activity.playerView.setGlFilter(filter);
                break;
            }
            case SOLARIZE:
                activity.playerView.setGlFilter(new GlSolarizeFilter());
                break;
            case VIGNETTE:
                activity.playerView.setGlFilter(new GlVignetteFilter());
                break;
            // Any FilterType not listed above gets a plain GlFilter.
            default:
                activity.playerView.setGlFilter(new GlFilter());
        }
    }

    @Override
    public void onRefresh() {
        // Reads the current source from the threads view model's source factory; because of the
        // cast it must be a ThreadSource when present.
        DataSource source = ((ThreadsFragment) target).viewModel.sourceFactory.source.getValue();
        // A null source is skipped rather than dereferenced, so the refresh does nothing in that
        // case.
        if (source != null) {
            source.b.a();
        }
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 3: {
                TextInputLayout layout = (TextInputLayout) target;
                Map map = (Map) value;
                // Clears any previous error first, so a map without a message leaves the field
                // with no error rather than a stale one.
                layout.setError(null);
                // A null map, or one lacking the message key, counts as no error; the message
                // value must be a CharSequence.
                if (map != null && map.containsKey("message")) {
                    layout.setError((CharSequence) map.get("message"));
                }
                return;
            }
            default: {
                // Any kind except 3 lands here, and the new PagedList is handed to the adapter
                // through its a field.
                PagedListAdapter adapter = (CommentsFragment.CommentsAdapter) target;
                PagedList list = (PagedList) value;
                adapter.a.f(list);
                return;
            }
        }
    }
}
