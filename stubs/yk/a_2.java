/*
 * Stand-in for a styling library's dimension value under its obfuscated name (not served): c
 * reads a string such as "12sp" or "1.5", and d gives its number.
 */
package yk;

public class a_2 {
    public final float value;

    public a_2(float value) {
        this.value = value;
    }

    public static a_2 c(String text) {
        String number = text == null ? "" : text.trim().replaceAll("[^0-9.+-]+$", "");
        try {
            return new a_2(Float.parseFloat(number));
        } catch (NumberFormatException e) {
            return new a_2(0f);
        }
    }

    public float d() {
        return value;
    }
}
