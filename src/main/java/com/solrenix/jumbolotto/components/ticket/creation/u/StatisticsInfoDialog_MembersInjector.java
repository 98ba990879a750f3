package com.solrenix.jumbolotto.components.ticket.creation.u;

import com.solrenix.jumbolottolibrary.utils.preference.ShowStatisticsInfoDialogPreference;

public final class StatisticsInfoDialog_MembersInjector implements dagger.MembersInjector<StatisticsInfoDialog> {

    /**
     * Writes the field directly, which requires preference in the dialog to stay package-private.
     */
    public static void injectPreference(
        StatisticsInfoDialog instance, ShowStatisticsInfoDialogPreference preference) {
        instance.preference = preference;
    }

}
