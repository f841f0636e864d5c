/* Stand-in for a performance-monitoring library's app-state listener under a renamed name: marks a class that follows the app's foreground state; it declares nothing the app calls. */
package observers;

public interface StateListener {
}
