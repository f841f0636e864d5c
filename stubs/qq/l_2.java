/* Stand-in for Retrofit's @Multipart annotation under its obfuscated name: the request body is multipart, built from the part parameters. */
package qq;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface l_2 {
}
