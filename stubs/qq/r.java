/* Stand-in for Retrofit's @PartMap annotation under its obfuscated name: every entry of the map parameter is sent as a named multipart part. */
package qq;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface r {
    String encoding() default "binary";
}
