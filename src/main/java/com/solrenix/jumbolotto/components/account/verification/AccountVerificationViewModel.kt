/*
 * Runs the identity verification screen through an Editor kept in the saved-state handle. The
 * Editor's load refreshes the customer into a ViewState. Each user action launches a helper in
 * viewModelScope that changes the editor's state, and submit asks the editor to save, with errors
 * typed as VerificationError. LiveData for submit enablement, the first photo's URI and the sign
 * count are built from this view model by separate classes.
 */
package com.solrenix.jumbolotto.components.account.verification

import android.content.Context
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.session.SessionManager
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.util.async.Editor
import com.solrenix.util.bolts.await
import com.solrenix.util.lifecycle.livedata.asLiveData
import dagger.Lazy
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.launch

/**
 * Identity verification: loads the customer, collects the ID photo, the address photo and the
 * signed declaration, and submits them through [EditorCustomerLoader].
 */
class AccountVerificationViewModel(
    val sessionManager: SessionManager,
    val customerDataManager: CustomerDataManager,
    val configManager: ConfigManager,
    val context: Context,
    val api: Lazy<JumboApi>,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /** Builds the view model for a saved-state handle; injected into the fragment. */
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): AccountVerificationViewModel
    }

    /** The generated creator implements this. */
    interface Creator : Factory

    /** The photos chosen so far (as URI strings) and whether the declaration is signed. */
    @Parcelize
    data class Selection(
        val photo1: String? = null,
        val photo2: String? = null,
        val signed: Boolean = false
    ) : Parcelable {
        /**
         * idPhoto and addressPhoto are aliases for photo1 and photo2, and only the constructor
         * fields are written to the parcel.
         */
        val idPhoto: String? get() = photo1
        val addressPhoto: String? get() = photo2
    }

    @Parcelize
    data class ViewState(
        val customer: CustomerDTO,
        val customerFetched: Boolean = false,
        val photos: Selection = Selection()
    ) : Parcelable {
        /**
         * hasSubmitted just returns customerFetched, and address returns the customer's state
         * field, or an empty string when that is null.
         */
        val hasSubmitted: Boolean get() = customerFetched
        val selection: Selection get() = photos
        val address: String get() = customer.state.orEmpty()
    }

    sealed class VerificationError : Parcelable {
        @Parcelize
        object ImageResizeFailed : VerificationError()

        @Parcelize
        data class RequestFailed(val errors: List<MessageDTO>) : VerificationError()
    }

    /**
     * Arguments go by position: the saved-state handle, then a loader that fetches the customer
     * with refreshCustomer(false) and wraps it in a ViewState with no photos and customerFetched
     * false. After those come EditorCustomerLoader built on this view model, a true flag and the
     * error mapper.
     */
    val editor: Editor<ViewState, VerificationError> = Editor(
        savedStateHandle,
        { ViewState(customerDataManager.refreshCustomer(false).await()) },
        EditorCustomerLoader(this),
        true,
        EditorErrorMapper
    )

    val state: LiveData<Editor.State<ViewState, VerificationError>> = editor.state.asLiveData(this)

    /** Submitting needs the signed flag and both photos. */
    val actionEnabled: LiveData<Boolean> = CanSubmitLiveDataFactory(this).invoke()

    private val photo1Uri: LiveData<Uri?> = Photo1UriLiveDataFactory(this).invoke()

    /**
     * Built from the server configuration flow through MinRegistrationAgeFlow and handed out
     * unchanged by signCountLiveData.
     */
    private val signCount: LiveData<Int?> =
        MinRegistrationAgeFlow(configManager.serverConfigurationFlow).asLiveData(this)

    init {
        // The first load starts as soon as the view model is created, and retry runs the same load
        // again.
        viewModelScope.launch { editor.load() }
    }

    fun stateLiveData(): LiveData<Editor.State<ViewState, VerificationError>> = state

    /** The ID photo, which the address step may reuse. */
    fun addressPhotoLiveData(): LiveData<Uri?> = photo1Uri

    fun signCountLiveData(): LiveData<Int?> = signCount

    /**
     * The setters return at once; each change reaches the editor state only when its launched
     * action runs.
     */
    fun setIdPhoto(photo: String) {
        viewModelScope.launch { SelectPhoto1Action(this@AccountVerificationViewModel, photo).invoke() }
    }

    fun setAddressPhoto(photo: String) {
        viewModelScope.launch { SelectPhoto2Action(this@AccountVerificationViewModel, photo).invoke() }
    }

    fun usePreviousPhoto() {
        // Applies SelectPhoto2FromPhoto1Change straight to the editor instead of going through an
        // action class like the other setters.
        viewModelScope.launch { editor.change(SelectPhoto2FromPhoto1Change) }
    }

    fun setSignConfirmed(signed: Boolean) {
        viewModelScope.launch { UpdateSignedAction(this@AccountVerificationViewModel, signed).invoke() }
    }

    fun submit() {
        // The outcome of save shows up only through state; nothing is returned to the caller.
        viewModelScope.launch { editor.save() }
    }

    fun retry() {
        viewModelScope.launch { editor.load() }
    }
}
