/*
 * Runs a service built by ApiServiceFactory against a local HTTP server. The server's handler
 * records each request's path and three headers, then answers with the next queued JSON body. The
 * test queues a failing body and then a successful one. A single ping succeeds only if the factory
 * consults the registered error callback, sends the request again on RETRY and stores the session
 * from the successful reply. A later ping then shows that stored session going back out as a
 * header.
 */
package network

import app.buildinfo.BuildConfig
import app.buildinfo.DeviceId
import app.calls.SubjectHolder
import app.session.SessionProvider
import auth.BaseUrlInterceptor
import com.talledor.base.jsonstorage.JsonSection
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.GET
import testing.LocalApi
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract.Action

@RunWith(RobolectricTestRunner::class)
class ApiServiceFactoryTest {
    interface PingApi {
        @GET("ping")
        fun ping(): Single<BaseResponse>
    }

    /**
     * One entry per request that reaches the server, in arrival order, so index 2 is the third
     * request.
     */
    private val seen = mutableListOf<Pair<String, Map<String, String?>>>()
    /**
     * Bodies are consumed in order, and removeFirst throws on an empty deque, so each request the
     * test expects needs one body queued before it is sent.
     */
    private val answers = ArrayDeque<String>()
    private val server = LocalApi { exchange ->
        val headers = listOf("User-Agent", "X-DV-Device-Id", "X-DV-Session").associateWith { exchange.requestHeaders.getFirst(it) }
        seen += exchange.requestURI.path to headers
        answers.removeFirst()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun requestsCarryTheClientHeadersAndARetriedErrorIsSentAgain() {
        // Empty storage that DeviceId writes into; the check on the device-id header reads the
        // value back from it.
        val storage = JsonSection(emptyMap())
        val sessions = object : SessionProvider {
            // Starts as null, so the first request goes out without a session.
            var stored: String? = null
            override fun getSession() = stored
            override fun setSession(session: String?) { stored = session }
        }
        val errors = GlobalApiErrorHandler()
        var retries = 0
        // The post-increment makes the first callback see 0 and return RETRY, and every later one
        // return NO_ACTION, so at most one retry happens.
        errors.registerCallback { if (retries++ == 0) Action.RETRY else Action.NO_ACTION }
        val factory = ApiServiceFactory(
            sessions, SubjectHolder(), errors, Country.RU,
            DeviceId(RuntimeEnvironment.getApplication(), storage), BaseUrlInterceptor(3)
        )
        val api = factory.createService(PingApi::class.java) as PingApi

        // The first answer reports failure, which triggers the retry; the second succeeds and
        // carries the session.
        answers += """{"is_successful":false,"errors":["busy"]}"""
        answers += """{"is_successful":true,"session":"s1"}"""
        assertTrue(api.ping().blockingGet().isSuccessful)
        // One ping produced two requests: the original and the retry.
        assertEquals(2, seen.size)
        // The base path includes the API version from BuildConfig ahead of the endpoint.
        assertEquals("/api/client/${BuildConfig.getApiVersion()}/ping", seen[0].first)
        assertTrue(seen[0].second["User-Agent"]!!.startsWith("DeliveryClient/"))
        assertEquals(storage.getJson("deviceId"), seen[0].second["X-DV-Device-Id"])
        assertNull(seen[0].second["X-DV-Session"])
        // The session from the successful body was passed to setSession.
        assertEquals("s1", sessions.getSession())

        answers += """{"is_successful":true,"session":"s1"}"""
        api.ping().blockingGet()
        // The third request overall is the first one sent after the session was stored.
        assertEquals("s1", seen[2].second["X-DV-Session"])
    }
}
