package auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The chat client's auth-header step (DependencyFactory route 0). The chat SDK that would hold its
 * token is a stand-in that never connects, so the request goes on unchanged.
 */
class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
