/*
 * Turns each HTTP response into either a passed-through response or a thrown ApiException by
 * parsing the body as an ApiResponse envelope. It first records server time and session from the
 * envelope. On failure it maps the error codes, may block on the shared captcha state, and asks
 * the global error handler what to do. A retry is signalled with RetryRequiredException, which
 * RetryInterceptor catches when it wraps this interceptor.
 */
package ru.mibetec.base.model.network.interceptors

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import je.Logger
import le.StateProvider
import le.ViewState
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.joda.time.DateTime
import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import se.SessionProvider
import te.ServerTime
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

class GenericResponseInterceptor(
    private val sessionProvider: SessionProvider,
    private val captchaManager: StateProvider,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    private val loggingEnabled: Boolean = true
) : Interceptor {
    private val gson = GsonBuilder().create()

    /**
     * Yields the last non-empty path segment, so /api/orders/ gives orders, and an empty path
     * gives an empty string; it only labels errors and the captcha state.
     */
    private fun Interceptor.Chain.getMethodName(): String {
        return request().url.pathSegments.lastOrNull { it.isNotEmpty() } ?: ""
    }

    /**
     * Buffers the entire source and reads a clone of that buffer as UTF-8; the use block closes
     * the source, so the original body cannot be read again afterwards.
     */
    private fun ResponseBody.getBodyString(): String {
        source().use {
            it.request(Long.MAX_VALUE)
            return it.buffer.clone().readString(Charset.forName("UTF-8"))
        }
    }

    /**
     * A null or unparsable server time is swallowed, because the !! NullPointerException and parse
     * errors land in the same catch, leaving ServerTime unchanged.
     */
    private fun saveServerTime(bodyString: String?) {
        try {
            DateTime.parse(bodyString!!).let {
                ServerTime.update(it)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * The session from the envelope is stored only when loggingEnabled is true; otherwise the
     * stored session stays as it was.
     */
    private fun saveResponseSession(responseSession: String?) {
        if (loggingEnabled) {
            sessionProvider.saveSession(responseSession)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Captured before proceeding, so a later comparison with currentSession shows whether the
        // session changed while the request was in flight.
        val requestSession: String? = chain.request().header("X-DV-Session")

        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            throw ApiException(
                apiErrorTypes = setOf(ApiErrorType.NETWORK_ERROR),
                parameterErrors = null,
                methodName = chain.getMethodName(),
                requestUsedOldSession = requestSession != sessionProvider.currentSession()
            )
        }

        val genericResponse: ApiResponse
        val bodyString: String
        val isSessionOutdated = requestSession != sessionProvider.currentSession()

        // A null body, malformed JSON or a null envelope all end up as UNKNOWN_ERROR.
        try {
            val responseBody = response.body!!
            bodyString = responseBody.getBodyString()
            val jsonObject = gson.fromJson<JsonObject>(bodyString, JsonObject::class.java)
            genericResponse = gson.fromJson(jsonObject, ApiResponse::class.java)!!
        } catch (e: Exception) {
            Logger.logError(e) { "Response parsing failed" }
            throw ApiException(
                apiErrorTypes = setOf(ApiErrorType.UNKNOWN_ERROR),
                parameterErrors = null,
                methodName = chain.getMethodName(),
                requestUsedOldSession = isSessionOutdated
            )
        }

        saveServerTime(genericResponse.serverTime)

        saveResponseSession(genericResponse.session)

        if (genericResponse.success) {
            // The body was consumed by getBodyString, so a new one is built from the same text and
            // original content type for downstream readers.
            return response.newBuilder()
                .body(ResponseBody.create(response.body?.contentType(), bodyString))
                .build()
        }

        // Null or empty errors collapse to the single UNKNOWN_ERROR; duplicate codes merge in the
        // set.
        val errorsCodes: Set<ApiErrorType> = genericResponse.errors
            ?.map { ApiErrorType.fromValue(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.toSet()
            ?: setOf(ApiErrorType.UNKNOWN_ERROR)

        if (errorsCodes.contains(ApiErrorType.REQUIRED_CAPTCHA)) {
            // Publishes CaptchaViewState only if one is not already showing, so concurrent failing
            // requests share one captcha prompt.
            if (captchaManager.state.value !is ViewState.CaptchaViewState) {
                captchaManager.state.onNext(ViewState.CaptchaViewState(chain.getMethodName()))
            }

            // Blocks this network thread until the state becomes anything other than
            // CaptchaViewState; after five minutes, or on a stream error, Resolved is assumed.
            val state = captchaManager.state
                .filter { it !is ViewState.CaptchaViewState }
                .firstOrError()
                .timeout(5, TimeUnit.MINUTES)
                .onErrorReturnItem(ViewState.Resolved)
                .blockingGet()

            // Retry asks RetryInterceptor to resend, Resolved is published again, and any other
            // state falls through to throwing the error.
            if (state == ViewState.Retry) {
                throw RetryInterceptor.RetryRequiredException()
            } else if (state == ViewState.Resolved) {
                captchaManager.state.onNext(ViewState.Resolved)
            }
        }

        val errors = genericResponse.errors
        // Raw codes are kept when the server sent any; otherwise the type set is used, which is
        // then UNKNOWN_ERROR alone.
        val exception =
            if (errors != null && errors.isNotEmpty()) {
                ApiException(
                    apiErrorRawCodes = errors.toSet(),
                    parameterErrors =  genericResponse.parameterErrors,
                    methodName =  chain.getMethodName(),
                    requestUsedOldSession = isSessionOutdated
                )
            } else {
                ApiException(
                    apiErrorTypes = errorsCodes,
                    parameterErrors =  genericResponse.parameterErrors,
                    methodName =  chain.getMethodName(),
                    requestUsedOldSession = isSessionOutdated
                )
            }

        // A RETRY answer is signalled like the captcha retry; every other failed response ends in
        // the thrown exception.
        if (globalErrorHandler.handleErrorResponse(exception)
            == GlobalApiErrorHandlerContract.Action.RETRY
        ) {
            throw RetryInterceptor.RetryRequiredException()
        } else {
            Logger.logDebug {
                "ApiException on ${exception.methodName}\n" +
                        "errors: ${genericResponse.errors?.joinToString(",")}\n" +
                        "parameter errors: ${genericResponse.parameterErrors}"
            }
            throw exception
        }
    }
}
