/*
 * Rewrites the headers of each outgoing request before proceeding. User-Agent, X-DV-Session and
 * X-DV-Device-Id are each removed and then set once, so earlier values never survive.
 */
package app.network.interceptors

import app.buildinfo.BuildConfig
import app.buildinfo.DeviceId
import app.session.SessionProvider
import okhttp3.Interceptor
import okhttp3.Response
import ru.mibetec.base.model.country.Country
import useragent.UserAgentBuilder

class HeadersInterceptor(
    private val sessionProvider: SessionProvider,
    country: Country,
    private val deviceId: DeviceId,
    private val includeSession: Boolean
) : Interceptor {

    /**
     * Built once per interceptor from the country and build info.
     */
    private val userAgent = UserAgentBuilder(country, BuildConfig.INSTANCE)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val stream = request.newBuilder()

        // Add user-agent header
        stream.removeHeader("User-Agent")
        stream.addHeader("User-Agent", userAgent.value)

        // Add session header if enabled and present
        stream.removeHeader("X-DV-Session")
        // Since the header was removed above, the request carries no session when includeSession
        // is false or the provider returns null.
        if (includeSession) {
            sessionProvider.getSession()?.let { stream.addHeader("X-DV-Session", it) }
        }

        // Add device id header
        stream.removeHeader("X-DV-Device-Id")
        stream.addHeader("X-DV-Device-Id", deviceId.deviceId)

        return chain.proceed(stream.build())
    }
}
