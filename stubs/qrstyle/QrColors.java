/* Stand-in for the QR renderer library's colour options (not served): module and background colours. */
package qrstyle;

public class QrColors {
    public boolean auto;
    public int background;
    public int light;
    public int dark;
    public int highlightedMarkers;

    public QrColors(boolean auto, int background, int light, int dark, int highlightedMarkers) {
        this.auto = auto;
        this.background = background;
        this.light = light;
        this.dark = dark;
        this.highlightedMarkers = highlightedMarkers;
    }
}
