/*
 * Replaces the editor's first photo with the given string and keeps the second photo and the
 * signed flag.
 */
package com.solrenix.jumbolotto.components.account.verification

internal class SelectPhoto1Action(
    private val viewModel: AccountVerificationViewModel,
    private val photo: String
) {
    suspend operator fun invoke() {
        viewModel.editor.change {
            it.copy(photos = it.photos.copy(photo1 = photo))
        }
    }
}
