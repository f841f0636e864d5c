/*
 * Stand-in for the emoji set provider that emoji_variant 2 picks, under its obfuscated name (the
 * emoji sets are separate artifacts, not served): the same plain smileys category as kf.e_2.
 * The same obfuscated name also carries two static helpers of an ad SDK (not served): Q turns a
 * number value into an int, and M hands a caption sample to every track.
 */
package a1;

public class b_2 extends kf.e_2 {
    public static int Q(Double value) {
        return value == null ? 0 : (int) Math.round(value);
    }

    public static void M(long timeUs, pd.d7_2 data, pd.ub2[] outputs) {
        byte[] sample = new byte[data.bytesLeft()];
        System.arraycopy(data.data, data.position, sample, 0, sample.length);
        data.position = data.data.length;
        for (pd.ub2 output : outputs) {
            if (output != null) {
                output.sample(timeUs, sample);
            }
        }
    }
}
