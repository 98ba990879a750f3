/*
 * Decides whether app features may be used by merging the stored server feature authorisation, the
 * current segment and an in-memory override list into one state flow of suppressed features. The
 * segment comes from the logged-in customer first, then the anonymous subvariant, then the saved
 * server segment. refreshServerCapabilities writes the preferences that feed these flows. Every
 * availability query passes through can, which checks the override switch, then build-time
 * suppression, then the suppressed list.
 */
package com.solrenix.jumbolottolibrary.components

import app.api.JumboApi
import bolts.Task
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.session.preference.ServerSegmentPreference
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager
import com.solrenix.jumbolottolibrary.config.ServerFeatureAuth
import com.solrenix.jumbolottolibrary.utils.preference.ServerFeatureAuthPreference
import com.solrenix.services.dto.AppFeature
import com.solrenix.util.bolts.asTask
import com.solrenix.util.coroutines.AppCoroutineScope
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.coroutines.toStateFlow
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.distinctUntilChanged

open class SegmentManager(
    private val apiService: JumboApi,
    private val serverSegmentPreference: ServerSegmentPreference,
    private val serverFeatureAuthPreference: ServerFeatureAuthPreference,
    private val customerManager: CustomerDataManager,
    private val subvariantManager: SubvariantManager,
    private val buildTimeSuppressedFeatures: List<AppFeature>
) {

    private val jobScope = AppCoroutineScope.appScope
    /**
     * Unconfined scope in which the lazily built state flows collect their upstream combines.
     */
    private val dispatchScope = jobScope + kotlinx.coroutines.Dispatchers.Unconfined

    private val overrideState = MutableStateFlow<List<AppFeature>>(emptyList())

    /**
     * A plain field rather than a flow, so changing it does not make the can-flows emit again
     * until one of their inputs changes.
     */
    private var overrideEnabled: Boolean = false

    open fun multiCanFlow(
        features: List<AppFeature>,
        and: Boolean = true,
        overrideScope: Boolean = false
    ): Flow<Boolean> {
        // With and true every requested feature must pass, otherwise one is enough. For an empty
        // features list, all gives true and any gives false.
        return (getSuppressedCapabilitiesFlow().map { availableFeatures ->
            if (!and) {
                features.any { requestedFeature ->
                    can(availableFeatures, requestedFeature, overrideScope)
                }
            } else {
                features.all { requestedFeature ->
                    can(availableFeatures, requestedFeature, overrideScope)
                }
            }
        }).distinctUntilChanged()
    }

    /**
     * Fetches the server capabilities and stores the returned feature authorisation and segment,
     * clearing whichever is missing.
     */
    open fun refreshServerCapabilities(): Task<Void> = jobScope.async<Unit>(AppDispatchers.defaultDispatcher) {
        val response = apiService.getServerCapabilities().await()
        val dto = response.getResult()
        // A null result clears both the segment and the feature authorisation, so lookups fall
        // back to no server suppression.
        if (dto == null) {
            // No capabilities returned, clear the saved values
            serverSegmentPreference.delete()
            serverFeatureAuthPreference.delete()
        } else {
            // An empty featureAuth is deleted rather than stored, so the combine sees null and
            // uses an empty list.
            if (dto.featureAuth.isNotEmpty())
                serverFeatureAuthPreference.set(ServerFeatureAuth(dto.featureAuth))
            else
                serverFeatureAuthPreference.delete()

            if (dto.segment == null)
                serverSegmentPreference.delete()
            else
                serverSegmentPreference.set(dto.segment!!)
        }
        Unit
    }.asTask().makeVoid()

    open fun removeFeatureOverride(feature: AppFeature) {
        // The update runs in a launched coroutine, so isFeatureOverridden may not reflect it right
        // after this returns. minus drops only the first occurrence, so a feature added twice
        // stays after one removal.
        jobScope.launch {
            overrideState.value = overrideState.value.minus(feature)
        }
    }

    open fun setOverrideEnabled(value: Boolean) {
        overrideEnabled = value
    }

    open fun addFeatureOverride(feature: AppFeature) {
        jobScope.launch {
            // Overridden features are added to the suppressed list, so an override makes a feature
            // unusable.
            overrideState.value = overrideState.value + feature
        }
    }

    /**
     * Reads the state flow's current value. Until the combine has emitted, this is the empty
     * initial list, so only the override switch and build-time suppression apply.
     */
    open fun canUseFeature(feature: AppFeature, overrideScope: Boolean = false): Boolean =
        can(getSuppressedCapabilitiesFlow().value, feature, overrideScope)

    open fun canUseFeatureFlow(feature: AppFeature, overrideScope: Boolean = false): Flow<Boolean> =
        (getSuppressedCapabilitiesFlow().map { can(it, feature, overrideScope) }).distinctUntilChanged()

    open fun isFeatureOverridden(feature: AppFeature): Boolean =
        overrideState.value.contains(feature)

    open fun clearServerFeatureAuth() {
        serverFeatureAuthPreference.delete()
    }

    /**
     * Uses can's default overrideScope of false, so while overrides are enabled every entry in the
     * map is false.
     */
    open fun combinedCanFlow(vararg features: AppFeature): Flow<Map<AppFeature, Boolean>> =
        (getSuppressedCapabilitiesFlow().map { suppressedCapabilities ->
            features.map { it to can(suppressedCapabilities, it) }.toMap()
        }).distinctUntilChanged()

    open fun getOverrideEnabled() = overrideEnabled

    /**
     * A null segment gives an empty list. An unknown segment gives null, which the caller also
     * turns into an empty list. For example, segment "Gold" is looked up under the key "gold".
     */
    private fun findSuppressedFeatures(featureAuth: ServerFeatureAuth, segment: String?): List<AppFeature>? {
        return when (segment) {
            null -> emptyList()
            else -> {
                val lowercaseSegment = segment.lowercase(Locale.US)
                if (featureAuth.suppressedCapabilities.containsKey(lowercaseSegment))
                    featureAuth.suppressedCapabilities[lowercaseSegment]
                else
                    null
            }
        }
    }

    private val suppressedCapabilitiesLazy = lazy {
        // Built on first access and then shared. Any change to the feature authorisation, the
        // segment or the overrides recomputes the list.
        combine(
            serverFeatureAuthPreference.asFlow(),
            getCurrentSegmentFlow(),
            overrideState
        ) { featureAuth, segment, overriddenFeatures ->
            emptyFeatures + overriddenFeatures + (featureAuth?.let { findSuppressedFeatures(it, segment) }
                ?: emptyList())
        }.toStateFlow(dispatchScope, emptyList())
    }

    open fun getSuppressedCapabilitiesFlow(): StateFlow<List<AppFeature>> = suppressedCapabilitiesLazy.value

    private val currentSegmentLazy = lazy {
        combine(
            serverSegmentPreference.asFlow(),
            subvariantManager.currentAnonymousSubvariantFlow,
            customerManager.customerFlow.map { it?.segmentName }
        ) { preferenceSegment, subvariant, customerSegment ->
            // Customer is logged in and have a segment assigned
            when {
                // A customer segment wins when non-empty. A subvariant segment only needs to be
                // non-null, so an empty subvariant name is still chosen over the saved preference.
                !customerSegment.isNullOrEmpty() -> customerSegment
                subvariant?.segmentName != null -> subvariant.segmentName
                !preferenceSegment.isNullOrEmpty() -> preferenceSegment
                else -> null
            }
        }.toStateFlow(dispatchScope, null)
    }

    private fun getCurrentSegmentFlow(): StateFlow<String?> = currentSegmentLazy.value

    fun canUse(feature: AppFeature): Boolean = canUseFeature(feature, overrideScope = false)

    fun canUseFeatureFlow(feature: AppFeature): Flow<Boolean> =
        canUseFeatureFlow(feature, overrideScope = false)

    internal fun can(
        suppressedCapabilities: List<AppFeature>,
        feature: AppFeature,
        overrideScope: Boolean = false
    ): Boolean =
        when {
            // While overrides are enabled and the caller is outside the override scope, every
            // feature is refused before any list is consulted.
            !overrideScope &&
                    getOverrideEnabled() -> false
            buildTimeSuppressedFeatures.contains(feature) -> false
            // An empty suppressed list allows every feature that is not suppressed at build time.
            suppressedCapabilities.isEmpty() -> true
            else -> !suppressedCapabilities.contains(feature)
        }

    companion object {
        /**
         * Empty starting list for the concatenation. Each recomputation produces a new list, so
         * this one is never modified.
         */
        private val emptyFeatures: List<AppFeature> = ArrayList<AppFeature>()
    }
}
