package app.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Configures JSON adapter generation for the annotated type.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonAdapterConfig {

    /**
     * Whether a JSON adapter is generated for the annotated type.
     */
    boolean generateJsonAdapter() default true;

}
