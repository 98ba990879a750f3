/*
 * A one-method check for whether an int bit combination is present; FlagSet implements it.
 */
package com.solrenix.jumbolotto.components.play;

public interface FlagChecker {

    boolean hasFlags(int flags);
}
