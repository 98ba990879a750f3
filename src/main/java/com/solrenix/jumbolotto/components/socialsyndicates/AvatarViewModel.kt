/*
 * Holds the avatar shown on screen and runs uploads and deletions through AvatarManager in
 * viewModelScope coroutines. An upload shows the new image from the local file before the manager
 * is called, and restores the previous avatar if the call throws. A delete clears the bitmap only
 * after the manager succeeds. Both paths set loading to true while they run and reset it in
 * finally, so it drops whether or not the call fails.
 */
package com.solrenix.jumbolotto.components.socialsyndicates

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.SingleLiveEvent
import com.solrenix.jumbolottolibrary.utils.lifecycle.LiveBoolean
import kotlinx.coroutines.launch

class AvatarViewModel(private val avatarManager: AvatarManager, private val customerData: CustomerDataManager) : ViewModel() {

    val avatarState = MutableLiveData<Avatar>()

    private val _loading = LiveBoolean(false)

    val avatarUpdated = SingleLiveEvent<Boolean>()

    val loading: LiveData<Boolean>
        get() = _loading

    fun uploadAvatar(avatarID: AvatarId, newAvatar: Uri) {
        viewModelScope.launch {
            // Captured before the early update so the catch block can restore what was shown
            // before, which may be null.
            val prevAvatar = avatarState.value
            try {
                _loading.value = true
                // If uploadAvatar throws, the catch block emits true on avatarUpdated and puts
                // prevAvatar back.
                avatarState.value = Avatar(BitmapFactory.decodeFile(newAvatar.path), avatarID)
                avatarManager.uploadAvatar(avatarID, newAvatar)
            } catch (e: Exception) {
                // Avatar not uploaded
                avatarUpdated.value = true
                avatarState.value = prevAvatar
            } finally {
                _loading.value = false
            }
        }
    }

    fun deleteCustomerAvatar() {
        viewModelScope.launch {
            try {
                val avatarId = AvatarId(customerData.getCustomerIdOrEmpty(), AvatarType.CUSTOMER)
                _loading.value = true
                avatarManager.deleteAvatar(avatarId)
                // Set only after deleteAvatar returns, so a failed delete leaves the current
                // avatar on screen.
                avatarState.value = Avatar(null, avatarId)
            } catch (e: Exception) {
                // Avatar not deleted
                timber.log.Timber.e(e, "Error deleting avatar")
            } finally {
                _loading.value = false
            }
        }
    }
}
