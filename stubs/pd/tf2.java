/*
 * Stand-in for an ad SDK's embedded track id generator under its obfuscated name (ad SDK, not
 * served): a moves to the next id, b gives it as a number and c as a format id.
 */
package pd;

public class tf2 {
    public final String prefix;
    public int id = -1;

    public tf2(String prefix) {
        this.prefix = prefix;
    }

    public void a() {
        id++;
    }

    public int b() {
        return id;
    }

    public String c() {
        return prefix + id;
    }
}
