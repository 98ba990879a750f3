package com.solrenix.jumbolotto.components.ticket.creation;

import com.solrenix.jumbolottolibrary.utils.preference.UserHasSeenStatisticsPreference;

import dagger.MembersInjector;

public final class GameCardItemFragment_MembersInjector implements MembersInjector<GameCardItemFragment>
{
    /**
     * Assigns the preference field directly on the GameCardItemFragment instance.
     */
    public static void injectUserHasSeenStatisticsPreference(GameCardItemFragment instance,
            UserHasSeenStatisticsPreference userHasSeenStatisticsPreference)
    {
        instance.userHasSeenStatisticsPreference = userHasSeenStatisticsPreference;
    }
}
