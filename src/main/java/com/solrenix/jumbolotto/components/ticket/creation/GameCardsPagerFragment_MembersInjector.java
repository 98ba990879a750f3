/*
 * Sets the statisticsInfoPreference field of a GameCardsPagerFragment to a
 * ShowStatisticsInfoDialogPreference taken from a stored provider. Both create and the constructor
 * only keep the provider. Each injectMembers call pulls one value from it and passes it to
 * injectStatisticsInfoPreference, the static setter that assigns the field. The setter and the
 * field use the name statisticsInfoPreference, while the provider is named after the preference
 * type.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolottolibrary.utils.preference.ShowStatisticsInfoDialogPreference;

import dagger.MembersInjector;

public final class GameCardsPagerFragment_MembersInjector implements MembersInjector<GameCardsPagerFragment>
{
    private final javax.inject.Provider<ShowStatisticsInfoDialogPreference> showStatisticsInfoDialogPreferenceProvider;

    public GameCardsPagerFragment_MembersInjector(javax.inject.Provider<ShowStatisticsInfoDialogPreference> showStatisticsInfoDialogPreferenceProvider) {
        this.showStatisticsInfoDialogPreferenceProvider = showStatisticsInfoDialogPreferenceProvider;
    }

    public static dagger.MembersInjector<GameCardsPagerFragment> create(javax.inject.Provider<ShowStatisticsInfoDialogPreference> showStatisticsInfoDialogPreferenceProvider) {
        return new GameCardsPagerFragment_MembersInjector(showStatisticsInfoDialogPreferenceProvider);
    }

    @Override
    public void injectMembers(GameCardsPagerFragment instance) {
        injectStatisticsInfoPreference(instance, showStatisticsInfoDialogPreferenceProvider.get());
    }

    public static void injectStatisticsInfoPreference(GameCardsPagerFragment instance,
            ShowStatisticsInfoDialogPreference showStatisticsInfoDialogPreference)
    {
        instance.statisticsInfoPreference = showStatisticsInfoDialogPreference;
    }
}
