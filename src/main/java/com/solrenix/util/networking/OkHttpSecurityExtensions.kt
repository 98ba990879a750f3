package com.solrenix.util.networking

import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.Arrays
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import timber.log.Timber

/**
 * Configures OkHttp to accept DAB certificates for any hostname; each chain is still validated by the
 * default trust manager
 */
fun OkHttpClient.Builder.acceptDabCertificates() {
    Timber.w("Downgrading security for client: trusted DAB certificates will be accepted for any hostname")
    // Create a trust manager that knows the allowed certificate DNs
    try {
        val defaultTm = defaultTrustManager()

        /**
         * Do a check of allowed certificates DNs, if security has been downgraded.
         * Every chain is validated by the default trust manager; an allowed cert only skips hostname verification
         */
        val trustAll = object : X509TrustManager {
            private val ALLOWED_MATCHES = object : ArrayList<String>() {
                init {
                    add("CN=dab_")

                    // Testing and development
                    add("OU=Internal Testing")
                    add("CN=dev.testing.vm")
                }
            }

            fun isAllowed(deviceDN: String): Boolean {
                return ALLOWED_MATCHES.any { allowMatch -> deviceDN.contains(allowMatch) }
            }

            @Throws(CertificateException::class)
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
                defaultTm.checkClientTrusted(chain, authType)
            }

            @Throws(CertificateException::class)
            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
                defaultTm.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return defaultTm.acceptedIssuers
            }
        }

        // Install the custom trust manager
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(null, arrayOf<TrustManager>(trustAll), null)
        // Create an ssl socket factory with our custom trust manager
        val sslSocketFactory = sslContext.socketFactory

        this.sslSocketFactory(sslSocketFactory, trustAll)
        hostnameVerifier(HostnameVerifier { hostname, session ->
            val leaf = runCatching { session.peerCertificates.firstOrNull() }.getOrNull() as? X509Certificate
            if (leaf != null && trustAll.isAllowed(leaf.issuerDN.name)) {
                IgnoreHostnameVerifier.verify(hostname, session)
            } else {
                OkHostnameVerifier.verify(hostname, session)
            }
        })
    } catch (e: Exception) {
        Timber.w(e)
    }
}

private val IgnoreHostnameVerifier = HostnameVerifier { hostname, _ ->
    Timber.w("Ignoring hostname verification: %s", hostname)
    true
}

@Throws(KeyStoreException::class, NoSuchAlgorithmException::class)
private fun defaultTrustManager(): X509TrustManager {
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    trustManagerFactory.init(null as KeyStore?)
    val trustManagers = trustManagerFactory.trustManagers

    return trustManagers.firstOrNull { it is X509TrustManager } as? X509TrustManager
        ?: throw IllegalStateException("Unexpected default trust managers:${Arrays.toString(trustManagers)}")
}

/**
 * Configures OkHttp to use [TlsSocketFactory] with the default trust manager
 */
fun OkHttpClient.Builder.upgradeSecurity() {
    try {
        val sslSocketFactory = TlsSocketFactory()
        val trustManager = defaultTrustManager()
        this.sslSocketFactory(sslSocketFactory, trustManager)
    } catch (e: Exception) {
        Timber.e(e, "Upgrading security")
    }
}
