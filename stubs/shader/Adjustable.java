/*
 * Stand-in for CameraView's OneParameterFilter under a renamed name: a filter with one adjustable
 * value, read and written as getValue / setValue.
 */
package shader;

import com.otaliastudios.cameraview.filter.OneParameterFilter;

public interface Adjustable extends OneParameterFilter {
    float getValue();

    void setValue(float value);

    @Override
    default float getParameter1() {
        return getValue();
    }

    @Override
    default void setParameter1(float value) {
        setValue(value);
    }
}
