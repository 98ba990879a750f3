package com.solrenix.jumbolottolibrary.components

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solrenix.services.dto.BrandTheme
import com.solrenix.util.lifecycle.livedata.toLiveData
import kotlinx.coroutines.flow.map

fun BrandingManager.transitionalGetBrandingForLotteryLive(
    viewModel: ViewModel,
    lotteryId: String
): LiveData<BrandTheme> {
    // Re-read the branding each time the known subvariant state changes
    val branding: LiveData<BrandTheme> = subvariantManager.currentKnownStateAsFlow
        .map {
            // The emitted state is ignored; each emission only triggers a fresh getBranding lookup
            // for the same lottery id.
            getBranding(lotteryId)
        }
        .toLiveData(viewModel)

    return branding
}
