/*
 * Fills the userHasSeenStatisticsPreference field of a GameCardItemFragment from a provider kept
 * since construction. Both create and the constructor only store that provider. Each injectMembers
 * call asks the provider for one value and hands it to the static setter, which callers can also
 * use directly with a value they already hold. The setter assigns the field directly, so the field
 * must stay visible to this package.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolottolibrary.utils.preference.UserHasSeenStatisticsPreference;

import dagger.MembersInjector;

public final class GameCardItemFragment_MembersInjector implements MembersInjector<GameCardItemFragment>
{
    private final javax.inject.Provider<UserHasSeenStatisticsPreference> userHasSeenStatisticsPreferenceProvider;

    public GameCardItemFragment_MembersInjector(javax.inject.Provider<UserHasSeenStatisticsPreference> userHasSeenStatisticsPreferenceProvider) {
        this.userHasSeenStatisticsPreferenceProvider = userHasSeenStatisticsPreferenceProvider;
    }

    public static dagger.MembersInjector<GameCardItemFragment> create(javax.inject.Provider<UserHasSeenStatisticsPreference> userHasSeenStatisticsPreferenceProvider) {
        return new GameCardItemFragment_MembersInjector(userHasSeenStatisticsPreferenceProvider);
    }

    @Override
    public void injectMembers(GameCardItemFragment instance) {
        injectUserHasSeenStatisticsPreference(instance, userHasSeenStatisticsPreferenceProvider.get());
    }

    public static void injectUserHasSeenStatisticsPreference(GameCardItemFragment instance,
            UserHasSeenStatisticsPreference userHasSeenStatisticsPreference)
    {
        instance.userHasSeenStatisticsPreference = userHasSeenStatisticsPreference;
    }
}
