/*
 * Builds Retrofit service proxies from one shared set of session, captcha, error, country and
 * device dependencies. The member createService overloads forward to the companion, which derives
 * a base URL from the ApiType and build settings, assembles an interceptor list, puts it into an
 * OkHttp client and creates the proxy with an RxJava2 call adapter and a Gson converter. Each call
 * builds a new OkHttp client and a new Retrofit instance, so nothing is cached between services.
 */
package network

import app.buildinfo.BuildConfig
import app.buildinfo.DeviceId
import app.calls.SubjectHolder
import app.errors.GlobalErrorHandler
import app.network.interceptors.ErrorHandlingInterceptor
import app.network.interceptors.HeadersInterceptor
import app.network.interceptors.LoggingInterceptor
import app.session.SessionProvider
import auth.BaseUrlInterceptor
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.ApiType

class ApiServiceFactory(
    private val sessionProvider: SessionProvider,
    private val captchaManager: SubjectHolder,
    private val globalErrorHandler: GlobalErrorHandler,
    private val country: Country,
    private val deviceId: DeviceId,
    private val baseUrlInterceptor: BaseUrlInterceptor
) {
    /** The member form most callers use; see the companion's createService. */
    @Suppress("UNCHECKED_CAST")
    fun <T> createService(api: Class<T>, tag: String = api.simpleName, gsonBuilder: GsonBuilder = GsonBuilder()): T =
        createService(this, api, gsonBuilder = gsonBuilder, tag = tag) as T

    /** The member form that picks the backend the service talks to. */
    @Suppress("UNCHECKED_CAST")
    fun <T> createService(api: Class<T>, apiType: ApiType, gsonBuilder: GsonBuilder = GsonBuilder()): T =
        createService(this, api, apiType, gsonBuilder) as T

    /**
     * Static form that takes the factory explicitly; the member overloads call it and cast its
     * untyped result back to T.
     */
    companion object {

        /**
         * With addInterceptors false the client has only timeouts; tag defaults to the interface's
         * simple name and reaches LoggingInterceptor only.
         */
        fun createService(
            factory: ApiServiceFactory,
            api: Class<*>,
            apiType: ApiType = ApiType.MAIN,
            gsonBuilder: GsonBuilder = GsonBuilder(),
            addInterceptors: Boolean = true,
            tag: String = api.simpleName
        ): Any {

            // Get common fields
            val globalErrorHandler = factory.globalErrorHandler
            val captchaManager = factory.captchaManager
            val deviceId = factory.deviceId
            val sessionProvider = factory.sessionProvider
            val country = factory.country

            // Build url according to environment
            val url = with(BuildConfig.INSTANCE) {
                when (apiType) {
                    // The base URL becomes the country's API URL plus /api/client/<version>/;
                    // Retrofit's baseUrl rejects URLs without the trailing slash.
                    ApiType.MAIN -> "${country.getBaseApiUrl()}/api/client/${BuildConfig.getApiVersion()}/"
                    ApiType.GEO -> {
                        // A test build gives a host of geo-<countryCode>-test.<domain>, any other
                        // build geo-<countryCode>.<domain>.
                        val suffix = if (BuildConfig.isTestBuild()) "-test" else ""
                        val domain = when (country) {
                            // Only RU takes the domain from BuildConfig; every other country uses
                            // the fixed fallback domain.
                            Country.RU -> BuildConfig.getDomain()
                            else -> "courier-app.example"
                        }
                        "https://geo-${country.countryCode}$suffix.$domain/api/external/${BuildConfig.getGeoApiVersion()}/"
                    }
                }
            }

            // Add interceptors depending on api type
            val interceptors = when (apiType) {
                // OkHttp runs application interceptors in list order, so the factory's shared
                // BaseUrlInterceptor sees each request first and LoggingInterceptor sees it after
                // the others have changed it.
                ApiType.MAIN -> listOf(
                    factory.baseUrlInterceptor,
                    BaseUrlInterceptor(4),
                    HeadersInterceptor(sessionProvider, country, deviceId, true),
                    ErrorHandlingInterceptor(sessionProvider, captchaManager, globalErrorHandler, true),
                    LoggingInterceptor(tag)
                )
                // GEO leaves out the factory's shared BaseUrlInterceptor and passes false where
                // MAIN passes true.
                ApiType.GEO -> listOf(
                    BaseUrlInterceptor(4),
                    HeadersInterceptor(sessionProvider, country, deviceId, false),
                    ErrorHandlingInterceptor(sessionProvider, captchaManager, globalErrorHandler, false),
                    LoggingInterceptor(tag)
                )
            }

            // Build okHttp client
            val client = OkHttpClient.Builder().apply {
                // When addInterceptors is false the list built above is discarded.
                if (addInterceptors) interceptors.forEach { addInterceptor(it) }
                // Connect and read timeouts are 30 seconds each; the write timeout keeps OkHttp's
                // default.
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
            }.build()

            // The elvis turns a null scheduler into an explicit NullPointerException with a
            // message.
            val scheduler = Schedulers.io() ?: throw NullPointerException("scheduler == null")

            // Build api service instance with our adapters and gsonBuilder
            return Retrofit.Builder().apply {
                baseUrl(url)
                client(client)
                // Rx calls are subscribed on the io scheduler, so callers need not add subscribeOn
                // for network work.
                addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(scheduler))
                // A new Gson is built from the given builder for each service, so adapters
                // registered on it apply only here.
                addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
            }.build().create(api)
        }
    }
}
