// MenuFunctionAdapter's kinds and members that no caller in this app builds: the other version's
// form loading (ZenreRixFormHandler 1/4/7), library internals (datatransport's request sender, the
// chat SDK's busy listener) and caller-less kinds 8, 21 and 27 that R8 merged into it; moved here
// unchanged from MenuFunctionAdapter.kt; out of the build (README).
package ru.mibetec.client.ui.orders_list.menu

import S3.v_2
import ad.ZenreRixFormHandler
import ad.ConfirmationStep
import android.util.Log
import app.dispatch.ListMapper
import com.google.firebase.encoders.EncodingException
import delivery.interval.cache.StaticWarning
import dispatch.ZenreRixPaymentViewModel
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import ta.l_2

/**
 * The _arity number chooses the target call only in uncalledAccept and uncalledApply. The override
 * f casts target to ZenreRixPaymentViewModel, and b casts it to R3.c_2, reading its timeout and
 * encoder from it.
 */
internal abstract class MenuFunctionAdapterUncalled(val target: Any, val _arity: Int) : io.jaldafen.android.lib.managers.e_2, y4.f_2<B3.b, R3.b, IOException> {
    /**
     * Kinds 1 and 7 go to the form handler and kind 21 goes to StaticWarning. Any other number
     * does nothing, since this when has no else branch.
     */
    fun uncalledAccept(value: Any?) {
        when (_arity) {
            1 -> (target as ZenreRixFormHandler).invoke(value)
            7 -> (target as ZenreRixFormHandler).invoke(value)
            21 -> (target as StaticWarning).invoke(value)
        }
    }

    /**
     * Unlike uncalledAccept, an unknown kind throws here. For example, kind 1 gives "Unexpected
     * arity: 1".
     */
    fun uncalledApply(p1: Any): Any = when (_arity) {
        4 -> (target as ZenreRixFormHandler).invoke(p1)
        8 -> (target as ConfirmationStep).invoke(p1)
        27 -> (target as ListMapper).invoke(p1)
        else -> throw IllegalStateException("Unexpected arity: $_arity")
    }

    /**
     * The busy flag is passed straight to the view model's static handler, whatever _arity holds.
     */
    override fun f(busy: Boolean) {
        ZenreRixPaymentViewModel.onBusyChanged(target as ZenreRixPaymentViewModel, busy)
    }

    /**
     * The request is POSTed as gzip-compressed JSON to request.b. The result is R3.b built from
     * the status code, the redirect URL for a 3xx status, and a value from the body that is read
     * only on 200. Every early return passes 0 as the last argument.
     */
    @Throws(IOException::class)
    override fun b(request: B3.b): R3.b {
        val config = target as R3.c_2

        val url = request.b as URL
        val tag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        // Redirects are not followed, so a 301, 302 or 307 reaches the check below and goes back
        // to the caller with its Location. The connect timeout is 30000 ms, while the read timeout
        // comes from config.g.
        val connection = (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = 30000
            readTimeout = config.g
            doOutput = true
            instanceFollowRedirects = false

            requestMethod = "POST"

            setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
            // These headers declare a gzip JSON body. Accept-Encoding lets the server answer in
            // gzip, which is unwrapped below when it does.
            setRequestProperty("Content-Encoding", "gzip")
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept-Encoding", "gzip")

            // The API key header is only sent when a key is present.
            val apiKey = request.d as String?
            if (apiKey != null) {
                setRequestProperty("X-Goog-Api-Key", apiKey)
            }
        }
        // Only writing the request body is guarded; failures while reading the response propagate.
        try {
            // Getting the output stream opens the connection, so connect and host lookup failures
            // are thrown inside this try. The nested use blocks close the gzip stream first, which
            // writes its trailer before the connection stream closes.
            connection.outputStream.use { output ->
                GZIPOutputStream(output).use { gzipOutputStream ->
                    val transformer = config.a_6
                    with((transformer.a as w5.d_2)) {
                        val par = request.c as S3.m_2
                        w5.e_2(BufferedWriter(OutputStreamWriter(gzipOutputStream)), this.a, this.b, this.c, this.d).apply {
                            h(par)
                            j()
                        }.let {
                            // The flush runs inside the gzip block, before that stream is closed
                            // and finished.
                            it.b.flush()
                        }
                    }
                }
            }
        } catch (e: ConnectException) {
            l_2.E("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return R3.b(500, null, 0)
        } catch (e: UnknownHostException) {
            l_2.E("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return R3.b(500, null, 0)
        } catch (e: EncodingException) {
            l_2.E("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return R3.b(400, null, 0)
        } catch (e: IOException) {
            l_2.E("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return R3.b(400, null, 0)
        }
        // Reading the status can throw an IOException. It is not caught here and propagates as the
        // @Throws declares.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime.".plus("CctTransportBackend")
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        l_2.s(
                connection.getHeaderField("Content-Type"),
                "CctTransportBackend",
                "Content-Type: %s")
        l_2.s(
                connection.getHeaderField("Content-Encoding"),
                "CctTransportBackend",
                "Content-Encoding: %s")
        // For 301, 302 or 307, the Location header becomes the returned URL. If that header is
        // missing, URL(null) throws MalformedURLException, which propagates.
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
                || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                || responseCode == 307) {
            val redirectUrl = URL(connection.getHeaderField("Location"))
            return R3.b(responseCode, redirectUrl, 0)
        }
        // Any other status, such as 404 or 500, returns at once without reading the body.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return R3.b(responseCode, null, 0)
        }

        // The body is read only for 200. It is unwrapped when Content-Encoding equals "gzip"
        // exactly; any other value, including null, reads it raw.
        return connection.inputStream.use { inputStream ->
            val inputStream2: InputStream =
                    if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                        GZIPInputStream(inputStream)
                    } else {
                        inputStream
                    }
            inputStream2.use { input ->
                val reader = BufferedReader(InputStreamReader(input))
                val response = v_2.a(reader)
                R3.b(responseCode, null, response.a_6)
            }
        }
    }
}
