/* Stand-in for Jackson's PropertyNamingStrategy under its obfuscated name: a is snake_case (likesCount is "likes_count"). */
package v8;

import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;

public final class v_2 {
    public static final v_2 a = new v_2(PropertyNamingStrategies.SNAKE_CASE);

    public final PropertyNamingStrategy real;

    public v_2(PropertyNamingStrategy real) {
        this.real = real;
    }
}
