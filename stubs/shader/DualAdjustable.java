/*
 * Stand-in for CameraView's TwoParameterFilter under a renamed name: a filter with two adjustable
 * values, the second read and written as getSecondValue / setSecondValue.
 */
package shader;

import com.otaliastudios.cameraview.filter.TwoParameterFilter;

public interface DualAdjustable extends Adjustable, TwoParameterFilter {
    float getSecondValue();

    void setSecondValue(float value);

    @Override
    default float getParameter2() {
        return getSecondValue();
    }

    @Override
    default void setParameter2(float value) {
        setSecondValue(value);
    }
}
