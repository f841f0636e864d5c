/*
 * Dispatches clicks by action, with context cast to the screen each action expects. Action 0
 * builds a chain of audio jobs from AdjustAudioActivity state: the recorded audio is shifted by
 * its delay, the optional song is shifted too, and the shifted tracks are mixed at their volumes
 * into an .aac file. That mix is then merged with the video, and MergeResultObserver watches the
 * last job. Action 1 swaps the camera between front and back. Actions 2 and 3 forward to
 * MainActivity, and any other value dismisses a UserProfileBottomSheet.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.work.b_2;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.smile.android.R;
import com.smile.android.activities.AdjustAudioActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.fragments.AboutFragment;
import com.smile.android.fragments.DiscoverFragment;
import com.smile.android.workers.DelayAudioWorker;
import com.smile.android.workers.MergeAudioVideoWorker2;
import com.smile.android.workers.MergeAudiosWorker;

import app.ui2.UserProfileBottomSheet;
import files.FileUtils;

import k3.l_2;
import k3.p;
import l3.k_2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class MultiActionClickListener implements View.OnClickListener {

    public final Object context;
    public final int action;

    public MultiActionClickListener(Object context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0:
                // Delay each audio track, mix them, then merge the mix into the video.
                final AdjustAudioActivity activity = (AdjustAudioActivity) context;
                // The delay is rounded to a whole number, then shifted down by 2500. So 3000.4 is
                // sent as 500, and 1000 is sent as -1500.
                final int delay = Math.round(activity.viewModel.videoDelay.getValue());
                // Every intermediate file is a fresh cache file. Each job's output path is
                // therefore known before any job runs and can be written into the next job's input
                // map.
                final File delayed1 = FileUtils.createFile(activity.getCacheDir(), ".mp4");
                final Map<String, Object> data1 = new HashMap<>();
                data1.put("audio", activity.outputPath);
                data1.put("delay", delay - 2500L);
                data1.put("output", delayed1.getAbsolutePath());
                final b_2 inputData1 = new b_2(data1);
                b_2.f(inputData1);
                final k3.s_2.a_2 delayAudio1 = new l_2.a_2(DelayAudioWorker.class);
                delayAudio1.b.e = inputData1;
                final l_2 delayAudio1Build = (l_2) delayAudio1.a();

                final l_2 merge;
                final l_2 delayAudio2Build;
                // Volumes are percentages scaled to a fraction: 80 becomes 0.8 and 100 becomes
                // 1.0.
                final float volume1 = activity.viewModel.videoVolume.getValue() / 100F;
                final float volume2 = activity.viewModel.songVolume.getValue() / 100F;
                final File result = FileUtils.createFile(activity.getCacheDir(), ".aac");
                // With no song there is one track to mix. The mixer gets only input_1, no second
                // delay job is built, and delayAudio2Build stays null so the chain skips it.
                if (TextUtils.isEmpty(activity.songPath)) {
                    final Map<String, Object> data3 = new HashMap<>();
                    data3.put("input_1", delayed1.getAbsolutePath());
                    data3.put("input_1_volume", volume1);
                    data3.put("output", result.getAbsolutePath());
                    final b_2 inputData3 = new b_2(data3);
                    b_2.f(inputData3);
                    final k3.s_2.a_2 mergeAudios = new l_2.a_2(MergeAudiosWorker.class);
                    mergeAudios.b.e = inputData3;
                    final l_2 mergeAudiosBuild = (l_2) mergeAudios.a();

                    merge = mergeAudiosBuild;
                    delayAudio2Build = null;
                } else {
                    // The song uses its own delay with the same 2500 shift, so a song delay of
                    // 2500 is sent as 0.
                    final int delay2 = Math.round(activity.viewModel.songDelay.getValue());
                    final File delayed2 = FileUtils.createFile(activity.getCacheDir(), ".mp4");
                    final Map<String, Object> data2 = new HashMap<>();
                    data2.put("audio", activity.songPath);
                    data2.put("delay", delay2 - 2500L);
                    data2.put("output", delayed2.getAbsolutePath());
                    final b_2 inputData2 = new b_2(data2);
                    b_2.f(inputData2);
                    final k3.s_2.a_2 delayAudio2 = new l_2.a_2(DelayAudioWorker.class);
                    delayAudio2.b.e = inputData2;
                    final l_2 delayAudio2Build1 = (l_2) delayAudio2.a();

                    // Both shifted tracks go to the mixer, each with its own volume. The mix is
                    // written to the same result file as in the no-song branch, so the merge step
                    // below does not depend on which branch ran.
                    final Map<String, Object> data4 = new HashMap<>();
                    data4.put("input_1", delayed1.getAbsolutePath());
                    data4.put("input_1_volume", volume1);
                    data4.put("input_2", delayed2.getAbsolutePath());
                    data4.put("input_2_volume", volume2);
                    data4.put("output", result.getAbsolutePath());
                    final b_2 inputData4 = new b_2(data4);
                    b_2.f(inputData4);
                    final k3.s_2.a_2 mergeAudios = new l_2.a_2(MergeAudiosWorker.class);
                    mergeAudios.b.e = inputData4;
                    final l_2 mergeAudiosBuild = (l_2) mergeAudios.a();

                    merge = mergeAudiosBuild;
                    delayAudio2Build = delayAudio2Build1;
                }
                // The final video goes to its own .mp4 in the cache. This file, not result, is
                // what the observer passes on.
                final File output = FileUtils.createFile(activity.getCacheDir(), ".mp4");
                final Map<String, Object> data5 = new HashMap<>();
                // The video comes from videoPath unchanged. Its audio input is the mixed file in
                // result.
                data5.put("video", activity.videoPath);
                data5.put("audio", result.getAbsolutePath());
                data5.put("output", output.getAbsolutePath());
                final b_2 inputData5 = new b_2(data5);
                b_2.f(inputData5);
                final k3.s_2.a_2 mergeMedia = new l_2.a_2(MergeAudioVideoWorker2.class);
                mergeMedia.b.e = inputData5;
                final l_2 mergeMediaBuild = (l_2) mergeMedia.a();

                final k_2 manager = k_2.d(activity);
                // Jobs are handed over in the order delay, optional second delay, mix, merge. The
                // mix reads delayed1 and delayed2, and the merge reads result, so this order
                // matters.
                p workContinuation = manager.a(delayAudio1Build);
                if (delayAudio2Build != null) {
                    workContinuation = workContinuation.d(delayAudio2Build);
                }
                workContinuation
                        .d(merge)
                        .d(mergeMediaBuild)
                        .b();
                // The spinner is kept only by MergeResultObserver, which receives it together with
                // the output file.
                final KProgressHUD progress = new KProgressHUD(activity);
                progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progress.d(activity.getString(R.string.progress_title));
                progress.c(false);
                progress.f();
                // The observer is attached for mergeMediaBuild only, so the earlier jobs report
                // nothing on their own.
                manager
                        .e(mergeMediaBuild.a)
                        .observe(activity, new MergeResultObserver(activity, progress, output));
                break;
            case 1:
                final RecorderActivity activity1 = (RecorderActivity) context;
                // While a video is being taken, the facing is left alone and a toast is shown
                // instead.
                if (activity1.cameraView.isTakingVideo()) {
                    Toast.makeText(activity1, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
                } else {
                    final CameraView cameraView = activity1.cameraView;
                    final Facing facing = cameraView.getFacing();
                    // Only FRONT and BACK are swapped. Any other value from getFacing()
                    // leaves the facing as it is.
                    switch (facing) {
                        case FRONT:
                            cameraView.setFacing(Facing.BACK);
                            break;
                        case BACK:
                            cameraView.setFacing(Facing.FRONT);
                            break;
                    }
                    cameraView.getFacing();
                }

                break;
            case 2:
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // and the cast assumes the host is MainActivity.
                final AboutFragment fragment1 = (AboutFragment) context;
                ((MainActivity)fragment1.requireActivity()).contactSupport();

                break;
            case 3:
                // Navigates the main activity's controller with an argument-less action to the
                // news destination. The same attachment and host rules apply as in action 2.
                final DiscoverFragment fragment2 = (DiscoverFragment) context;
                ((MainActivity)fragment2.requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_show_news));

                break;
            // Every action above 3 lands here, so context must then be a UserProfileBottomSheet.
            default:
                final UserProfileBottomSheet sheet = (UserProfileBottomSheet) context;
                sheet.dismiss();
        }
    }
}
