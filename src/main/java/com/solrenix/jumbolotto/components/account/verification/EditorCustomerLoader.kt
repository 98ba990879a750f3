/*
 * Submits the account verification for the editor. If the customer is already handled it does
 * nothing; otherwise it uploads both photo URIs, clears cached camera files and returns the state
 * with a refreshed customer.
 */
package com.solrenix.jumbolotto.components.account.verification

import android.net.Uri
import com.solrenix.jumbolottolibrary.components.verification.processVerificationImagesAndSubmit
import com.solrenix.util.bolts.await
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.io.uri.CameraFiles
import kotlinx.coroutines.withContext

internal class EditorCustomerLoader(
    private val viewModel: AccountVerificationViewModel
) : suspend (AccountVerificationViewModel.ViewState) -> AccountVerificationViewModel.ViewState {
    override suspend fun invoke(state: AccountVerificationViewModel.ViewState): AccountVerificationViewModel.ViewState {
        // This early return stops a second submission once customerFetched is set or the customer
        // is already pending or verified.
        if (state.customerFetched || state.customer.isVerificationPending || state.customer.isVerified) {
            return state
        } else {
            val photo1 = state.photos.photo1
            val photo2 = state.photos.photo2
            // Both photos are required, and a missing one fails with IllegalStateException before
            // any upload starts.
            if (photo1 == null || photo2 == null) {
                throw IllegalStateException()
            }

            val photoUris = listOf(Uri.parse(photo1), Uri.parse(photo2))
            val context = viewModel.context
            val apiDataStore = viewModel.api.get()

            processVerificationImagesAndSubmit(photoUris, context, apiDataStore)
            // This runs only after the submission returns. If the submission throws, the cache is
            // kept and the customer is not refreshed.
            withContext(AppDispatchers.defaultDispatcher()) {
                CameraFiles.clearCache(context)
            }

            val customer = viewModel.customerDataManager.refreshCustomer(false).await()
            return state.copy(customer = customer, customerFetched = true)
        }
    }
}
