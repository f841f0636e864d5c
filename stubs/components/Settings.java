/*
 * Stand-in for an ad SDK component's settings (ad SDK, not served).
 */
package components;

public class Settings {
}
