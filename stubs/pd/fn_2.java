/*
 * Stand-in for Google Mobile Ads' built ad request under its obfuscated name (ad SDK, not served):
 * the test device ids of its builder.
 */
package pd;

import java.util.ArrayList;
import java.util.List;

public class fn_2 {
    public final List<String> testDevices;

    public fn_2(en_2 builder) {
        this.testDevices = new ArrayList<>(builder.d);
    }
}
