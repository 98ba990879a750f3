package com.solrenix.jumbolottolibrary.components.eway

import android.util.Base64
import bolts.Task
import com.squareup.moshi.Moshi
import java.io.IOException
import java.util.concurrent.Executor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Client-side encryption of card values through eWAY Rapid's encrypt service: the values are sent
 * with the merchant's public API key and come back encrypted ("eCrypted"), ready to pass to the
 * payment API in place of the plain values.
 */
internal class EwayEncrypter @JvmOverloads constructor(
    environment: String,
    private val publicKey: String,
    private val client: OkHttpClient = OkHttpClient()
) {
    private val endpoint: String = when {
        environment.equals(SANDBOX, ignoreCase = true) -> SANDBOX_URL
        environment.equals(PRODUCTION, ignoreCase = true) -> PRODUCTION_URL
        environment.startsWith("https://") -> if (environment.endsWith("/")) environment else "$environment/"
        else -> throw RapidConfigurationException(ERROR_INVALID_ENDPOINT)
    }

    private val moshi = Moshi.Builder().build()
    private val requestAdapter = EncryptValuesRequestJsonAdapter(moshi)
    private val responseAdapter = EncryptItemsResponseJsonAdapter(moshi)

    /**
     * Encrypts the values of [items] on [executor]. The items of the response keep the names
     * given here; a failed call ends the task with the error.
     */
    fun encryptItems(items: List<NVPair>, executor: Executor): Task<EncryptItemsResponse> =
        Task.call({ encrypt(items) }, executor)

    @Throws(IOException::class)
    private fun encrypt(items: List<NVPair>): EncryptItemsResponse {
        if (publicKey.isEmpty()) throw RapidConfigurationException(ERROR_INVALID_KEY)
        val json = requestAdapter.toJson(EncryptValuesRequest(METHOD, items))
        val auth = Base64.encodeToString("$publicKey:".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
        val request = Request.Builder()
            .url(endpoint + "encrypt")
            .header("Authorization", "Basic $auth")
            .header("Accept", "application/json")
            .post(json.toRequestBody(JSON))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Encrypt failed: HTTP ${response.code}")
            val body = response.body?.string() ?: throw IOException("Encrypt returned no body")
            return responseAdapter.fromJson(body) ?: throw IOException("Encrypt returned no result")
        }
    }

    companion object {
        private const val METHOD = "eCrypt"
        private const val SANDBOX = "Sandbox"
        private const val PRODUCTION = "Production"
        private const val SANDBOX_URL = "https://api.sandbox.ewaypayments.com/"
        private const val PRODUCTION_URL = "https://api.ewaypayments.com/"
        private const val ERROR_INVALID_ENDPOINT = "S9990"
        private const val ERROR_INVALID_KEY = "S9991"
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
