/*
 * One playback progress tick of the clip feed's player: the position it reports.
 */
package pj;

public class PlayerProgress {
    public final int position;

    public PlayerProgress(int position) {
        this.position = position;
    }
}
