/*
 * Decides which subvariant mapping applies to the user by combining an anonymous subvariant id,
 * kept in a preference, with values from the logged-in customer. Mappings from the server
 * configuration are found by id or by short or long name, and the chosen id is written to the
 * preference. Lazy StateFlows then derive the subvariant, pricing id, known state and branding
 * region, and customer-provided values win over the anonymous mapping's. The plain getters read
 * the current value of those flows. The init block copies each emitted customer's state into the
 * preference.
 */
package com.solrenix.jumbolottolibrary.components.subvariant

import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.components.session.preference.RegionalAreaPreference
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.services.dto.configuration.SubvariantMappingDTO
import com.solrenix.util.coroutines.AppCoroutineScope
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.coroutines.toStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

open class SubvariantManager(
    private val configManager: ConfigManager,
    private val anonymousSubvariantIdPreference: RegionalAreaPreference,
    private val customerData: CustomerDataManager
) {

    private val scope = AppCoroutineScope.appScope
    /**
     * The derived flows are held in the app scope on the Default dispatcher, so they stay
     * collected for the app's lifetime.
     */
    private val flowScope = scope + Dispatchers.Default

    open val brandingRegion: String?
        get() = currentBrandingRegionAsFlow.value

    open val knownState: KnownState
        get() = currentKnownStateAsFlow.value

    open val pricingID: String?
        get() = currentPricingIDFlow.value

    open val subvariant: String?
        get() = currentSubvariantFlow.value

    init {
        // Follow the logged-in customer's state with the anonymous subvariant
        scope.launch(AppDispatchers.defaultDispatcher) {
            customerData.customerFlow.collect {
                // A null customer, or a customer with no state, leaves the stored anonymous id
                // untouched.
                if (it != null) {
                    it.state?.let { state ->
                        setAnonymousSubvariantByName(state)
                    }
                }
            }
        }
    }

    open fun hasAnonymousSubvariantId(): Boolean {
        return anonymousSubvariantIdPreference.isSet()
    }

    /**
     * The lookup is an exact id match, then the mapping whose id equals subvariantDefault. If
     * neither exists the preference is deleted. For example, an unknown id with no default mapping
     * clears the stored id.
     */
    open fun updateAnonymousSubvariant(id: String?) {
        val config = configManager.serverConfiguration
        var subvariantConfig: SubvariantMappingDTO? = config.subvariantMappings?.firstOrNull {
            id == it.id
        }
        if (subvariantConfig == null) {
            subvariantConfig = config.subvariantMappings?.firstOrNull {
                it.id == configManager.serverConfiguration.subvariantDefault
            }
        }
        if (subvariantConfig == null) {
            anonymousSubvariantIdPreference.delete()
        } else {
            anonymousSubvariantIdPreference.set(subvariantConfig.id)
        }
    }

    /**
     * The match ignores case and is tried against both shortName and longName, so "ny" matches a
     * mapping whose shortName is "NY". An unmatched name falls back to the default mapping, and
     * failing that the preference is deleted.
     */
    open fun setAnonymousSubvariantByName(stateAbbreviation: String?) {
        val config = configManager.serverConfiguration
        var subvariantConfig: SubvariantMappingDTO? = config.subvariantMappings?.firstOrNull {
            stateAbbreviation.equals(it.shortName, true) ||
                    stateAbbreviation.equals(it.longName, true)
        }
        if (subvariantConfig == null) {
            subvariantConfig = config.subvariantMappings?.firstOrNull {
                it.id == configManager.serverConfiguration.subvariantDefault
            }
        }

        if (subvariantConfig == null) {
            anonymousSubvariantIdPreference.delete()
        } else {
            anonymousSubvariantIdPreference.set(subvariantConfig.id)
        }
    }

    /**
     * There is no default fallback and no delete here, so an unmatched or non-selectable name
     * leaves the current preference as it is. Passing validateSelectable as false also accepts
     * mappings whose selectable flag is not true.
     */
    open fun selectSubvariant(name: String, validateSelectable: Boolean) {
        val config = configManager.serverConfiguration
        val subvariantConfig = config.subvariantMappings?.firstOrNull {
            (name.equals(it.shortName, true) ||
                    name.equals(it.longName, true)) && (
                    it.selectable == true || !validateSelectable)
        }
        if (subvariantConfig != null) {
            anonymousSubvariantIdPreference.set(subvariantConfig.id)
        }
    }

    /**
     * Resolves the stored id against the latest configuration. A null configuration or an id with
     * no mapping yields null.
     */
    open val currentAnonymousSubvariantFlow: StateFlow<SubvariantMappingDTO?> by lazy {
        configManager.serverConfigurationFlow
            .combine(anonymousSubvariantIdPreference.asFlow()) { config, subvariantID ->
                config?.subvariantMappings?.firstOrNull { it.id == subvariantID }
            }
            .toStateFlow(flowScope, null)
    }

    /**
     * A subvariant supplied at login overrides the anonymous id. That id is returned as a raw
     * string, not a mapping.
     */
    open val currentSubvariantFlow: StateFlow<String?> by lazy {
        anonymousSubvariantIdPreference.asFlow()
            .combine(customerData.customerFlow.map { it?.subvariant }) { anonymousSubvariantID, loginProvidedSubvariantID ->
                return@combine loginProvidedSubvariantID ?: anonymousSubvariantID
            }
            .toStateFlow(flowScope, null)
    }

    /**
     * The customer's pricingId wins. Otherwise the first pricingNames entry of the anonymous
     * mapping is used, and an empty or missing list gives null.
     */
    open val currentPricingIDFlow: StateFlow<String?> by lazy {
        currentAnonymousSubvariantFlow
            .combine(customerData.customerFlow.map { it?.pricingId }) { serverSubvariant, customerProvidedID ->
                return@combine customerProvidedID ?: serverSubvariant?.pricingNames?.firstOrNull()
            }
            .toStateFlow(flowScope, null)
    }

    open val currentKnownStateAsFlow: StateFlow<KnownState> by lazy {
        currentAnonymousSubvariantFlow
            .map { it?.shortName }
            .combine(customerData.customerFlow.map { it?.state }) { serverShortName, customerProvidedShortName ->
                when {
                    // The customer's state is used only when it is non-null. Otherwise the
                    // anonymous mapping's shortName is passed on.
                    customerProvidedShortName != null -> KnownState.fromAbbreviation(customerProvidedShortName)
                    else -> KnownState.fromAbbreviation(serverShortName)
                }
            }
            .toStateFlow(flowScope, KnownState.UNKNOWN)
    }

    open val currentBrandingRegionAsFlow: StateFlow<String?> by lazy {
        currentAnonymousSubvariantFlow
            .map { it?.brandingRegion }
            .combine(customerData.customerFlow.map { it?.brandingRegion }) { serverBrandingRegion, customerProvidedRegion ->
                when {
                    // A blank customer region such as "" also falls back to the server value,
                    // whereas the other flows test only for null.
                    customerProvidedRegion.isNullOrBlank().not() -> customerProvidedRegion
                    else -> serverBrandingRegion
                }
            }
            .toStateFlow(flowScope, null)
    }
}
