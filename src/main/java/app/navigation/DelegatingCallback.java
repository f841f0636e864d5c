/*
 * Routes many unrelated listener callbacks through one object. Each callback casts the stored
 * target to the type it expects, so a target must only be used with its matching callback or the
 * cast throws. kind only matters in onChanged, where 2 selects the song-id path and any other
 * value selects the loading-indicator path.
 */
package app.navigation;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.paging.DraftDataSource;
import app.paging.SongDataSource;
import app.ui.LoadState;
import app.ui2.DraftGridFragment;

import com.smile.android.activities.ChatEvents;
import com.smile.android.activities.LiveStreamAgoraActivity;
import com.smile.android.activities.SongPickerActivity;
import com.smile.android.data.models.User;
import com.smile.android.fragments.EditProfileFragment;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.List;

import listeners.ProgressListener;

import widgets.TextChangeEvent;

public final class DelegatingCallback implements Sentry.OptionsConfiguration, ChatEvents.MessageListener, Observer, SwipeRefreshLayout.OnRefreshListener, ProgressListener {

	public final int kind;
	public final Object target;

	public DelegatingCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void accept(Object newEvent) {
		EditProfileFragment fragment = (EditProfileFragment) target;
		TextChangeEvent event;
		event = (TextChangeEvent) newEvent;
		Editable text = event.editable;
		// A null editable is stored as null text.
		fragment.form.username = text != null ? text.toString() : null;
	}

	@Override
	public void onUserLoaded(User user) {
		LiveStreamAgoraActivity activity = (LiveStreamAgoraActivity) this.target;
		// The user counts as blocked if either side blocks the other.
		activity.userBlocked = (user.blocked || user.blocking);
	}

	@Override
	public void configure(SentryOptions newOptions) {
		// For this callback the target holds the DSN string that is applied to the options.
		String dsn = (String) this.target;
		SentryAndroidOptions options = (SentryAndroidOptions) newOptions;
		options.setDsn(dsn);
	}

	@Override
	public void onRefresh() {
		DraftDataSource source = ((DraftGridFragment) this.target).viewModel.draftSource.dataSourceLiveData.getValue();
		// getValue can be null before any source exists, in which case the refresh does nothing.
		if (source != null)
			source.tracker.invalidate();
	}

	@Override
	public void onChanged(Object newList) {
		switch (this.kind) {
			default:
				View view = (View) this.target;
				// Shown only while the state is LOADING; every other state removes the view from
				// layout with GONE.
				view.setVisibility(((LoadState) newList == LoadState.LOADING) ? View.VISIBLE : View.GONE);
				break;
			case 2:
				SongPickerActivity songPickerActivity = (SongPickerActivity) this.target;
				List list = (List) newList;
				SongDataSource.Factory factory = songPickerActivity.viewModel.songDataSource;
				// The factory takes the new id list first; the current source, if there is one, is
				// then invalidated.
				factory.ids = list;
				SongDataSource songDataSource = factory.source.getValue();
				if (songDataSource != null)
					songDataSource.tracker.invalidate();
				break;
		}
	}

}
