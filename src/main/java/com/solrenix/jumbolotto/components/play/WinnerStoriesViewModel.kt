/*
 * Loads winner stories for the chosen story type through a Retryable and exposes its states as
 * LiveData in posts. selectType stores the type and starts a load. The load reads selectedType
 * when it runs, picks that type's tag from the server configuration and fetches the posts under
 * that tag. retry reruns the same load for the current type.
 */
package com.solrenix.jumbolotto.components.play

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.services.dto.ConfigurationDTO
import com.solrenix.services.result.wordpress.WordpressPostDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.lifecycle.livedata.asLiveData
import dagger.Lazy

class WinnerStoriesViewModel constructor(private val apiService: Lazy<JumboApi>, private val configManager: ConfigManager) : ViewModel() {

    private val postsLoader = Retryable<PostsState, Any>(viewModelScope.coroutineContext) {
        // If there is no type, no configuration, or the tag is missing or blank, the result is
        // Empty and no network call is made.
        selectedType?.selectTag(configManager.serverConfiguration)?.takeIf { it.isNotBlank() }?.let { tag ->
            apiService.get().getWordpressTag(tag, true, 3).preferCache().await().let {
                PostsState.FromConfiguredTag(it.posts)
            }
        } ?: PostsState.Empty
    }

    var selectedType: WinnerStoryType? = null
        private set

    val posts = postsLoader.states.asLiveData(viewModelScope.coroutineContext)

    /**
     * Loads the stories of the type's configured tag; choosing the same type again does nothing.
     */
    fun selectType(type: WinnerStoryType) {
        if (selectedType != type) {
            selectedType = type
            postsLoader.execute()
        }
    }

    enum class WinnerStoryType {
        Lottery,
        Charity,
        Subscription;

        /**
         * Returns null when no configuration is given.
         */
        fun selectTag(dto: ConfigurationDTO?) =
            when (this) {
                Lottery -> dto?.winnersStoriesLotteryTag
                Charity -> dto?.winnersStoriesCharityTag
                Subscription -> dto?.winnersStoriesSubscriptionTag
            }
    }

    sealed class PostsState {

        data class FromConfiguredTag(val stories: List<WordpressPostDTO>) : PostsState()

        object Empty : PostsState()
    }

    fun retry() {
        postsLoader.execute()
    }
}
