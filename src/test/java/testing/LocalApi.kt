package testing

import app.buildinfo.BuildConfig
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import app.buildinfo.DeviceId
import app.calls.SubjectHolder
import app.session.SessionProvider
import auth.BaseUrlInterceptor
import com.talledor.base.jsonstorage.JsonSection
import java.net.InetSocketAddress
import network.ApiServiceFactory
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler

/** An HTTP server on this machine that the app's API base URL points at until [stop]; [answer] gives each request's JSON body. */
class LocalApi(answer: (HttpExchange) -> String) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    var requests = 0

    init {
        server.createContext("/") { exchange ->
            requests++
            val body = answer(exchange).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("delivery.api.url", url())
        runCatching { BuildConfig.setVersionName("1.115.1") }
        runCatching { BuildConfig.setVersionCode(2370) }
        runCatching { BuildConfig.setApiVersion("2.146") }
    }

    /** The app's Retrofit service of [api], made as the app makes it, for a user who is not signed in. */
    fun <T> service(api: Class<T>): T {
        val sessions = object : SessionProvider {
            override fun getSession(): String? = null
            override fun setSession(session: String?) {}
        }
        return ApiServiceFactory(
            sessions, SubjectHolder(), GlobalApiErrorHandler(), Country.RU,
            DeviceId(RuntimeEnvironment.getApplication(), JsonSection(emptyMap())), BaseUrlInterceptor(3)
        ).createService(api)
    }

    fun url() = "http://127.0.0.1:${server.address.port}"

    fun stop() {
        server.stop(0)
        System.clearProperty("delivery.api.url")
    }
}
