/*
 * Builds an int table indexed by KnownState ordinal, filled once when the class loads, so code
 * that switches on a KnownState can branch on a small case number.
 */
package com.solrenix.jumbolotto.components.play;

import com.solrenix.jumbolottolibrary.components.subvariant.KnownState;

// Ordinal lookup table for switches over KnownState.
public final class KnownStateSwitchMap {

    /**
     * Sized to the number of KnownState constants; any constant not assigned below keeps 0, which
     * differs from every assigned number 1 to 5.
     */
    public static final int[] $SwitchMap$com$solrenix$jumbolottolibrary$components$subvariant$KnownState = new int[KnownState.values().length];

    static {
        // Numbers follow the order LW, SA, VIC, TAS, NT; changing these assignments changes which
        // case each state reaches.
        $SwitchMap$com$solrenix$jumbolottolibrary$components$subvariant$KnownState[KnownState.LW.ordinal()] = 1;
        $SwitchMap$com$solrenix$jumbolottolibrary$components$subvariant$KnownState[KnownState.SA.ordinal()] = 2;
        $SwitchMap$com$solrenix$jumbolottolibrary$components$subvariant$KnownState[KnownState.VIC.ordinal()] = 3;
        $SwitchMap$com$solrenix$jumbolottolibrary$components$subvariant$KnownState[KnownState.TAS.ordinal()] = 4;
        $SwitchMap$com$solrenix$jumbolottolibrary$components$subvariant$KnownState[KnownState.NT.ordinal()] = 5;
    }
}
