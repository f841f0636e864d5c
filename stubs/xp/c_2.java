/*
 * Stand-in for commons-io's IOCase under its obfuscated name (commons-io is not in the build;
 * these file filters are small enough to do the real work here): whether name comparisons respect
 * case; a checks that a name ends with a suffix.
 */
package xp;

public enum c_2 {
    SENSITIVE(true),
    INSENSITIVE(false);

    public final boolean sensitive;

    c_2(boolean sensitive) {
        this.sensitive = sensitive;
    }

    /** checkEndsWith */
    public boolean a(String name, String suffix) {
        int length = suffix.length();
        return name.regionMatches(!sensitive, name.length() - length, suffix, 0, length);
    }
}
