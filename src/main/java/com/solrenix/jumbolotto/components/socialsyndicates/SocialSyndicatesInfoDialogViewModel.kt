/*
 * Loads a translated how-it-works text and the customer config on the first read of viewState. It
 * publishes Loaded with both, or Failed if either is missing or throws.
 */
package com.solrenix.jumbolotto.components.socialsyndicates

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager
import com.solrenix.services.dto.social.ConfigDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.bolts.asDeferred
import com.solrenix.util.lifecycle.viewmodel.ScopedViewModel
import kotlinx.coroutines.launch

class SocialSyndicatesInfoDialogViewModel(
    private val translationManager: TranslationManager,
    private val socialSyndicatesManager: SocialSyndicatesManager
) : ScopedViewModel() {
    sealed class ViewState {
        data class Loaded(
            val config: ConfigDTO,
            val howItWorks: TranslationTextDTO
        ) : ViewState()
        object Failed : ViewState()
    }

    /**
     * Because of lazy, the coroutine starts only on first access, and later reads get the same
     * LiveData without fetching again.
     */
    val viewState: LiveData<ViewState> by lazy {
        MutableLiveData<ViewState>().apply {
            scope.launch {
                // Both requests are started before either result is awaited
                val howItWorksTask = translationManager.translateItemTask("lottoparty.how_it_works").asDeferred()
                val configTask = socialSyndicatesManager.fetchCustomerConfig().asDeferred()
                try {
                    // A null result throws IllegalStateException through error, which the catch
                    // below turns into Failed.
                    val config = configTask.await().result ?: error("Config not available")
                    // Because of the safe cast, a result of another type also ends in Failed.
                    val howItWorks = howItWorksTask.await() as? TranslationTextDTO
                            ?: error("How it works not available")
                    value = ViewState.Loaded(config, howItWorks)
                } catch (e: Exception) {
                    value = ViewState.Failed
                }
            }
        }
    }
}
