/* Stand-in for Retrofit's @FieldMap annotation under its obfuscated name: every entry of the map parameter is sent as a form field. */
package qq;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface d_2 {
    boolean encoded() default false;
}
