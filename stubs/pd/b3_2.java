/*
 * Stand-in for an ad SDK's embedded media Format.Builder under its obfuscated name (ad SDK, not
 * served): a id, j sample MIME type, d selection flags, c role flags, B accessibility channel, l
 * initialization data.
 */
package pd;

import java.util.List;

public class b3_2 {
    public String a;
    public String j;
    public int d;
    public int c;
    public int B = -1;
    public List<byte[]> l;
}
