/*
 * Stand-in for the about-list library's item click action (material-about-library, not served)
 * under its obfuscated name: run when an about-list row is tapped.
 */
package widget;

public interface ClickListener {
    void onTermsClick();
}
