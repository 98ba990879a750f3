/*
 * Loads a translation text by id through TranslationManager and exposes the load states as
 * LiveData. setCurrentId starts a load only when the id changes, and retry runs the load again for
 * the stored id. Both go through one Retryable that runs in the viewModelScope context.
 */
package com.solrenix.jumbolotto.components.translationservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrenix.jumbolottolibrary.components.translate.TranslationManager
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.lifecycle.livedata.FlowLiveDataConverter

class TranslationViewModel(
    private val translationService: TranslationManager
) : ViewModel() {

    private var currentId: String? = null

    /**
     * A null id makes requireNotNull throw inside the load.
     */
    private val loader: Retryable<TranslationTextDTO, String> = Retryable(viewModelScope.coroutineContext) { id ->
        translationService.loadItem(requireNotNull(id)) as TranslationTextDTO
    }

    /**
     * The converter is created on first access only, so every observer shares one LiveData.
     */
    val translation: LiveData<Retryable.State<TranslationTextDTO>> by lazy {
        FlowLiveDataConverter.toLiveData(loader.states, this@TranslationViewModel)
    }

    fun retry() {
        // If no id has been set yet, retry does nothing.
        currentId?.let { id ->
            loader.execute(id)
        }
    }

    fun setCurrentId(value: String?) {
        // An unchanged id is skipped, so repeated calls do not restart a finished or running load.
        if (currentId != value) {
            currentId = value
            loader.execute(value, true, true)
        }
    }
}
