/*
 * Stand-in for Material's slider touch listener under a renamed name: it is
 * com.google.android.material.slider.Slider.OnSliderTouchListener, with its start and stop calls
 * handed on to onTrackingStarted and onTrackingStopped.
 */
package app.slider;

import com.google.android.material.slider.Slider;

public interface TouchTrackingListener extends Slider.OnSliderTouchListener {
    void onTrackingStarted(Object slider);

    void onTrackingStopped(Object slider);

    @Override
    default void onStartTrackingTouch(Slider slider) {
        onTrackingStarted(slider);
    }

    @Override
    default void onStopTrackingTouch(Slider slider) {
        onTrackingStopped(slider);
    }
}
