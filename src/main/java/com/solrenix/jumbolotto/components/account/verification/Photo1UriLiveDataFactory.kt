/*
 * Builds a LiveData of the first photo's Uri from the editor state, within the view model's scope,
 * and passes each value through Photo1UriCollector.
 */
package com.solrenix.jumbolotto.components.account.verification

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.solrenix.util.async.Editor
import com.solrenix.util.lifecycle.livedata.LiveDataBuilder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class Photo1UriLiveDataFactory(private val viewModel: AccountVerificationViewModel) : () -> LiveData<Uri?> {
    override fun invoke(): LiveData<Uri?> {
        return LiveDataBuilder.build(viewModel.viewModelScope.coroutineContext) {
            // Idle and LoadFailed give null, while Editing, Saving and Finished read photo1 from
            // their data, candidate and final state. distinctUntilChanged then drops repeats, so
            // toggling signed emits nothing.
            viewModel.editor.state.map {
                when (it) {
                    is Editor.State.Idle -> null
                    is Editor.State.Editing -> it.data.photos.photo1
                    is Editor.State.Saving -> it.candidate.photos.photo1
                    is Editor.State.LoadFailed -> null
                    is Editor.State.Finished -> it.finalState.photos.photo1
                }
            }.distinctUntilChanged().collect(Photo1UriCollector(this))
        }
    }
}
