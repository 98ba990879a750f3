/*
 * Returns the release FullStory when useRelease is true, and the preference-based one otherwise.
 * Only the chosen provider's get is called.
 */
package com.solrenix.jumbolotto.di

import com.solrenix.jumbolotto.utils.fullstory.FullStory
import javax.inject.Provider

class FullStoryModule {

    fun createFullStory(
        useRelease: Boolean,
        release: Provider<FullStory.ReleaseFullStory>,
        development: Provider<FullStory.PreferenceFullStory>
    ): FullStory = if (useRelease) {
        release.get()
    } else {
        development.get()
    }

}
