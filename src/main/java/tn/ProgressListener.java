/*
 * Receives the progress ticks of the clip feed's player, each a PlayerProgress.
 */
package tn;

public interface ProgressListener {
    void onProgress(Object progress);
}
