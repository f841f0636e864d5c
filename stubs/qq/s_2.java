/* Stand-in for Retrofit's @Path annotation under its obfuscated name: the parameter fills the {name} placeholder of the relative path. */
package qq;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface s_2 {
    String value();

    boolean encoded() default false;
}
