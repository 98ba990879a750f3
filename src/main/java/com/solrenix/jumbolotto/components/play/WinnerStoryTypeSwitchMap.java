/*
 * Maps WinnerStoriesViewModel.WinnerStoryType ordinals to case numbers, filled once when the class
 * loads.
 */
package com.solrenix.jumbolotto.components.play;

// Ordinal lookup table for switches over WinnerStoriesViewModel.WinnerStoryType.
public final class WinnerStoryTypeSwitchMap {

    /**
     * Lottery is 1, Charity 2 and Subscription 3; any other constant reads 0.
     */
    public static final int[] $SwitchMap$com$solrenix$jumbolotto$components$play$WinnerStoriesViewModel$WinnerStoryType = new int[WinnerStoriesViewModel.WinnerStoryType.values().length];

    static {
        $SwitchMap$com$solrenix$jumbolotto$components$play$WinnerStoriesViewModel$WinnerStoryType[WinnerStoriesViewModel.WinnerStoryType.Lottery.ordinal()] = 1;
        $SwitchMap$com$solrenix$jumbolotto$components$play$WinnerStoriesViewModel$WinnerStoryType[WinnerStoriesViewModel.WinnerStoryType.Charity.ordinal()] = 2;
        $SwitchMap$com$solrenix$jumbolotto$components$play$WinnerStoriesViewModel$WinnerStoryType[WinnerStoriesViewModel.WinnerStoryType.Subscription.ordinal()] = 3;
    }
}
