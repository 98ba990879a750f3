/*
 * Sets the editor's signed flag to the given value and leaves both photos as they are.
 */
package com.solrenix.jumbolotto.components.account.verification

internal class UpdateSignedAction(
    private val viewModel: AccountVerificationViewModel,
    private val signed: Boolean
) {
    suspend operator fun invoke() {
        viewModel.editor.change {
            it.copy(photos = it.photos.copy(signed = signed))
        }
    }
}
