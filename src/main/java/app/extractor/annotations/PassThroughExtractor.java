/*
 * Implements many unrelated interfaces in one class, but its only real work is choosing an audio
 * resampling path, reporting a clock-based duration, returning a fixed list of navigation items
 * and running a task callback on close. resample compares the two sample rates to pick the
 * upsampler, the downsampler or a straight copy. The listener callbacks do nothing, and setSource,
 * createTrack and release always throw UnsupportedOperationException.
 */
package app.extractor.annotations;

import com.smile.android.R;

import core.DataSource;
import core.ExtractorOutput;
import core.ExtractorsProvider;
import core.MediaSource;
import core.PacketIterable;
import core.PacketIterator;
import core.Resampler;
import core.SilenceSource;
import core.StreamReader;
import core.StreamWriter;
import core.Track;

import downsampling.DownsamplingResampler;

import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;

import items.AboutItem;
import items.FeedbackItem;
import items.HelpItem;
import items.HomeItem;
import items.LogoutItem;
import items.ProfileItem;
import items.SettingsItem;
import items.ShareItem;

import java.nio.ShortBuffer;
import java.util.Iterator;
import java.util.List;

import menu.Navigable;

import messaging.OnMessageCallback;

import resample.ResamplerRegistry;

import tasks.Task;

import time.Clock;
import time.Reference;
import time.Timestamps;

import timing.Clocks;

import upsampling.UpsamplingResampler;

public class PassThroughExtractor
  implements Resampler, MediaSource, ExtractorsProvider, ResamplerRegistry, RtmChannelListener,
             OnMessageCallback, Clock, ExtractorOutput {
    /**
     * Shared instance; passThrough below is a second, separate instance typed only as
     * ExtractorOutput.
     */
    public static final PassThroughExtractor INSTANCE = new PassThroughExtractor();

    public static final SilenceSource silence = new SilenceSource(0);
    public static final ExtractorOutput passThrough = new PassThroughExtractor();
    public static final StreamWriter writer = new StreamWriter();
    public static final StreamReader reader = new StreamReader();
    public static final Iterator iterator = new PacketIterator();
    public static final Iterable iterable = new PacketIterable();
    /**
     * Android attribute resource ids in a fixed order: three platform attributes followed by nine
     * app-defined ones.
     */
    public static final int[] RECYCLER_VIEW_ATTRS = {
        android.R.attr.orientation,
        android.R.attr.clipToPadding,
        android.R.attr.descendantFocusability,
        R.attr.fastScrollEnabled,
        R.attr.fastScrollHorizontalThumbDrawable,
        R.attr.fastScrollHorizontalTrackDrawable,
        R.attr.fastScrollVerticalThumbDrawable,
        R.attr.fastScrollVerticalTrackDrawable,
        R.attr.layoutManager,
        R.attr.reverseLayout,
        R.attr.spanCount,
        R.attr.stackFromEnd,
    };

    @Override
    public void resample(ShortBuffer buffer, int inputSampleRate,
                         ShortBuffer output, int outputSampleRate, int channelCount) {
        // The rates decide the path: 8000 in and 44100 out goes to the upsampler, and 48000 in and
        // 16000 out goes to the downsampler. Both registry entries are cast, so any other class
        // throws ClassCastException.
        if (inputSampleRate < outputSampleRate) {
            ((UpsamplingResampler) ResamplerRegistry.UPSAMPLER).resample(
                buffer, inputSampleRate, output, outputSampleRate, channelCount);
        } else if (inputSampleRate > outputSampleRate) {
            ((DownsamplingResampler) ResamplerRegistry.DOWNSAMPLER).resample(
                buffer, inputSampleRate, output, outputSampleRate, channelCount);
        } else if (inputSampleRate == outputSampleRate) {
            // Equal rates copy the remaining input into output unchanged. Output needs room for
            // buffer.remaining() shorts, or put throws BufferOverflowException; both buffer
            // positions advance.
            output.put(buffer);
        } else {
            throw new IllegalArgumentException(
                "Illegal use of PassThroughAudioResampler");
        }
    }

    @Override
    public Object getDuration() {
        Reference<Long> source = Timestamps.value;
        // Narrows the current clock value to int, so only its low 32 bits survive, and returns it
        // boxed as an Integer.
        return (int) Clocks.INSTANCE.current().getValue();
    }

    @Override
    public void setSource(DataSource source) {
        throw new UnsupportedOperationException();
    }

    /**
     * Builds a new array of eight items on every call, in a fixed order from home to feedback.
     */
    @Override
    public Navigable[] getExtractors() {
        return new Navigable[]{
            new HomeItem(),
            new ProfileItem(),
            new SettingsItem(),
            new AboutItem(),
            new HelpItem(),
            new LogoutItem(),
            new ShareItem(),
            new FeedbackItem()
        };
    }

    @Override
    public Track createTrack(int contentType, int id) {
        throw new UnsupportedOperationException();
    }

    /**
     * Attribute, file and image channel events are ignored.
     */
    @Override
    public void onAttributesUpdated(List attributes) {}
    @Override
    public void onFileMessageReceived(RtmFileMessage message, RtmChannelMember member) {}
    @Override
    public void onImageMessageReceived(RtmImageMessage message, RtmChannelMember member) {}
    @Override
    public void release() {
        throw new UnsupportedOperationException();
    }

    /**
     * Requires task to be a Task.Callback, otherwise ClassCastException is thrown, and runs it on
     * the calling thread.
     */
    @Override
    public void close(Object task) {
        ((Task.Callback) task).run();
    }
}
