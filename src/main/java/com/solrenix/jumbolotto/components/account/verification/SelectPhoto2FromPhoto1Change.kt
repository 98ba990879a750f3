package com.solrenix.jumbolotto.components.account.verification

internal object SelectPhoto2FromPhoto1Change : (AccountVerificationViewModel.ViewState) -> AccountVerificationViewModel.ViewState {
    /**
     * If photo1 is null, photo2 is cleared as well, which then blocks submission.
     */
    override fun invoke(it: AccountVerificationViewModel.ViewState): AccountVerificationViewModel.ViewState {
        // Reuses the first photo as the second one
        return it.copy(photos = it.photos.copy(photo2 = it.photos.photo1))
    }
}
