/*
 * Wraps one EGLSurface so that wrappers compare and hash by the surface they hold. toString shows
 * the wrapped object's text inside an EglSurface(...) label.
 */
package app.gl.egl;

import android.opengl.EGLSurface;

import util.Preconditions;

public final class EglSurfaceWrapper {
    public final EGLSurface surface;

    public EglSurfaceWrapper(EGLSurface surface) {
        this.surface = surface;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EglSurfaceWrapper)) return false;
        EglSurfaceWrapper other = (EglSurfaceWrapper) o;

        if (!Preconditions.areEqual(this.surface, other.surface)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null surface hashes to 0, so a wrapper around null still has a stable hash.
        return surface == null ? 0 : surface.hashCode();
    }

    @Override
    public String toString() {
        return "EglSurface(native=" + this.surface + ')';
    }
}
