/*
 * Wraps one EGLContext so that wrappers compare and hash by the context they hold. toString shows
 * the wrapped object's text inside an EglContext(...) label.
 */
package app.gl.egl;

import android.opengl.EGLContext;

import util.Preconditions;

public final class EglContextWrapper {
    public final EGLContext context;

    public EglContextWrapper(EGLContext context) {
        this.context = context;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EglContextWrapper)) return false;
        EglContextWrapper other = (EglContextWrapper) o;

        if (!Preconditions.areEqual(this.context, other.context)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null context hashes to 0, so a wrapper around null still has a stable hash.
        return context == null ? 0 : context.hashCode();
    }

    @Override
    public String toString() {
        return "EglContext(native=" + this.context + ')';
    }
}
