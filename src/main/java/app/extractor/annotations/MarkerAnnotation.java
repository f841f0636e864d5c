/*
 * Declares a member-less annotation for classes and interfaces that stays readable through
 * reflection at run time.
 */
package app.extractor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MarkerAnnotation {
}
