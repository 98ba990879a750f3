package app.json.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A marker annotation without targets; it can only be used as an element type of other annotations.
 */
@Retention(RetentionPolicy.CLASS)
@Target({})
public @interface InternalMarker {
}
