package testing

import app.buildinfo.BuildConfig
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * A local HTTP server that answers each request with the next queued body, or with [answer] once
 * the queue is empty; the app's API base URL points at it until [stop].
 */
class AnswerServer {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val queued = ArrayDeque<String>()
    var answer = ""
    var requests = 0

    init {
        server.createContext("/") { exchange ->
            requests++
            val body = (queued.removeFirstOrNull() ?: answer).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("delivery.api.url", url())
        runCatching { BuildConfig.setVersionName("1.115.1") }
        runCatching { BuildConfig.setVersionCode(2370) }
        runCatching { BuildConfig.setApiVersion("2.146") }
    }

    fun url() = "http://127.0.0.1:${server.address.port}"

    fun stop() {
        server.stop(0)
        System.clearProperty("delivery.api.url")
    }
}
