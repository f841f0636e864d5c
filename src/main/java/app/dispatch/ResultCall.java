/*
 * Delivers one stored payload to a playback listener, with kind choosing the callbacks: kind 0
 * treats the payload as video input, and every other kind treats it as an exception.
 */
package app.dispatch;

import util.ListenerSet;
import video.VideoInput;

public final class ResultCall implements ListenerSet.Event {

    public final int kind;
    public final PlaybackEventListener.EventTime target;
    public final Object payload;

    public ResultCall(PlaybackEventListener.EventTime target,
                      Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object o) {
        // Kind 0 sends two callbacks, input first and then size. Every other value, not only 1,
        // reaches the error branch, so the payload must be an Exception there.
        switch (kind) {
            case 0 -> {
                PlaybackEventListener listener = (PlaybackEventListener) o;
                VideoInput input = (VideoInput) payload;
                listener.onVideoInputEvent(target, input);
                listener.onVideoSizeChangedEvent(target, input.width, input.height, input.rotationDegrees, input.pixelRatio);
            }
            default -> {
                PlaybackEventListener listener = (PlaybackEventListener) o;
                Exception e = (Exception) payload;
                listener.onAudioErrorEvent(target, e);
            }
        }
    }
}
