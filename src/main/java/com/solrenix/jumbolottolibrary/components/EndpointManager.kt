/*
 * Picks the server endpoint and API key the client uses. The static implementation always returns
 * one fixed config and key, and its refresh, selection and database calls only log a warning. The
 * development implementation keeps a downloaded endpoint database in a preference and refreshes it
 * over HTTP from a staging URL. It stores the chosen endpoint, plus a separate custom server
 * entry, in two more preferences. Changing the endpoint commits those preferences, resets the
 * discovery interceptor and then notifies registered listeners, which feed the LiveData handed to
 * observers. When nothing usable is stored, lookups fall back to a default picked from the
 * database.
 */
package com.solrenix.jumbolottolibrary.components

import androidx.lifecycle.LiveData
import bolts.Task
import com.obdalio.services.discovery.ResolverInterceptor
import com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey
import com.solrenix.jumbolottolibrary.utils.endpoint.CurrentEndpointPreference
import com.solrenix.jumbolottolibrary.utils.endpoint.CustomEndpointPreference
import com.solrenix.jumbolottolibrary.utils.endpoint.ENDPOINT_MOSHI
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig
import com.solrenix.jumbolottolibrary.utils.endpoint.EndpointDatabase
import com.solrenix.jumbolottolibrary.utils.endpoint.EndpointDatabasePreference
import com.solrenix.util.bolts.asTask
import com.solrenix.util.coroutines.AppCoroutineScope
import com.solrenix.util.coroutines.ControlledRunner
import com.solrenix.util.lifecycle.livedata.liveData
import com.solrenix.util.networking.http.HttpException
import androidx.collection.ArraySet
import androidx.core.util.Consumer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

interface EndpointManager {

    /**
     * Calls [refresh] in the app-wide coroutine scope and exposes it as a [Task]
     */
    fun refreshCompat(): Task<Unit> {
        // The work runs in the app-wide scope rather than the caller's, so it is not cancelled
        // when a caller's own scope ends.
        return AppCoroutineScope.appScope.async { refresh() }.asTask()
    }

    /**
     * Updates the local database with the newest version
     */
    suspend fun refresh()

    /**
     * Changes the current endpoint
     */
    fun setEndpoint(endPointConfig: EndPointConfig?)

    /**
     * Returns the [EndPointConfig] it is currently using or null if one is not selected
     */
    fun getCurrentEndpoint(): EndPointConfig?

    /**
     * Returns a [LiveData] containing the [EndPointConfig] that is currently in use
     */
    val currentLiveData: LiveData<EndPointConfig?>

    /**
     * Returns the [ApiKey] for the key variant the client is currently using
     */
    fun getApiKey(): ApiKey

    /**
     * Returns the available endpoints and keys, based on the stored database and the preferences
     */
    fun getDatabase(): EndpointDatabase

    /**
     * Serves a single fixed endpoint and key, so no state is ever read or written.
     */
    class StaticEndpointManager(
        private val staticEndpointConfig: EndPointConfig,
        private val apiKey: ApiKey
    ) : EndpointManager {

        override suspend fun refresh() {
            Timber.w("Not supported")
        }

        override fun setEndpoint(endPointConfig: EndPointConfig?) {
            Timber.w("Not supported")
        }

        override fun getCurrentEndpoint(): EndPointConfig? = staticEndpointConfig

        /**
         * Each read builds a new LiveData that emits the same fixed config.
         */
        override val currentLiveData: LiveData<EndPointConfig?>
            get() = liveData { emit(staticEndpointConfig) }

        override fun getApiKey(): ApiKey = apiKey

        override fun getDatabase(): EndpointDatabase {
            Timber.w("Not supported")
            // Returns an empty database, so callers see no endpoints and no keys rather than an
            // exception.
            return EndpointDatabase(emptyList(), emptyMap())
        }
    }

    class DevelopmentEndpointManager(
        private val endpointDatabasePreference: dagger.Lazy<EndpointDatabasePreference>,
        private val currentEndpointPreference: dagger.Lazy<CurrentEndpointPreference>,
        private val customEndpointPreference: dagger.Lazy<CustomEndpointPreference>,
        private val customEndpointConfig: EndPointConfig,
        private val stagingEndpointDataUrl: String,
        client: dagger.Lazy<OkHttpClient>,
        private val discoveryInterceptor: dagger.Lazy<ResolverInterceptor>,
        private val defaultStagingServerName: String,
        private val devEnvKeyVariant: String
    ) : EndpointManager {

        /**
         * These are set only by setOverride. The endpoint is listed first in getDatabase, and the
         * key is used only when the database has no key for the variant.
         */
        private var overrideEndpoint: EndPointConfig? = null
        private var overrideApiKey: ApiKey? = null

        /**
         * Built on first use from a copy of the injected client via newBuilder, which leaves the
         * injected client unchanged, and adds BASIC-level request logging tagged with the
         * interface's simple name.
         */
        private val httpClient: OkHttpClient by lazy {
            val builder = client.get().newBuilder()
            builder.addInterceptor(HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                private val tag = EndpointManager::class.java.simpleName
                override fun log(message: String) {
                    Timber.tag(tag).d(message)
                }
            }).apply {
                level = HttpLoggingInterceptor.Level.BASIC
            })
            builder.build()
        }

        val stagingUrl: String
            get() = stagingEndpointDataUrl

        /**
         * Guarded by synchronizing on the set itself, both in setEndpoint and in ConfigLiveData,
         * because observers may register from other threads.
         */
        private val listeners = ArraySet<Consumer<EndPointConfig?>>()

        private val refreshRunner = ControlledRunner<Unit>()

        /**
         * Returns null when no endpoint matches the variant. Otherwise it prefers the one named
         * defaultStagingServerName, ignoring case. For example, with filtered entries "Dev" and
         * "QA" and a default name of "qa", it returns "QA". With no match it returns the first
         * entry for the variant.
         */
        private fun findDefaultConfig(): EndPointConfig? {
            val database = readDatabase()
            val endPointConfigs = EndPointConfig.filterForVariant(database?.endpoints ?: emptyList())
            if (endPointConfigs.size > 0) {
                return endPointConfigs.firstOrNull {
                    val currentEnv = defaultStagingServerName
                    currentEnv.equals(it.name, ignoreCase = true)
                } ?: endPointConfigs[0]
            }
            return null
        }

        private fun readDatabase(): EndpointDatabase? {
            return endpointDatabasePreference.get().get()
        }

        override suspend fun refresh() = refreshRunner.run {
            coroutineScope {
                try {
                    // Bridges OkHttp's callback-based enqueue into a suspension that resumes with
                    // the parsed database or throws the failure.
                    val result = suspendCancellableCoroutine<EndpointDatabase> { continuation ->
                        httpClient.newCall(Request.Builder().url(stagingUrl).build())
                            .enqueue(object : Callback {
                                override fun onFailure(call: Call, e: IOException) {
                                    continuation.resumeWithException(e)
                                }

                                // Closing the response through use releases the body after
                                // parsing, on every branch.
                                override fun onResponse(call: Call, response: Response) = response.use {
                                    val adapter = ENDPOINT_MOSHI.adapter(EndpointDatabase::class.java)
                                    val source = response.body?.source()
                                    if (source == null) {
                                        continuation.resumeWithException(IllegalStateException("No response received"))
                                    } else {
                                        val database = try {
                                            adapter.fromJson(source)
                                        } catch (e: Exception) {
                                            continuation.resumeWithException(e)
                                            // Leaves the callback after resuming with the parse
                                            // error, so the continuation is resumed only once.
                                            return@use
                                        }
                                        if (database == null) {
                                            continuation.resumeWithException(IllegalStateException("Database empty"))
                                        } else {
                                            continuation.resume(database)
                                        }
                                    }
                                }
                            })
                    }
                    // Only a successfully parsed, non-null database overwrites the stored one.
                    endpointDatabasePreference.get().set(result)
                } catch (e: UnknownHostException) {
                    // Outside of network
                    Timber.e(e, "Outside of network, resetting with packaged asset")
                    // Without network the stored database is replaced by its default rather than
                    // kept.
                    endpointDatabasePreference.get().resetToDefault()
                } catch (e: HttpException) {
                    // Only a 401 resets the stored database; any other HttpException is swallowed
                    // without logging and the stored database is kept.
                    if (e.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        Timber.e(e, "401, resetting with packaged asset")
                        endpointDatabasePreference.get().resetToDefault()
                    }
                } catch (e: Exception) {
                    // Every other failure is logged and the stored database is left as it was.
                    Timber.e(e, "Failed to update endpoints")
                }
            }
        }

        override fun setEndpoint(endPointConfig: EndPointConfig?) {
            synchronized(this) {
                // The !! makes a null argument throw a NullPointerException before anything is
                // stored. A config named Custom Server in any case is also saved in its own
                // preference, so getCurrentEndpoint and getDatabase can find it again.
                if (endPointConfig?.name!!.equals("Custom Server", ignoreCase = true)) {
                    customEndpointPreference.get().commit(endPointConfig)
                }
                currentEndpointPreference.get().commit(endPointConfig)
                // The interceptor is reset after the new endpoint is committed.
                discoveryInterceptor.get().reset()
            }
            // Listeners are called on the caller's thread, after the first lock has been released.
            synchronized(listeners) {
                listeners.forEach {
                    it.accept(endPointConfig)
                }
            }
        }

        /**
         * Can be null if it has not been set up or defualt not set properly
         */
        override fun getCurrentEndpoint(): EndPointConfig? {
            // Resolution order: the stored choice; if it is named exactly "Custom Server", the
            // saved custom entry; if that is missing, the database default. The name test here is
            // case-sensitive, so a stored "custom server" is returned as it is.
            val result = currentEndpointPreference.get().get()
            return if (result != null) {
                val endPointConfig = if (result.name == "Custom Server") {
                    customEndpointPreference.get().get()
                } else result
                endPointConfig ?: findDefaultConfig()
            } else {
                findDefaultConfig()
            }
        }

        /**
         * Each read returns a fresh LiveData instance that registers its own listener.
         */
        override val currentLiveData: LiveData<EndPointConfig?>
            get() = ConfigLiveData()

        override fun getApiKey(): ApiKey {
            // Looks first in the database keys for devEnvKeyVariant, then at the override key.
            // With neither, error throws IllegalStateException.
            return getDatabase().findApiKey(devEnvKeyVariant) ?: overrideApiKey ?: error(
                "API key for variant ${devEnvKeyVariant} missing"
            )
        }

        override fun getDatabase(): EndpointDatabase {
            // The list is built as the override endpoint if set, then the variant-filtered stored
            // endpoints, then exactly one custom entry. For example, with no override, two stored
            // entries and a saved custom server that is not current, the result has three entries.
            val results = mutableListOf<EndPointConfig>()
            overrideEndpoint?.apply { results.add(this) }
            val endPointConfigs: List<EndPointConfig> =
                EndPointConfig.filterForVariant(readDatabase()?.endpoints ?: emptyList())
            results.addAll(endPointConfigs)
            val currentEndpoint = getCurrentEndpoint()
            // The current endpoint is used as the custom entry when it is named Custom Server in
            // any case, otherwise the saved custom preference, otherwise the injected
            // customEndpointConfig.
            if (currentEndpoint != null && currentEndpoint.name.equals(
                    "Custom Server",
                    ignoreCase = true
                )
            ) {
                results.add(currentEndpoint)
            } else if (customEndpointPreference.get().get() != null) {
                results.add(customEndpointPreference.get().get()!!)
            } else {
                results.add(customEndpointConfig)
            }
            // Keys come only from the stored database; with no database the map is empty.
            return EndpointDatabase(results, readDatabase()?.keys ?: emptyMap())
        }

        /**
         * Not synchronized; the values take effect on the next getDatabase or getApiKey call.
         */
        fun setOverride(endpoint: EndPointConfig, key: ApiKey) {
            this.overrideEndpoint = endpoint
            this.overrideApiKey = key
        }

        /**
         * Registers with the manager's listeners while active, so it sees every later setEndpoint
         * call.
         */
        inner class ConfigLiveData : LiveData<EndPointConfig?>() {

            /**
             * postValue is used because setEndpoint may call this listener from any thread.
             */
            private val listener = Consumer<EndPointConfig?> { postValue(it) }

            override fun onActive() {
                super.onActive()
                synchronized(listeners) {
                    listeners.add(listener)
                }
                // Posts the current value on activation, because the listener fires only on later
                // changes.
                postValue(getCurrentEndpoint())
            }

            override fun onInactive() {
                synchronized(listeners) {
                    // Removing the listener when inactive stops setEndpoint from holding or
                    // updating unobserved instances.
                    listeners.remove(listener)
                }
                super.onInactive()
            }
        }
    }

    /**
     * The companion is named InstanceHolder and declares no members.
     */
    companion object InstanceHolder

}
