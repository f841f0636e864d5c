/*
 * Stand-in for the protobuf parse failure embedded in an ad SDK under its obfuscated name (ad SDK,
 * not served).
 */
package pd;

import java.io.IOException;

public class p12 extends IOException {
    public p12(String message) {
        super(message);
    }
}
