/* Stand-in for Retrofit's @PATCH annotation under its obfuscated name: an HTTP PATCH to the relative path given. */
package qq;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface n_2 {
    String value() default "";
}
