/*
 * Stand-in for Material's slider change listener under a renamed name: it is
 * com.google.android.material.slider.Slider.OnChangeListener.
 */
package app.slider;

import com.google.android.material.slider.Slider;

public interface ValueChangeListener extends Slider.OnChangeListener {
}
