/*
 * Assigns each PrivacyMode ordinal a case number (NONE 1, MASK 2, UNMASK 3, EXCLUDE 4) so that
 * code can switch on an int; the array is sized by values().length, so any constant not assigned
 * here reads 0.
 */
package com.solrenix.util.analytics.privacy;

/**
 * Ordinal lookup table for switches over {@link PrivacyMode}.
 */
public final class PrivacyModeSwitchMap {
    public static final int[] $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode = new int[PrivacyMode.values().length];

    static {
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode[PrivacyMode.NONE.ordinal()] = 1;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode[PrivacyMode.MASK.ordinal()] = 2;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode[PrivacyMode.UNMASK.ordinal()] = 3;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode[PrivacyMode.EXCLUDE.ordinal()] = 4;
    }
}
