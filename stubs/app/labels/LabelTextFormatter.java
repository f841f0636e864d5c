/*
 * Stand-in for Material's slider LabelFormatter under a renamed name: the label text for a value.
 */
package app.labels;

public interface LabelTextFormatter {
    String formatTime(float seconds);
}
