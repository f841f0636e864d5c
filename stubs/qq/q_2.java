/* Stand-in for Retrofit's @Part annotation under its obfuscated name: the parameter is one multipart part; unnamed for ready-made parts. */
package qq;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface q_2 {
    String value() default "";

    String encoding() default "binary";
}
