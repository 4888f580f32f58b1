/*
 * Records a version string on types, methods, fields and constructors; CLASS retention keeps it in
 * class files but not at runtime.
 */
package app.androidx;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The version in which the annotated API first appeared.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface SinceVersion {
    // Required, because there is no default.
    String version();
}
