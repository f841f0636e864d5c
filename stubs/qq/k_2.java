/* Stand-in for Retrofit's @Headers annotation under its obfuscated name: fixed "Name: value" headers added to the request. */
package qq;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface k_2 {
    String[] value();
}
