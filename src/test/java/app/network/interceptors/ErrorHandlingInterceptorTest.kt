package app.network.interceptors

import app.buildinfo.DeviceId
import app.calls.SubjectHolder
import app.core.time.SystemClock2
import app.session.SessionProvider
import auth.BaseUrlInterceptor
import captcha.CaptchaStatus
import com.talledor.base.jsonstorage.JsonSection
import io.reactivex.Single
import java.net.ServerSocket
import network.ApiServiceFactory
import network.BaseResponse
import org.joda.time.DateTimeZone
import org.joda.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.GET
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract.Action
import testing.AnswerServer

/** How the API clients that ApiServiceFactory builds turn the server's answers into results and errors. */
@RunWith(RobolectricTestRunner::class)
class ErrorHandlingInterceptorTest {
    interface OrderApi {
        @GET("order/calculate")
        fun calculate(): Single<BaseResponse>
    }

    private val server = AnswerServer()
    private val captcha = SubjectHolder()
    private val errors = GlobalApiErrorHandler()
    private val sessions = object : SessionProvider {
        var stored: String? = "old"
        override fun getSession() = stored
        override fun setSession(session: String?) { stored = session }
    }

    @After
    fun stop() {
        server.stop()
        SystemClock2.offset = Duration.ZERO
        SystemClock2.zone = DateTimeZone.getDefault()
    }

    private fun api(url: String = server.url()): OrderApi {
        System.setProperty("delivery.api.url", url)
        val factory = ApiServiceFactory(
            sessions, captcha, errors, Country.RU,
            DeviceId(RuntimeEnvironment.getApplication(), JsonSection(emptyMap())), BaseUrlInterceptor(3)
        )
        return factory.createService(OrderApi::class.java)
    }

    private fun failure(call: () -> Any): ApiException =
        generateSequence(runCatching(call).exceptionOrNull()) { it.cause }.filterIsInstance<ApiException>().first()

    @Test
    fun serverErrorsNameTheMethodAndTheFirstParameterCodeAndAKeptRetryGivesUp() {
        server.queued += """{"is_successful":false,"errors":["invalid_parameters","no_such_code"],
            "parameter_errors":{"phone":[],"name":["min_length"],"email":["invalid_email"]},"session":"new"}"""
        val error = failure { api().calculate().blockingGet() }
        assertEquals("invalid_parameters, no_such_code", error.message)
        assertEquals("calculate", error.methodName)
        assertEquals(ApiParameterErrorType.MIN_LENGTH, error.getFirstParameterCode())
        assertEquals("new", sessions.getSession())

        server.queued += """{"is_successful":false,"errors":[],"parameter_errors":{"name":["too_odd"]}}"""
        val empty = failure { api().calculate().blockingGet() }
        assertEquals("unknown_error", empty.message)
        assertEquals(ApiParameterErrorType.UNKNOWN, empty.getFirstParameterCode())

        errors.registerCallback { Action.RETRY }
        server.queued += listOf("""{"is_successful":false,"errors":["busy"]}""", """{"is_successful":false,"errors":["busy"]}""")
        server.requests = 0
        assertEquals("unknown_error", failure { api().calculate().blockingGet() }.message)
        assertEquals(2, server.requests)
    }

    @Test
    fun anUnreadableAnswerIsAnUnknownErrorAnAbsentServerANetworkErrorAndServerTimeSetsTheClock() {
        server.queued += "<html>busy</html>"
        assertEquals("unknown_error", failure { api().calculate().blockingGet() }.message)

        val closedPort = ServerSocket(0).use { it.localPort }
        val offline = failure { api("http://127.0.0.1:$closedPort").calculate().blockingGet() }
        assertEquals("network_error", offline.message)
        assertEquals("calculate", offline.methodName)

        server.queued += """{"is_successful":true,"server_datetime":"2030-01-01T12:00:00+03:00"}"""
        assertTrue(api().calculate().blockingGet().isSuccessful)
        assertEquals(DateTimeZone.forOffsetHours(3), SystemClock2.zone)
        assertTrue(SystemClock2.offset.standardDays > 365)
    }

    @Test
    fun aRequestThatNeedsACaptchaWaitsForItAndIsSentAgainOnceSolved() {
        server.queued += """{"is_successful":false,"errors":["required_captcha"]}"""
        server.queued += """{"is_successful":true}"""
        val call = api().calculate().test()
        val required = captcha.subject.filter { it is CaptchaStatus.Required }.blockingFirst() as CaptchaStatus.Required
        assertEquals("calculate", required.methodName)
        captcha.subject.onNext(CaptchaStatus.Success)
        call.awaitTerminalEvent()
        assertTrue(call.values().single().isSuccessful)
        assertEquals(2, server.requests)

        server.queued += """{"is_successful":false,"errors":["required_captcha"]}"""
        val refused = api().calculate().test()
        captcha.subject.filter { it is CaptchaStatus.Required }.blockingFirst()
        captcha.subject.onNext(CaptchaStatus.Failed)
        refused.awaitTerminalEvent()
        assertEquals("required_captcha", (refused.errors().single() as ApiException).message)
    }
}
