/*
 * Annotation with no members, kept at runtime and allowed only on types, so reflection on a class
 * object can detect it.
 */
package com.solrenix.jumbolotto.components.account;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RuntimeTypeMarker {
}
