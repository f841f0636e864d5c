/* Stand-in for Retrofit's @Field annotation under its obfuscated name: the parameter is sent as a form field (each element for an Iterable). */
package qq;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface c_2 {
    String value();

    boolean encoded() default false;
}
