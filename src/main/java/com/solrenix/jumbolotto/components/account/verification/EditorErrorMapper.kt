/*
 * Turns a failure from the verification flow into a view-model error. An ImageResizeException
 * becomes ImageResizeFailed, and any other exception becomes RequestFailed, carrying the messages
 * extracted from it.
 */
package com.solrenix.jumbolotto.components.account.verification

import com.solrenix.jumbolottolibrary.utils.ImageResizeException
import app.lottery.MessageUtils

internal object EditorErrorMapper : (Exception) -> AccountVerificationViewModel.VerificationError {
    override fun invoke(it: Exception): AccountVerificationViewModel.VerificationError {
        return if (it is ImageResizeException) {
            AccountVerificationViewModel.VerificationError.ImageResizeFailed
        } else {
            AccountVerificationViewModel.VerificationError.RequestFailed(MessageUtils.extractMessages(it))
        }
    }
}
