/*
 * Stand-in for an ad SDK's parent Dagger component (ad SDK, not served).
 */
package internal;

public class ParentComponent {
}
