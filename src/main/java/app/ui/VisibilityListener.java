/*
 * Callback told whether something should now be shown or hidden.
 */
package app.ui;

public interface VisibilityListener {

    void onVisibilityChanged(boolean show);

}
