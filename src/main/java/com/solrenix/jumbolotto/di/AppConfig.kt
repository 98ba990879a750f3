/*
 * Supplies the app's build settings: version data, feature list, flags, network settings, web
 * paths and URL formats. Most are getters that return fixed values or read BuildConfig and
 * BuildFlags each time they are accessed. Two constructor values can replace the discovery service
 * URL and the API key. Subclasses can override the open members, such as endpointConfig,
 * cacheMaxAge, userAgent and the three override flags. selectEndpointManager links this config to
 * dependency wiring by choosing between two EndpointManager providers based on the build type.
 */
package com.solrenix.jumbolotto.di

import android.os.Build
import com.solrenix.jumbolotto.BuildConfig
import com.solrenix.jumbolotto.buildflags.BuildFlags
import com.solrenix.jumbolottolibrary.components.ABTestManager
import com.solrenix.jumbolottolibrary.components.EndpointManager
import com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig
import com.solrenix.services.dto.AppFeature
import com.solrenix.util.creditcard.CardType
import com.solrenix.util.text.nullIfEmpty
import javax.inject.Provider
import okhttp3.logging.HttpLoggingInterceptor
import okio.ByteString.Companion.decodeBase64
import java.nio.charset.Charset
import java.util.Locale
import kotlin.reflect.KClass

/**
 * [discoveryEndpoint], when given, replaces the live discovery service URL, and [apiKeyOverride]
 * the app's key, for a backend of this machine's (set by the start command and tests through
 * ComponentHolder.init's configurer).
 */
open class AppConfig @JvmOverloads constructor(
    private val discoveryEndpoint: String? = null,
    private val apiKeyOverride: ApiKey? = null
) {

    /**
     * Decodes Base64 text as UTF-8. Input that is not valid Base64 returns an empty string instead
     * of throwing.
     */
    private fun decodeBase64(encoded: String): String {
        return encoded.decodeBase64()?.string(Charset.forName("UTF-8")) ?: ""
    }

    val versionCode: Int
        get() = 21022400

    val versionName: String
        get() = "210224.0-play"

    val buildTime: String
        get() = "24/02/2021 11:00"

    /**
     * A new list is built on each read, so a caller that changes the returned list does not affect
     * later reads.
     */
    val appFeatures: List<AppFeature>
        get() = ArrayList<AppFeature>().apply {
            add(AppFeature.SUBSCRIPTION)
            add(AppFeature.SUBSCRIPTION_MANAGE)
            add(AppFeature.SOCIAL_SYNDICATES)
            add(AppFeature.SOCIAL_SYNDICATES_ORGANISER)
            add(AppFeature.ACCOUNT_DETAILS_MANAGE)
            add(AppFeature.MANAGE_ACCOUNT)
        }

    val environmentName: String
        get() = "ExampleGames Sandbox"

    val appSlug: String
        get() = "examplegames_results"

    val isPushEnabled: Boolean
        get() = false

    val isBiometricEnabled: Boolean
        get() = false

    val authPrefix: String
        get() = ""

    val isFeatureDisabled: Boolean
        get() = "".isNotEmpty()

    val isWebViewEnabled: Boolean
        get() = true

    val commitHash: String
        get() = "a6976fc"

    val isDebugLogEnabled: Boolean
        get() = false

    val isDevelopmentBuild: Boolean
        get() = BuildFlags.isNonProductionBuild()

    val isStagingBuild: Boolean
        get() = BuildFlags.isProductionBuild()

    val isNetworkCacheEnabled: Boolean
        get() = true

    /**
     * The constructor's override key wins. Otherwise the key is built from two Base64 values, and
     * they are decoded again on every read.
     */
    val apiKey: ApiKey
        get() = apiKeyOverride ?: ApiKey(decodeBase64("b3imp7B8OSOoWLCbfvRfbQt2rp=="), decodeBase64("ZmUFDURCrQj9fM1WSJrdM4AxpOO="))

    // One week in milliseconds
    open val cacheMaxAge: Long
        get() = 604800000L

    /**
     * Rebuilt on every read. Basic auth is turned on only when neither nullIfEmpty result is null.
     * If either credential is missing, useBasicAuth is false, but both values are still passed as
     * they are. The discovery service is the constructor value when one was given, and the live
     * URL otherwise.
     */
    open val endpointConfig: EndPointConfig
        get() {
            val basicAuthUsername = BuildConfig.CONFIG_DISCOVERY_BASIC_AUTH_USERNAME.nullIfEmpty()
            val basicAuthPassword = BuildConfig.CONFIG_DISCOVERY_BASIC_AUTH_PASSWORD.nullIfEmpty()
            val hasBasicAuthenticationCredentials = basicAuthUsername != null && basicAuthPassword != null

            return EndPointConfig(
                name = "LIVE",
                discoveryService = discoveryEndpoint ?: "https://api.examplegames.example",
                useBasicAuth = hasBasicAuthenticationCredentials,
                basicAuthUsername = basicAuthUsername,
                basicAuthPassword = basicAuthPassword
            )
        }

    /**
     * Returns a class, not an instance. Only the exact string "FIREBASE" selects the Firebase
     * manager; any other value, including a different letter case, gives the no-op manager.
     */
    open val abTestManagerType: KClass<out ABTestManager>
        get() = when (BuildConfig.CONFIG_ABTEST_FRAMEWORK) {
            "FIREBASE" -> ABTestManager.FirebaseABTestManager::class
            else -> ABTestManager.NoOpABTestManager::class
        }

    /**
     * Returns a copy, so callers that change the array leave BuildConfig's array unchanged.
     */
    val supportedCardTypes: Array<CardType>
        get() = BuildConfig.SUPPORTED_CARD_TYPES.copyOf()

    //TODO Consider using strongly typed regex
    val withdrawSuccessMatches: Array<String>
        get() = BuildConfig.CONFIG_WEB_END_POINT_WITHDRAW_SUCCESS_MATCHES

    /**
     * On an SDK 30 device this gives "ExampleGamesResults/21022400 (Android; SDK-30; release)".
     * Locale.US keeps the formatting independent of the device locale. The version part is a
     * literal equal to versionCode, not a read of that property.
     */
    open val userAgent: String
        get() = String.format(
            Locale.US,
            "%s/%s (Android; SDK-%s; %s)",
            "ExampleGamesResults",
            21022400.toString(),
            Build.VERSION.SDK_INT.toString(),
            "release"
        )

    /**
     * A disabled value of true gives NONE. Otherwise BASIC logs only the request and response
     * lines, without headers or bodies.
     */
    fun getLoggingLevel(disabled: Boolean): HttpLoggingInterceptor.Level = if (disabled) {
        HttpLoggingInterceptor.Level.NONE
    } else {
        HttpLoggingInterceptor.Level.BASIC
    }

    val isOfflineMode: Boolean
        get() = false

    open val isAnalyticsEnabled: Boolean
        get() = false

    open val isCrashReportingEnabled: Boolean
        get() = false

    val discoveryUrl: String?
        get() = "http://devenv.examplecorp.example/staging-servers-discovery.json"
    
    val supportEmail: String
        get() = "support@examplegames.example"

    val autoLoginTokenPlaceholder: String
        get() = "<AUTO_LOGIN_TOKEN>"

    /**
     * Format string must have two parameters, login token and URL encoded destination
     */
    val transferUrlFormat: String
        get() = "/login/transfer/%1\$s?url=%2\$s"

    /**
     * Takes one positional argument; for example, formatting with "a=1" gives "/cart/?a=1".
     */
    val cartUrlFormat: String
        get() = "/cart/?%1\$s"

    /**
     * Format string must have two parameters
     */
    val claimUrlFormat: String
        get() = "/cart/claim/%1\$s?%2\$s"

    val depositPath: String
        get() = "/my-account/deposit"

    val withdrawPath: String
        get() = "/my-account/withdraw"

    val responsibleGamingPath: String
        get() = "/about/responsible-gaming"

    /**
     * This and the two members below return null, meaning no override. Because they are open, a
     * subclass can force true or false.
     */
    open val adsOverride: Boolean?
        get() = null

    open val trackingOverride: Boolean?
        get() = null

    open val debugOverride: Boolean?
        get() = null

    /**
     * In a development build, reads the production manager's current endpoint. When one exists,
     * passes it and the production API key to the development manager as an override, then returns
     * the development manager. The production provider is called twice along this path. Otherwise
     * the production manager is returned and the development provider is never called.
     */
    fun selectEndpointManager(
        productionProvider: Provider<EndpointManager>,
        developmentProvider: Provider<EndpointManager.DevelopmentEndpointManager>
    ): EndpointManager = if (isDevelopmentBuild == true) {
        val developmentEndpointManager = developmentProvider.get()
        productionProvider.get().getCurrentEndpoint()?.let {
            developmentEndpointManager.setOverride(it, productionProvider.get().getApiKey())
        }
        developmentEndpointManager
    } else {
        productionProvider.get()
    }
}
