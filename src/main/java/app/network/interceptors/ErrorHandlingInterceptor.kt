/*
 * Turns each HTTP exchange into either a response passed on to the caller or a thrown
 * ApiException. intercept proceeds with the request, reads the whole body as UTF-8 and parses it
 * into BaseResponse. It then moves SystemClock toward the server time and may store the returned
 * session. On success the buffered text becomes the new body; otherwise the error codes are
 * resolved, a captcha wait may block the call, and the global handler may ask for a retry through
 * RetryRequiredException.
 */
package app.network.interceptors

import app.core.time.SystemClock2 as SystemClock
import app.api.error.ApiErrorTypeResolver
import app.calls.SubjectHolder as CaptchaManager
import app.session.SessionProvider
import captcha.CaptchaStatus
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import app.errors.GlobalErrorHandler
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import logging.Logger
import network.BaseResponse
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.network.interceptors.RetryInterceptor.RetryRequiredException

/**
 * When persistSession is true, the session field of every parsed response is written to
 * sessionProvider, including on error responses.
 */
class ErrorHandlingInterceptor(
    private val sessionProvider: SessionProvider,
    private val captchaManager: CaptchaManager,
    private val globalErrorHandler: GlobalErrorHandler,
    private val persistSession: Boolean,
) : Interceptor {

    private val gson = GsonBuilder().create()

    // Last non-empty path segment of the request URL
    private fun lastNonEmptyHeader(chain: Interceptor.Chain): String {
        return chain.request().url
            .pathSegments
            .findLast { it != "" }
            .orEmpty()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var response: Response
        // Read before proceeding, so a later mismatch with the provider's current session marks
        // the exception as sessionReplaced; a missing header and a null session count as equal.
        val sessionHeaderValue = chain.request().header("X-DV-Session")
        try {
            response = chain.proceed(chain.request())
        } catch (e: IOException) {
            throw ApiException(setOf(ApiErrorType.NETWORK_ERROR),
                null,
                lastNonEmptyHeader(chain),
                sessionHeaderValue != sessionProvider.getSession())
        }

        val body = response.body
        val sessionReplaced = sessionHeaderValue != sessionProvider.getSession()

        // The body is read completely so it can be parsed and, on success, handed on again
        val bufferedValue: String
        val baseResponse: BaseResponse
        try {
            // A null body throws here and, like any parse failure below, ends as UNKNOWN_ERROR.
            val source = body!!.source()
            bufferedValue = source.use {
                // Loads the entire body into the buffer and reads a clone; use then closes the
                // source, so the original body can no longer be read and a new one is built on
                // success.
                it.request(Long.MAX_VALUE)
                it.buffer.clone().readString(Charset.forName("UTF-8"))
            }
            // Parses to a JsonElement first and then to BaseResponse; a literal JSON null yields
            // null and fails the non-null assertion.
            baseResponse = gson.fromJson(gson.fromJson(bufferedValue, JsonElement::class.java), BaseResponse::class.java)!!
        } catch (e: Exception) {
            Logger.e(e = e, typedMessage = { "Response received with invalid format" })
            throw ApiException(setOf(ApiErrorType.UNKNOWN_ERROR),
                null,
                lastNonEmptyHeader(chain),
                sessionReplaced)
        }

        // Keeps the offset between local and server time
        val serverDateTime = baseResponse.serverDatetime
        try {
            // Offset is server minus local, e.g. local 12:00:00 and server 12:00:05 give +5 s; a
            // missing or unparsable value leaves the clock unchanged.
            val serverTime = DateTime.parse(serverDateTime!!)
            SystemClock.offset = Duration(DateTime.now(SystemClock.zone), serverTime)
            SystemClock.zone = serverTime.zone
        } catch (e: Exception) {
        }

        val session = baseResponse.session
        if (persistSession) {
            sessionProvider.setSession(session)
        }

        if (baseResponse.isSuccessful) {
            return response.newBuilder()
                .body(bufferedValue.toResponseBody(body?.contentType()))
                .build()
        }

        val errors = baseResponse.errors
        // Null or empty errors fall back to UNKNOWN_ERROR, and duplicate codes collapse in the
        // set.
        val errorTypes: Set<ApiErrorType> =
            errors?.map { ApiErrorTypeResolver.fromRawCode(it) }
                ?.takeIf { it.isNotEmpty() }
                ?.toSet()
                ?: setOf(ApiErrorType.UNKNOWN_ERROR)

        if (errorTypes.contains(ApiErrorType.REQUIRED_CAPTCHA)) {
            // Publishes Required only if it is not already pending, so concurrent requests share
            // one captcha prompt.
            if (captchaManager.subject.value !is CaptchaStatus.Required) {
                captchaManager.subject.onNext(CaptchaStatus.Required(lastNonEmptyHeader(chain)))
            }

            // Blocks until the captcha is resolved or the wait times out
            val captchaStatus = captchaManager.subject
                .filter { it !is CaptchaStatus.Required }
                .firstOrError()
                .timeout(5L, TimeUnit.MINUTES)
                .onErrorReturnItem(CaptchaStatus.Failed)
                .blockingGet()
            // A 5-minute timeout becomes Failed; any other non-Required status falls through to
            // the ordinary error path.
            if (captchaStatus == CaptchaStatus.Success) {
                throw RetryRequiredException()
            }
            if (captchaStatus == CaptchaStatus.Failed) {
                captchaManager.subject.onNext(CaptchaStatus.Failed)
            }
        }

        val correlationId = lastNonEmptyHeader(chain)
        // Carries the response's own error list when it has entries, and errorTypes only when that
        // list is null or empty.
        val apiException: ApiException = errors
            ?.takeIf { it.isNotEmpty() }
            ?.let { listOfErrors ->
            ApiException(listOfErrors.toSet(),
                baseResponse.parameterErrors,
                correlationId,
                sessionReplaced)
        } ?: ApiException(errorTypes,
            baseResponse.parameterErrors,
            correlationId,
            sessionReplaced)

        val globalErrorAction = globalErrorHandler.handleErrorResponse(apiException)
        // A RETRY decision skips the logging and the throw below.
        if (GlobalApiErrorHandlerContract.Action.RETRY == globalErrorAction) throw RetryRequiredException()

        Logger.i(typedMessage = {
            "Response received with errors: $apiException, parameter errors: ${baseResponse.parameterErrors}"
        })

        throw apiException
    }
}
