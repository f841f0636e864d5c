/*
 * Stand-in for Google Mobile Ads' ad request builder under its obfuscated name (ad SDK, not
 * served): d lists the test device ids.
 */
package pd;

import java.util.ArrayList;
import java.util.List;

public class en_2 {
    public final List<String> d = new ArrayList<>();
}
