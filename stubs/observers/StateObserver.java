/* Stand-in for a performance-monitoring library's app-state observer under a renamed name: only held in a field by the app. */
package observers;

public class StateObserver {
}
