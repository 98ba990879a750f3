package com.solrenix.services.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation to be applied to a method in an API class, describing how its response is cached.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Cacheable {

    String[] tags() default {};

    /** Whether to cache separate versions of a request per region */
    boolean regionSpecific() default false;

    /** Whether to cache separate versions of a request per customer */
    boolean customerSpecific() default false;

    /** Whether to cache a single version of a request, regardless of its parameters */
    boolean ignoreParameters() default false;

    /** If provided, the cache keys for this request will be based on this method name instead of the request URL */
    String useMethodName() default "";

    /** If provided, the cache keys for this request will only include the parameters with the provided indexes */
    int[] includeParameters() default {};

    /** Whether the customer for the cache key is taken from the request's header map */
    boolean customerFromHeaderMap() default false;

}
