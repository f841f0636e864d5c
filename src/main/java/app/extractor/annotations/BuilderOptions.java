/*
 * Declares a runtime annotation that carries the naming settings for builder methods, plus a small
 * holder that copies those settings into plain fields.
 */
package app.extractor.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotates types with Builder methods and configurations
 */
@Target({ ElementType.ANNOTATION_TYPE, ElementType.TYPE })
@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderOptions {
    String buildMethodName() default "build";

    String withPrefix() default "with";

    // Snapshots an annotation's two strings so callers can read them as fields; a null options
    // argument throws NullPointerException.
    class Names {
        public final String buildMethod;
        public final String prefix;

        public Names(BuilderOptions options) {
            this.buildMethod = options.buildMethodName();
            this.prefix = options.withPrefix();
        }
    }
}
