/*
 * Stand-in for ExoPlayer's ExtractorOutput under a renamed name: an extractor asks it for a track
 * output (createTrack), says the tracks are complete (release) and hands it the seek map
 * (setSource).
 */
package core;

public interface ExtractorOutput {
    Track createTrack(int id, int type);

    void release();

    void setSource(DataSource seekMap);
}
