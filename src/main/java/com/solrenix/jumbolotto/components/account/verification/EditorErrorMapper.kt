package com.solrenix.jumbolotto.components.account.verification

import com.solrenix.jumbolottolibrary.utils.ImageResizeException
import services.client.api.util.ServiceMessageUtils

internal object EditorErrorMapper : (Exception) -> AccountVerificationViewModel.ScreenError {
    override fun invoke(it: Exception): AccountVerificationViewModel.ScreenError {
        // Image resize failures get their own screen error. Every other exception becomes whatever
        // service messages it carries.
        return if (it is ImageResizeException) {
            AccountVerificationViewModel.ScreenError.ImageResizeFailed
        } else {
            AccountVerificationViewModel.ScreenError.Messages(ServiceMessageUtils.messagesIfAvailable(it))
        }
    }
}
