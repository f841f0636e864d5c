/*
 * Posted on EventBus when the delay or volume of one audio target (60601 the clip's own sound,
 * otherwise the song) is adjusted; AdjustAudioActivity applies it to its view model.
 */
package events;

public class AudioTargetUpdateEvent {
    public final int target;
    public final float delay;
    public final float volume;

    public AudioTargetUpdateEvent(int target, float delay, float volume) {
        this.target = target;
        this.delay = delay;
        this.volume = volume;
    }
}
