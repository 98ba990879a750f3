/*
 * Gives the app its configuration from a stored server-supplied preference, and keeps a
 * process-wide static provider for reaching it. refreshServerConfiguration fetches the
 * configuration from the API, applies the local overrides and stores the result. The
 * serverConfiguration getters read the stored value back and fall back to a default when nothing
 * is stored. clearServerConfiguration deletes the stored value.
 */
package com.solrenix.jumbolottolibrary.config

import androidx.lifecycle.LiveData
import app.api.JumboApi
import bolts.Task
import com.solrenix.jumbolottolibrary.utils.DeviceIdentifier
import com.solrenix.services.dto.ConfigurationDTO
import com.solrenix.services.dto.configuration.SubvariantMappingDTO
import com.solrenix.util.bolts.asTask
import com.solrenix.util.coroutines.AppCoroutineScope
import com.solrenix.util.coroutines.AppDispatchers
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map

open class ConfigManager(
    open val apiService: dagger.Lazy<JumboApi>,
    open val facebookId: String?,
    open val userAgentToken: String,

    private val overrideShowTandCCheckbox: Provider<Boolean?>,
    private val overrideShowPromoCheckbox: Provider<Boolean?>,
    private val overrideDefaultEmailPromoValue: Provider<Boolean?>,

    private val deviceIdProvider: DeviceIdentifier,
    private val serverConfig: ServerSuppliedConfigurationPreference,
    private val hardcodedSupportAddress: String?
) {

    companion object {
        /**
         * Holds a Provider, not an instance, so each getInstance call asks the provider again;
         * setStaticInstance must run before any getInstance call, or the check throws
         * IllegalStateException.
         */
        private var instance: Provider<ConfigManager>? = null

        @JvmStatic
        fun getInstance(): ConfigManager {
            check(instance != null) { "Static global ConfigManager instance not set." }
            return instance!!.get()
        }

        @JvmStatic
        fun setStaticInstance(instance: Provider<ConfigManager>?) {
            this.instance = instance
        }

        const val VARIANT_COUNTRY_CODE_AU = "AU"

        const val CAMPAIGN_FILE_NAME = "campaign.json"
    }

    open val deviceIdentifier: String
        get() = deviceIdProvider.get()

    open val localeSettings: LocaleSettingsInterface
        get() = LocaleSettings()

    open val serverConfiguration: ConfigurationDTO
        get() = serverConfig.get() ?: ConfigurationDTO.createDefault()

    open val serverConfigurationFlow: Flow<ConfigurationDTO>
        get() = serverConfig.asFlow().map { it ?: ConfigurationDTO.createDefault() }

    open val serverConfigurationLive: LiveData<ConfigurationDTO>
        get() = serverConfig.asLiveData()

    open fun clearServerConfiguration() {
        serverConfig.delete()
    }

    /**
     * Runs in the app-wide scope on the default dispatcher, so the work outlives the caller; the
     * returned Task finishes after storing and carries no result.
     */
    open fun refreshServerConfiguration(): Task<Void> = AppCoroutineScope.appScope.async(AppDispatchers.defaultDispatcher) {
        // A null API result stores the default configuration, and the overrides are still applied
        // to it.
        val configuration = apiService.get().getConfiguration().await().result ?: ConfigurationDTO.createDefault()
        val promoValue = overrideDefaultEmailPromoValue.get()
        val showPromo = overrideShowPromoCheckbox.get()
        val showTandC = overrideShowTandCCheckbox.get()

        // An override whose Provider returns null keeps the server value; for example, showTandC =
        // false hides the terms checkbox even when the server sent true. The support address is
        // always replaced, and it becomes null when no hardcoded address was given.
        serverConfig.set(
            configuration.copy(
                signupEmailOptInDefaultValue = promoValue ?: configuration.isSignupEmailOptInDefaultValue,
                signupShowAcceptTermsCheckbox = showTandC ?: configuration.isSignupShowAcceptTermsCheckbox,
                signupShowEmailOptInCheckbox = showPromo ?: configuration.isSignupShowEmailOptInCheckbox,
                supportEmailAddress = hardcodedSupportAddress
            )
        )
    }.asTask().makeVoid()

    /**
     * Returns null when there are no mappings or when no mapping id equals key.
     */
    open fun subvariantMappingForKey(key: String?): SubvariantMappingDTO? = serverConfiguration.subvariantMappings
        ?.firstOrNull { it.id == key }

    open val gamblingLegalAge: Int
        get() = 18

    open val localeForApplicationVariant: String
        get() = "en_AU"
}
