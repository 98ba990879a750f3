package app.retrofit.converters;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method parameter of type List&lt;String&gt; whose items are joined with ASCII line feed
 * characters (newlines) into the request body.
 *
 * @see NewlineJoinedConverterFactory
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface NewlineJoined {
}
