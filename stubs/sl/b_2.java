/*
 * Stand-in for the Transcoder library's SpeedTimeInterpolator under its obfuscated name: plays the
 * output at speed times the input's pace (2 halves the length, 0.5 doubles it).
 */
package sl;

public class b_2 {
    public final float speed;

    public b_2(float speed) {
        this.speed = speed;
    }
}
