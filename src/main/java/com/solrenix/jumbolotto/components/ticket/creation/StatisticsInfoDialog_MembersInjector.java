/*
 * Dagger members injector for StatisticsInfoDialog. It holds a provider of
 * ShowStatisticsInfoDialogPreference, and on each injectMembers call it asks the provider for an
 * instance and assigns it to the dialog's package-private preference field.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolottolibrary.utils.preference.ShowStatisticsInfoDialogPreference;

public final class StatisticsInfoDialog_MembersInjector implements dagger.MembersInjector<StatisticsInfoDialog> {
    private final javax.inject.Provider<ShowStatisticsInfoDialogPreference> preferenceProvider;

    public StatisticsInfoDialog_MembersInjector(javax.inject.Provider<ShowStatisticsInfoDialogPreference> preferenceProvider) {
        this.preferenceProvider = preferenceProvider;
    }

    public static dagger.MembersInjector<StatisticsInfoDialog> create(javax.inject.Provider<ShowStatisticsInfoDialogPreference> preferenceProvider) {
        return new StatisticsInfoDialog_MembersInjector(preferenceProvider);
    }

    @Override
    public void injectMembers(StatisticsInfoDialog instance) {
        // get() is called once per injection, so whether instances are shared depends on the
        // provider's scope.
        injectPreference(instance, preferenceProvider.get());
    }


    public static void injectPreference(
        StatisticsInfoDialog instance, ShowStatisticsInfoDialogPreference preference) {
        instance.preference = preference;
    }

}
