package com.solrenix.jumbolottolibrary.components

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solrenix.services.dto.BrandTheme
import com.solrenix.util.lifecycle.livedata.toLiveData
import kotlinx.coroutines.flow.combine

fun BrandingManager.transitionalGetBrandingForLotteryLive(
    viewModel: ViewModel,
    lotteryId: String
): LiveData<BrandTheme> {
    // Re-read the branding each time the known subvariant state changes or a refresh completes
    val branding: LiveData<BrandTheme> = subvariantManager.currentKnownStateAsFlow
        .combine(refreshCount) { _, _ ->
            // The emitted values are ignored; each emission only triggers a fresh getBranding lookup
            // for the same lottery id.
            getBranding(lotteryId)
        }
        .toLiveData(viewModel)

    return branding
}
