/*
 * Combines the unread message counts with the notifications-feed feature flag into one Extras
 * value per emission, exposed as LiveData scoped to this view model.
 */
package com.solrenix.jumbolotto.components.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solrenix.jumbolotto.components.updater.UpdateManager
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.marketing.BrazeContentCardsManager
import com.solrenix.services.dto.AppFeature
import com.solrenix.util.lifecycle.livedata.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlin.math.max

/**
 * What the log-in screen shows beside the form: the update card and the unread messages link.
 */
class AccountLoginExtrasViewModel(
    private val updater: UpdateManager,
    private val brazeContentCardsManager: BrazeContentCardsManager,
    private val segmentManager: SegmentManager
) : ViewModel() {

    data class Extras(
        val showUpdateAvailable: Boolean,
        val unreadMessageCount: Int?,
        val canViewMessages: Boolean
    )

    /**
     * The flow is chosen once, at construction. When the content cards manager is not initialized,
     * a single null is emitted and passes through as an unknown count. Negative counts are
     * clamped, so -3 unviewed becomes 0, and a null stats value stays null.
     */
    private val unreadCounts: Flow<Int?> =
        if (brazeContentCardsManager.isInitialized) {
            brazeContentCardsManager.newContentCardsFlow().map { stats -> stats?.let { max(it.unviewedCount, 0) } }
        } else {
            flowOf(null)
        }

    /**
     * combine emits nothing until both flows have emitted at least once. updater.availableUpdate
     * is read only when a flow emits, so a later change to it is not seen until the next emission.
     */
    val extras: LiveData<Extras> = combine(
        unreadCounts,
        segmentManager.canUseFeatureFlow(AppFeature.NOTIFICATIONS_FEED)
    ) { unread, canViewMessages ->
        Extras(updater.availableUpdate != null, unread, canViewMessages)
    }.asLiveData(this)
}
