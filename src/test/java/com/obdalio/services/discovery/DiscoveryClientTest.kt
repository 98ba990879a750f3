/*
 * Exercises DiscoveryClient and ResolverInterceptor. The client fetches a document of path
 * prefixes, each with version patterns mapped to base URLs; the interceptor sends requests aimed
 * at the discoveryresolver host to the resolved URL. MockWebServer serves the document and, in the
 * first test, the redirected call, so replies must be queued in the order the requests arrive. The
 * tests cover resolution order, failure reporting on direct and queued calls, and how the
 * document's Cache-Control decides refetching.
 */
package com.obdalio.services.discovery

import com.obdalio.services.discovery.resolver.ResolutionException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DiscoveryClientTest {

    private val server = MockWebServer()
    /**
     * The server URL without its trailing slash, so paths such as /discover can be appended
     * directly.
     */
    private val base get() = server.url("/").toString().trimEnd('/')

    /**
     * Versions are regular expressions: in the JSON, "3\\." decodes to 3\., a 3 followed by a
     * literal dot. "/v2/" is listed before "/v2/config", so /v2/config matches it first.
     */
    private fun document(v2BaseUrl: String = "http://v2.example") = """{"result": [
        {"path": "/v2/", "versions": [{"version": "3\\.", "baseUrl": "http://v3.example"}, {"version": "2\\.", "baseUrl": "$v2BaseUrl"}]},
        {"path": "/v2/config", "versions": [{"version": ".*", "baseUrl": "http://never.example"}]},
        {"path": "/social/", "versions": [{"version": ".*", "baseUrl": "http://social.example"}]}
    ]}"""

    /**
     * Points discovery at the mock server and supplies the Authorization header checked on the
     * discovery request.
     */
    private fun client(): DiscoveryClient = DiscoveryClient.create(object : DiscoveryConfig {
        override fun getDiscoveryBaseUrl() = base
        override fun getAuthorizationHeader() = "Basic dGVzdA=="
    })

    private fun discovery(cacheControl: String? = null) =
        MockResponse().setBody(document()).also { if (cacheControl != null) it.setHeader("Cache-Control", cacheControl) }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun interceptorSendsPlaceholderRequestsToTheResolvedBaseUrl() {
        // Setting the v2 base URL to the mock server lets the redirected call land on it and
        // receive the second reply, "ok".
        server.enqueue(MockResponse().setBody(document(v2BaseUrl = base)))
        server.enqueue(MockResponse().setBody("ok"))
        val failures = mutableListOf<String>()
        val http = OkHttpClient.Builder().addInterceptor(ResolverInterceptor(client(), object : ResolverInterceptor.ResolutionListener {
            override fun onResolutionFailed(path: String, version: String?, error: String?) {
                failures += path
            }
        })).build()

        // Version 2.1 matches the 2\. pattern under /v2/, so the request goes to the mock server
        // with its path and query unchanged.
        val response = http.newCall(Request.Builder().url("https://discoveryresolver/v2/config?x=1").header("X-Jumbo-Version", "2.1").build()).execute()
        assertEquals("ok", response.body!!.string())
        val discoveryRequest = server.takeRequest()
        assertEquals("/discover", discoveryRequest.path)
        assertEquals("Basic dGVzdA==", discoveryRequest.getHeader("Authorization"))
        assertEquals("/v2/config?x=1", server.takeRequest().path)

        // No prefix matches /unknown, so execute throws ResolutionException after the listener has
        // recorded the path; the document fetched above is reused, so no reply is queued.
        try {
            http.newCall(Request.Builder().url("https://discoveryresolver/unknown").build()).execute()
            fail()
        } catch (e: ResolutionException) {
            assertEquals(listOf("/unknown"), failures)
        }
    }

    @Test
    fun aQueuedCallToAnUnresolvablePathFailsWithTheResolutionFailure() {
        server.enqueue(discovery())
        val http = OkHttpClient.Builder().addInterceptor(ResolverInterceptor(client(), null)).build()
        val failure = CompletableFuture<IOException?>()
        http.newCall(Request.Builder().url("https://discoveryresolver/unknown").build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                failure.complete(e)
            }

            // Completing with null makes the cast below yield null, which fails the assertion.
            override fun onResponse(call: Call, response: Response) {
                response.close()
                failure.complete(null)
            }
        })
        // On a queued call the ResolutionException reaches onFailure as the IOException, which
        // shows it is one.
        assertEquals("/unknown", (failure.get(20, TimeUnit.SECONDS) as? ResolutionException)?.path)
    }

    @Test
    fun firstMatchingPathThenFirstMatchingVersionWins() {
        // max-age=300 lets every resolve below reuse this one document, hence the single request
        // asserted at the end.
        server.enqueue(discovery("max-age=300"))
        val client = client()
        // 3.0 matches the 3\. pattern of /v2/, the first prefix that fits /v2/config, even though
        // a more specific entry follows.
        assertEquals("http://v3.example", client.resolvePath("/v2/config", "3.0"))
        assertEquals("http://v2.example", client.resolvePath("/v2/config", "2.4"))
        assertEquals("http://social.example", client.resolvePath("/social/groups", null))
        // no version of the first matching path fits "", so the search moves on to later endpoints
        assertEquals("http://never.example", client.resolvePath("/v2/config", null))
        try {
            // No entry's path is a prefix of /v1/config, so resolution fails and the exception
            // carries the path.
            client.resolvePath("/v1/config", "2.0")
            fail()
        } catch (e: ResolutionException) {
            assertEquals("/v1/config", e.path)
        }
        assertEquals("one fetch while max-age lasts", 1, server.requestCount)
    }

    @Test
    fun resetFetchesAgainBypassingTheCacheAndNoMaxAgeExpiresAtOnce() {
        // The no-store document is not kept, so the second resolve fetches again and gets the
        // max-age one; reset then forces a third fetch despite max-age.
        server.enqueue(discovery("no-store"))
        server.enqueue(discovery("max-age=300"))
        server.enqueue(discovery("max-age=300"))
        val client = client()
        client.resolvePath("/social/a", null)
        client.resolvePath("/social/a", null)
        assertEquals(2, server.requestCount)
        client.reset()
        client.resolvePath("/social/a", null)
        // Skips the first two recorded requests to reach the one made after reset, which is sent
        // with no-cache.
        server.takeRequest(); server.takeRequest()
        assertEquals("no-cache", server.takeRequest().getHeader("Cache-Control"))
    }
}
