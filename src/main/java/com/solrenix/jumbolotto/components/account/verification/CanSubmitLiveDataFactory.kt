/*
 * Builds a LiveData in the view model's scope that reports whether the verification form can be
 * submitted. It recomputes the value from every editor state and pushes it through
 * CanSubmitCollector.
 */
package com.solrenix.jumbolotto.components.account.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.solrenix.util.async.Editor
import com.solrenix.util.lifecycle.livedata.LiveDataBuilder
import kotlinx.coroutines.flow.map

internal class CanSubmitLiveDataFactory(
    private val viewModel: AccountVerificationViewModel
) : () -> LiveData<Boolean> {
    override fun invoke(): LiveData<Boolean> {
        return LiveDataBuilder.build(viewModel.viewModelScope.coroutineContext) {
            viewModel.editor.state.map {
                when (it) {
                    is Editor.State.Editing -> {
                        // Submitting needs the signed flag and two non-empty photos. For example,
                        // signed with photo1 "a" and photo2 "" gives false, and any state other
                        // than Editing, such as Saving, also gives false.
                        it.data.photos.signed &&
                            !it.data.photos.photo1.isNullOrEmpty() && !it.data.photos.photo2.isNullOrEmpty()
                    }
                    else -> false
                }
            }.collect(CanSubmitCollector(this))
        }
    }
}
