/*
 * Turns the segment manager's combined flow for two app features into LiveData of a flag pair that
 * tells which registration notifications are required.
 */
package com.solrenix.jumbolotto.components.account.registration

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.services.dto.AppFeature
import com.solrenix.util.lifecycle.livedata.asLiveData
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SegmentNotificationsViewModel(private val segmentManager: SegmentManager) : ViewModel() {

    val notificationsRequired: LiveData<SegmentNotifications> by lazy {
        (
            segmentManager.combinedCanFlow(
                AppFeature.REGULATIONS_ACCEPTANCE_REQUIRED,
                AppFeature.CUSTOMER_MIGRATION
            ).map {
                // A feature missing from the map, or mapped to anything but true, counts as false,
                // and distinctUntilChanged then drops equal consecutive pairs.
                SegmentNotifications(
                    regulationsAcceptance = it[AppFeature.REGULATIONS_ACCEPTANCE_REQUIRED] == true,
                    migration = it[AppFeature.CUSTOMER_MIGRATION] == true,
                )
            }
        ).distinctUntilChanged().asLiveData(this)
    }

    /**
     * Parcelable so the fragment can keep the last handled pair in its saved state bundle.
     */
    @Parcelize
    data class SegmentNotifications(
        val regulationsAcceptance: Boolean,
        val migration: Boolean
    ) : Parcelable

}
