/*
 * Stand-in for a library version registry entry under a renamed name: its extractor reads a
 * version string (here the device form factor) from the app context.
 */
package versions;

public class VersionComponent {
    public interface Extractor {
        String extract(Object context);
    }
}
