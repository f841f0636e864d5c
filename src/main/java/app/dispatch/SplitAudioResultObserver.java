/*
 * Serves two roles. As a listener-set event it forwards stored playback parameters to
 * onPlaybackParamsEvent. As a LiveData observer it reacts to the SplitAudioWorker's result for the
 * audio adjustment screen. Each role reads the two fields as different types, so the constructor
 * arguments must match the role the instance is given. On success the observer creates the players
 * and wires up the tabs, the pager and four value observers.
 */
package app.dispatch;

import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.AdjustAudioActivity;

import java.io.IOException;

import app.listeners.KindedCallback;
import app.listeners.ObservableCallback;
import playback.PlaybackParams;
import playback.PositionCallback;
import playback.TabSettings;
import playback.VolumeCallback;
import util.ListenerSet;
import work.TaskResult;

public final class SplitAudioResultObserver implements ListenerSet.Event, androidx.lifecycle.Observer {

    /**
     * The event time in the event role, the AdjustAudioActivity in the observer role.
     */
    public final Object owner;
    /**
     * The playback parameters in the event role, the progress HUD in the observer role.
     */
    public final Object source;

    public SplitAudioResultObserver(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        PlaybackEventListener.EventTime eventTime = (PlaybackEventListener.EventTime) owner;
        PlaybackParams params = (PlaybackParams) source;
        listener.onPlaybackParamsEvent(eventTime, params);
    }

    @Override
    public void onChanged(Object o) {
        AdjustAudioActivity activity = (AdjustAudioActivity) owner;
        KProgressHUD hud = (KProgressHUD) source;
        TaskResult taskResult = (TaskResult) o;
        int DEFAULT_VALUE = AdjustAudioActivity.INITIAL_VALUE;
        java.util.Objects.requireNonNull(activity);
        var taskStatus = taskResult.status;
        // Any of the three terminal statuses hides the HUD; any other status leaves it showing.
        final boolean finished = taskStatus == TaskResult.TaskStatus.CANCELLED || taskStatus == TaskResult.TaskStatus.FAILED || taskStatus == TaskResult.TaskStatus.SUCCEEDED;
        if (finished) {
            hud.dismiss();
        }
        if (taskResult.status == TaskResult.TaskStatus.SUCCEEDED) {

            // The view model is marked prepared before the players exist; the flag is cleared again
            // if the video player fails to prepare below.
            activity.viewModel.autoPlayOnResume = true;
            activity.videoPlayer = new MediaPlayer();
            try {
                activity.videoPlayer.setDataSource(activity.outputPath);
                activity.videoPlayer.prepare();
            } catch (IOException e) {
                // the player stays unprepared, so it must not be played on resume
                activity.viewModel.autoPlayOnResume = false;
            }
            // The song player is created only when a song path is set; otherwise songPlayer keeps
            // whatever value it already had.
            if (!TextUtils.isEmpty(activity.songPath)) {
                activity.songPlayer = new MediaPlayer();
                try {
                    activity.songPlayer.setDataSource(activity.songPath);
                    activity.songPlayer.prepare();
                } catch (IOException e) {
                    // ignored, the player stays unprepared
                }
            }
            TabLayout tabLayout = activity.findViewById(R.id.tabs);
            ViewPager2 pager = activity.findViewById(R.id.pager);
            pager.setAdapter(activity.new AudioPagerAdapter(activity));
            new TabLayoutMediator(tabLayout, pager, TabSettings.DEFAULT_VALUE).attach();
            // Each observer is tied to the activity's lifecycle, so it stops receiving updates
            // once the activity is destroyed.
            activity.viewModel.videoVolume.observe(activity, new KindedCallback(activity, 0));
            activity.viewModel.songDelay.observe(activity, new PositionCallback(activity, 1));
            activity.viewModel.videoDelay.observe(activity, new ObservableCallback(activity, 0));
            activity.viewModel.songVolume.observe(activity, new VolumeCallback(activity, 1));
        }
    }
}
