/*
 * Declares a runtime annotation, placeable on types and annotations, that must name an
 * ExtractorSource class.
 */
package app.extractor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import source.ExtractorSource;

@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface ExtractorHolder {
    // No default is given, so every use has to supply a class.
    Class<? extends ExtractorSource> value();
}
