package app.network

import app.di.DispatchingAdapter
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The chat client's own step between the base-URL interceptors (DependencyFactory route 0). Nothing
 * in the app says more of it than the adapter it gets, so the request goes on unchanged.
 */
class CarrotInterceptor(val adapter: DispatchingAdapter) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
