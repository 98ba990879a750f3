/*
 * Maps each MigrationBannerData.Information.Status ordinal to a case number: InProgress to 1,
 * Eligible to 2, Complete to 3.
 */
package com.solrenix.jumbolotto.components.account.migration;

public final class MigrationBannerStatusSwitchMap {

    /**
     * Sized from values().length so every status has a slot; a status not filled in below reads as
     * 0, which matches none of the three numbers.
     */
    public static final int[] $SwitchMap$com$solrenix$jumbolotto$components$account$migration$MigrationBannerData$Information$Status = new int[MigrationBannerData.Information.Status.values().length];

    static {
        // Indexes by ordinal() when the class loads, so each number stays tied to its constant's
        // name even if the enum's declaration order changes.
        $SwitchMap$com$solrenix$jumbolotto$components$account$migration$MigrationBannerData$Information$Status[MigrationBannerData.Information.Status.InProgress.ordinal()] = 1;
        $SwitchMap$com$solrenix$jumbolotto$components$account$migration$MigrationBannerData$Information$Status[MigrationBannerData.Information.Status.Eligible.ordinal()] = 2;
        $SwitchMap$com$solrenix$jumbolotto$components$account$migration$MigrationBannerData$Information$Status[MigrationBannerData.Information.Status.Complete.ordinal()] = 3;
    }
}
