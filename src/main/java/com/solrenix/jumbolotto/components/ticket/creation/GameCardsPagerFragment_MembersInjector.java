package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolottolibrary.utils.preference.ShowStatisticsInfoDialogPreference;

import dagger.MembersInjector;

public final class GameCardsPagerFragment_MembersInjector implements MembersInjector<GameCardsPagerFragment>
{
    /**
     * Assigns the preference field directly on the GameCardsPagerFragment instance.
     */
    public static void injectShowStatisticsInfoDialogPreference(GameCardsPagerFragment instance,
            ShowStatisticsInfoDialogPreference showStatisticsInfoDialogPreference)
    {
        instance.showStatisticsInfoDialogPreference = showStatisticsInfoDialogPreference;
    }
}
