/*
 * Fixes two float components, x and y, per vertex for 2D drawables.
 */
package app.gl;

public abstract class Drawable2D extends BaseDrawable {

    public final int componentsPerVertex = 2;

}
