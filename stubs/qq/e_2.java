/* Stand-in for Retrofit's @FormUrlEncoded annotation under its obfuscated name: the request body is form-encoded from the field parameters. */
package qq;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
}
