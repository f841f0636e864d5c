/*
 * Stand-in for an open measurement ad session (ad SDK, not served): its state and whether it has
 * finished.
 */
package adsession;

public class OmAdSession extends com.facebook.imagepipeline.producers.c_2 {
    public final sessionstate.SessionState state = new sessionstate.SessionState();
    public boolean finished;
}
