/*
 * Wraps one target object and reads it according to which callback fires: a DiscoverFragment
 * receiving challenge lists, a ChatEvents screen losing a user, an SQL string run on a given
 * database, a MainActivity checking an update result, or a Receiver.Event handed to receivers.
 * Each method casts the target to its own type, so an instance must only be registered for the
 * callback matching its constructor argument.
 */
package app.billing;

import android.view.View;

import androidx.lifecycle.Observer;

import com.smile.android.R;
import com.smile.android.activities.ChatEvents;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;
import com.smile.android.fragments.DiscoverFragment;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.dispatch.Receiver;
import app.ui2.AdjacentPageTransformer;
import app.ui2.ChallengePageChangeCallback;
import db.SqlDatabase;
import functions.Mapper;
import listeners.ListenerRegistry;
import tasks.SuccessListener;
import update.UpdateInfo;
import update.UpdateOptions;

import java.util.List;

public final class MainCallbacks implements Mapper, ListenerRegistry.Action, ChatEvents.MessageListener, SuccessListener, Observer {
    public final Object target;
    private ChallengePageChangeCallback pageChangeCallback;

    public MainCallbacks(Object obj) {
        this.target = obj;
    }

    // Shows the challenges pager once a non-empty list of challenges arrives.
    @Override
    public final void onChanged(Object obj) {
        DiscoverFragment discoverFragment = (DiscoverFragment) this.target;
        List list = (List) obj;
        // A null or empty list leaves the challenges section as it was.
        if (list != null && !list.isEmpty()) {
            discoverFragment.getView().findViewById(R.id.challenges).setVisibility(View.VISIBLE);
            discoverFragment.viewPager = discoverFragment.getView().findViewById(R.id.pager);
            discoverFragment.viewPager.setAdapter(new DiscoverFragment.ChallengePagerAdapter(discoverFragment, list));
            discoverFragment.viewPager.setOffscreenPageLimit(1);
            float dimension = discoverFragment.getResources().getDimension(R.dimen.viewpager_adjacent_visibility);
            float dimension2 = discoverFragment.getResources().getDimension(R.dimen.viewpager_current_margin);
            if (this.pageChangeCallback != null) {
                discoverFragment.viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
            }
            this.pageChangeCallback = new ChallengePageChangeCallback(discoverFragment, dimension2);
            discoverFragment.viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
            // Both dimensions go to the transformer, while the page change callback gets only the
            // margin.
            discoverFragment.viewPager.setPageTransformer(new AdjacentPageTransformer(dimension, dimension2));
            ((WormDotsIndicator) discoverFragment.getView().findViewById(R.id.indicator)).setViewPager2(discoverFragment.viewPager);
            // Auto-scroll starts only when the resource flag is set, and the first advance runs
            // after the configured interval in milliseconds.
            if (discoverFragment.getResources().getBoolean(R.bool.challenges_auto_scroll)) {
                discoverFragment.handler.removeCallbacks(discoverFragment.autoScrollRunnable);
                discoverFragment.handler.postDelayed(discoverFragment.autoScrollRunnable, (long) discoverFragment.getResources().getInteger(R.integer.challenges_auto_scroll_interval));
            }
        }
    }

    // Posts a "user left" notice and drops the user from the tracked user lists.
    @Override
    public final void onUserLeft(User user) {
        ChatEvents chatEvents = (ChatEvents) this.target;
        String str = user.username;
        chatEvents.chat.messages.add(new ChatEvents.SystemMessage(user, chatEvents.getString(R.string.live_stream_user_left)));
        chatEvents.adapter.notifyItemInserted(chatEvents.chat.messages.size() - 1);
        User user2 = null;
        // Viewers match by id rather than identity, so a different User instance for the same
        // account is found; if several share the id, the last one is removed.
        for (User next : chatEvents.viewers) {
            if (next.id == user.id) {
                user2 = next;
            }
        }
        if (user2 != null) {
            chatEvents.viewers.remove(user2);
        }
        // Hosts always attempt the removal, while others remove only when the list holds an equal
        // user, so activeUsers is matched by equals, unlike viewers.
        if (chatEvents.isHost || chatEvents.activeUsers.contains(user)) {
            chatEvents.activeUsers.remove(user);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // The SQL statement comes from construction and the database from the argument.
        String str = (String) this.target;
        ((SqlDatabase) obj).execSql(str);
        return null;
    }

    @Override
    public final void onSuccess(Object obj) {
        MainActivity mainActivity = (MainActivity) this.target;
        UpdateInfo updateInfo = (UpdateInfo) obj;
        // The update flow starts only for this availability value and when an intent exists for
        // the options; any exception while starting it is caught so the activity carries on.
        if (updateInfo.availability == 2 && updateInfo.intentFor(UpdateOptions.of(0)) != null) {
            try {
                mainActivity.updateManager.startUpdateFlow(updateInfo, 0, mainActivity, 60613);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void perform(Object obj) {
        // The event is fixed at construction and is passed to each receiver given here.
        Receiver.Event event = (Receiver.Event) this.target;
        ((Receiver) obj).onEvent(event);
    }
}
