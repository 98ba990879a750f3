package com.solrenix.jumbolottolibrary.utils.messages;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that the linked field can be a target for a server error message.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JumboMessageTarget
{
    /**
     * These names reach acknowledgeServerError on each edit. Runtime retention lets the watcher
     * read them through reflection.
     */
    String[] value() default { "" };
}
