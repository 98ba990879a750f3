/*
 * Wraps a fixed int bit mask and answers whether every requested bit is set in it.
 */
package com.solrenix.jumbolotto.components.play;

public final class FlagSet implements FlagChecker {

    private final int flags;

    public FlagSet(int flags, boolean allEnabled) {
        this.flags = flags;
    }

    @Override
    public boolean hasFlags(int flagsToCheck) {
        // True only if all bits of flagsToCheck are set: mask 0b101 passes 0b100 but fails 0b110,
        // and a check for 0 always passes.
        return (this.flags & flagsToCheck) == flagsToCheck;
    }
}
