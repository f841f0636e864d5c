/*
 * Declares a runtime-retained annotation, usable on types and on other annotations, that names one
 * ExtractorBase class.
 */
package app.extractor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import base.ExtractorBase;

@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface ExtractorProvider {
    // Leaving the value out yields ExtractorBase itself.
    Class<? extends ExtractorBase> value() default ExtractorBase.class;
}
