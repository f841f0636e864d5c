/*
 * Wraps one EGLDisplay so that wrappers compare and hash by the display they hold. toString shows
 * the wrapped object's text inside an EglDisplay(...) label.
 */
package app.gl.egl;

import android.opengl.EGLDisplay;

import util.Preconditions;

public final class EglDisplayWrapper {
    public final EGLDisplay display;

    public EglDisplayWrapper(EGLDisplay display) {
        this.display = display;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EglDisplayWrapper)) return false;
        EglDisplayWrapper other = (EglDisplayWrapper) o;

        if (!Preconditions.areEqual(this.display, other.display)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null display hashes to 0, so a wrapper around null still has a stable hash.
        return display == null ? 0 : display.hashCode();
    }

    @Override
    public String toString() {
        return "EglDisplay(native=" + this.display + ')';
    }
}
