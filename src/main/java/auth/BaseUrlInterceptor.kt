package auth

import okhttp3.Interceptor
import okhttp3.Response
import ru.mibetec.base.model.network.interceptors.RetryInterceptor

/**
 * The API clients' shared interceptors, picked by [kind]. 4 sits before the error handling of
 * both API types and repeats a request once when that handling asks for a retry, as
 * [RetryInterceptor] does. The other kinds (0 and 1 around the chat client's interceptors, 3 as
 * ApiServiceFactory's own) pass the request on unchanged: nothing in the app says more of them.
 */
class BaseUrlInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = when (kind) {
        4 -> RetryInterceptor().intercept(chain)
        else -> chain.proceed(chain.request())
    }
}
