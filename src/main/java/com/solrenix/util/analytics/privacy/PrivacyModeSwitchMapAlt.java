/*
 * Holds two ordinal-to-case tables over PrivacyMode that agree on NONE 1 and EXCLUDE 2 but differ
 * after that: the first gives MASK 3 and UNMASK 4, the second UNMASK 3 and MASK 4. A switch must
 * read the table whose numbers its cases were written against, or MASK and UNMASK trade places.
 */
package com.solrenix.util.analytics.privacy;

/**
 * Ordinal lookup tables for switches over {@link PrivacyMode}.
 */
public final class PrivacyModeSwitchMapAlt {
    public static final int[] $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode = new int[PrivacyMode.values().length];
    public static final int[] $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode$;

    static {
        PrivacyMode none = PrivacyMode.NONE;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode[none.ordinal()] = 1;
        PrivacyMode exclude = PrivacyMode.EXCLUDE;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode[exclude.ordinal()] = 2;
        PrivacyMode mask = PrivacyMode.MASK;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode[mask.ordinal()] = 3;
        PrivacyMode unmask = PrivacyMode.UNMASK;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode[unmask.ordinal()] = 4;
        // The second field is a blank final, so it gets its array here, before it is filled,
        // rather than at its declaration.
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode$ = new int[PrivacyMode.values().length];
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode$[none.ordinal()] = 1;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode$[exclude.ordinal()] = 2;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode$[unmask.ordinal()] = 3;
        $SwitchMap$com$solrenix$util$analytics$privacy$PrivacyMode$[mask.ordinal()] = 4;
    }
}
