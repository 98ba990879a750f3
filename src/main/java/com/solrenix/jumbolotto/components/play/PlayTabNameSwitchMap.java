/*
 * Maps each PlayTabsFragment.PlayTabName ordinal to a case number, filled once when the class
 * loads.
 */
package com.solrenix.jumbolotto.components.play;

// Ordinal lookup table for switches over PlayTabsFragment.PlayTabName.
public final class PlayTabNameSwitchMap {

    /**
     * Its length matches the enum's constant count; any constant not assigned below reads 0.
     */
    public static final int[] $SwitchMap$com$solrenix$jumbolotto$components$play$PlayTabsFragment$PlayTabName = new int[PlayTabsFragment.PlayTabName.values().length];

    static {
        // LOTTERY, RAFFLE, SOCIAL and UNKNOWN get 1 to 4 in that order, so every constant listed
        // here has a nonzero entry.
        $SwitchMap$com$solrenix$jumbolotto$components$play$PlayTabsFragment$PlayTabName[PlayTabsFragment.PlayTabName.LOTTERY.ordinal()] = 1;
        $SwitchMap$com$solrenix$jumbolotto$components$play$PlayTabsFragment$PlayTabName[PlayTabsFragment.PlayTabName.RAFFLE.ordinal()] = 2;
        $SwitchMap$com$solrenix$jumbolotto$components$play$PlayTabsFragment$PlayTabName[PlayTabsFragment.PlayTabName.SOCIAL.ordinal()] = 3;
        $SwitchMap$com$solrenix$jumbolotto$components$play$PlayTabsFragment$PlayTabName[PlayTabsFragment.PlayTabName.UNKNOWN.ordinal()] = 4;
    }
}
