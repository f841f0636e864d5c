/*
 * Load progress: idle, in progress, finished or failed.
 */
package app.ui;

public enum LoadState {
    IDLE,
    ERROR,
    LOADED,
    LOADING,
}
