/*
 * Wraps one EGLConfig so that wrappers compare and hash by the config they hold, not by wrapper
 * identity. toString prints the wrapped object's own text inside an EglConfig(...) label.
 */
package app.gl.egl;

import android.opengl.EGLConfig;

import util.Preconditions;

public final class EglConfigWrapper {
    public final EGLConfig config;

    public EglConfigWrapper(EGLConfig config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EglConfigWrapper)) return false;
        EglConfigWrapper other = (EglConfigWrapper) o;

        // Equality rests only on the wrapped config. The identity check above is just a fast path.
        if (!Preconditions.areEqual(this.config, other.config)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return config.hashCode();
    }

    @Override
    public String toString() {
        return "EglConfig(native=" + this.config + ')';
    }
}
