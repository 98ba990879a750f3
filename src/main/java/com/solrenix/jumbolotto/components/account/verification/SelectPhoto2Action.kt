/*
 * Replaces the editor's second photo with the given string and keeps the first photo and the
 * signed flag.
 */
package com.solrenix.jumbolotto.components.account.verification

internal class SelectPhoto2Action(
    private val viewModel: AccountVerificationViewModel,
    private val photo: String
) {
    suspend operator fun invoke() {
        viewModel.editor.change {
            it.copy(photos = it.photos.copy(photo2 = photo))
        }
    }
}
