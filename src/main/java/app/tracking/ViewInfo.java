/*
 * Records a ViewReference to a view together with its canonical class name, a callback and a name,
 * all at construction; the view must be non-null.
 */
package app.tracking;

import android.view.View;

import session.ViewCallback;

import views.ViewReference;

public class ViewInfo {
    public final ViewReference viewWrapper;
    public final String viewClassName;
    public final ViewCallback callback;
    public final String name;


    public ViewInfo(View view, ViewCallback callback, String name) {
        this.viewWrapper = new ViewReference(view);
        this.viewClassName = view.getClass().getCanonicalName();
        this.callback = callback;
        this.name = name;
    }
}
