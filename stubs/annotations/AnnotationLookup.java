/*
 * Stand-in for a library's annotation set (not served): how many annotations it holds and the one
 * of a given type.
 */
package annotations;

import java.lang.annotation.Annotation;

public interface AnnotationLookup {
    int size();

    Annotation get(Class type);
}
