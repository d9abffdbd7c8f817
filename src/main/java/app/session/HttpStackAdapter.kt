/*
 * Sends a request over HttpURLConnection and turns the reply into a header list, a content length
 * and, when the reply has a body, a stream that keeps the connection open. performRequest merges
 * the headers and sets them on the connection, then calls applyMethod. applyMethod picks the HTTP
 * verb from the request's method code and calls writeBody for methods that send a body. The class
 * also implements several unrelated interfaces with fixed or minimal behaviour. Its only instance
 * field is kind, which decides what k returns.
 */
package app.session

import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import android.util.Log

import app.callbacks.TargetCallback
import androidx.compose.ui.text.font.F_2
import androidx.compose.ui.text.font.I_2
import androidx.compose.ui.text.font.g_2
import androidx.compose.ui.text.font.w_2
import androidx.compose.ui.text.font.x

import app.di.MultiTypeHelper

import cache.CacheEntry

import com.android.volley.Request
import com.android.volley.e_2
import com.bumptech.glide.load.resource.bitmap.C_2
import com.google.gson.internal.i_2

import java.io.DataOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeMap
import java.util.TreeSet

import extras.ExtrasReader
import metadata.MetadataParser
import recycle.BitmapRecycler

open class HttpStackAdapter(@JvmField val kind: Int): MetadataParser, BitmapRecycler, androidx.car.app.messaging.model.b, ExtrasReader, androidx.profileinstaller.c_2, com.bumptech.glide.load.engine.bitmap_recycle.a, C_2,
    i_2 {
    companion object {
        @JvmField
        var instance: HttpStackAdapter? = null

        /**
         * Writes the whole body in one call and closes the stream, so it must run once per
         * connection and only after every header is set.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeBody(connection: HttpURLConnection, request: Request<*>, body: ByteArray) {
            connection.doOutput = true
            // A Content-Type already set on the connection wins over the request's body content
            // type.
            if (!connection.requestProperties.containsKey("Content-Type")) {
                connection.setRequestProperty("Content-Type", request.bodyContentType)
            }
            val stream: OutputStream = DataOutputStream(connection.outputStream)
            stream.write(body)
            stream.close()
        }

        /**
         * Flattens the header map into one element per name and value pair; for {"A": ["1", "2"]}
         * the list gets two elements, A=1 and A=2.
         */
        @JvmStatic
        fun toHeaderList(map: Map<String, List<String>>): ArrayList<e_2> {
            val list = ArrayList<e_2>(map.size)
            for (entry in map.entries) {
                // Entries with a null key are dropped, since HttpURLConnection reports the status
                // line under a null key.
                if (entry.key != null) {
                    for (value in entry.value) {
                        list.add(e_2(entry.key, value))
                    }
                }
            }
            return list
        }

        /**
         * Maps method codes 0 to 7 onto GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE and PATCH;
         * any other code except -1 throws IllegalStateException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun applyMethod(connection: HttpURLConnection, request: Request<*>) {
            when (request.method) {
                -1 -> {
                    // Code -1 reads postBody instead of body and sets POST only when that body is
                    // non-null; otherwise the connection keeps its default method.
                    val postBody = request.postBody
                    if (postBody != null) {
                        connection.requestMethod = "POST"
                        writeBody(connection, request, postBody)
                    }
                }
                0 -> connection.requestMethod = "GET"
                // POST, PUT and PATCH set the verb even when the body is null, and then send
                // nothing.
                1 -> {
                    connection.requestMethod = "POST"
                    val body = request.body
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                }
                2 -> {
                    connection.requestMethod = "PUT"
                    val body = request.body
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                }
                3 -> connection.requestMethod = "DELETE"
                4 -> connection.requestMethod = "HEAD"
                5 -> connection.requestMethod = "OPTIONS"
                6 -> connection.requestMethod = "TRACE"
                7 -> {
                    connection.requestMethod = "PATCH"
                    val body = request.body
                    if (body != null) {
                        writeBody(connection, request, body)
                    }
                }
                else -> throw IllegalStateException("Unknown method type.")
            }
        }



    }

    override fun parse(
        metadata: io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneMetadata,
    ): Any? = metadata.id

    /**
     * Opens a new connection on each call and returns before any body is read.
     */
    @Throws(IOException::class)
    fun performRequest(
        request: Request<*>,
        additionalHeaders: Map<String, String>,
    ): com.android.volley.toolbox.a {
        val url = request.url
        val headers = HashMap<String, String>()
        headers.putAll(additionalHeaders)
        // Request headers are added second, so on a duplicate name they replace the additional
        // headers.
        headers.putAll(request.headers)
        val parsedUrl = URL(url)
        val connection = parsedUrl.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = HttpURLConnection.getFollowRedirects()
        val timeoutMs = request.timeoutMs
        connection.connectTimeout = timeoutMs
        connection.readTimeout = timeoutMs
        // set to 1 once the returned response body stream owns the connection
        var keepConnectionOpen = 0
        connection.useCaches = false
        connection.doInput = true
        "https" == parsedUrl.protocol

        val response: com.android.volley.toolbox.a
    try {
            for (name in headers.keys) {
                connection.setRequestProperty(name, headers[name])
            }
            // The method and body are applied after the headers because writing the body commits
            // the request, and writeBody checks which headers are already set.
            applyMethod(connection, request)
            val responseCode = connection.responseCode
            if (responseCode == -1) {
                throw IOException("Could not retrieve response code from HttpUrlConnection.")
            }
            // HEAD requests (method code 4) and 1xx, 204 and 304 replies carry no body, so the
            // result gets length -1 and no stream; for example, a 304 is answered with its headers
            // only, and the connection is closed below.
            if (request.method == 4 || 100 <= responseCode && responseCode < 200 || responseCode == 204 || responseCode == 304) {
                response = com.android.volley.toolbox.a(
                    responseCode,
                    toHeaderList(connection.headerFields),
                    -1,
                    null
                )
            } else {
                // From here on the connection must stay open for the body stream, so the catch
                // block does not close it.
                keepConnectionOpen = 1
                return com.android.volley.toolbox.a(
                    responseCode,
                    toHeaderList(connection.headerFields),
                    connection.contentLength,
                    com.android.volley.toolbox.e_2(
                        connection
                    )
                )
            }
        } catch (e: Throwable) {
            // A failure before the body stream is handed out closes the connection before the
            // exception is rethrown.
            if (keepConnectionOpen == 0) {
                connection.disconnect()
            }
            throw e
        }
        // Reached only in the bodiless case, where nothing else will close the connection.
        connection.disconnect()
        return response
    }

    override fun b(
        width: Int,
        height: Int,
        config: Bitmap.Config,
    ): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun c(level: Int) {
    }

    override fun d(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * This and getCache throw IllegalStateException on every call.
     */
    override fun setThreshold(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun getCache(): CacheEntry {
        throw IllegalStateException("not implemented")
    }

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps a result code to its name and logs it. Codes 6, 7 and 8 go to the error log with data
     * cast to Throwable, so for them data must be null or a Throwable. Unknown codes such as 9 log
     * an empty message.
     */
    override fun h(code: Int, data: Any?) {
        val message =
            when(code) {
                1 -> "RESULT_INSTALL_SUCCESS"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                4 -> "RESULT_NOT_WRITABLE"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                7 -> "RESULT_IO_EXCEPTION"
                8 -> "RESULT_PARSE_EXCEPTION"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                else -> ""
            }

        if (code == 6 ||
            code == 7 ||
            code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
    }

    override fun isSmall(value: Float): Boolean {
       return false
    }

    override fun isEmpty(): Boolean = true
    override fun getWeight(): Float = 0F

    /**
     * Returns a new empty TreeSet when kind is 25, and a new empty TreeMap for any other kind.
     */
    override fun k(): Any {
        return when(this.kind) {
            25 -> TreeSet<Any>()
            else -> TreeMap<Any,Any>()
        }
    }

    override fun l() {
        return
    }

    /**
     * data must be a ParcelFileDescriptor, here and in p; anything else fails with
     * ClassCastException.
     */
    @Throws(IOException::class)
    override fun m(mediaExtractor: MediaExtractor, data: Any?) {
        mediaExtractor.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    override fun n(
        width: Int,
        height: Int,
        config: Bitmap.Config,
    ): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun getScale(): Float  = 1f

    override fun p(mediaMetadataRetriever: MediaMetadataRetriever, data: Any?) {
        return mediaMetadataRetriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Builds a typeface from the font's family, weight and info and wraps it with the flag true; a
     * family of any other type gives null.
     */
    fun resolveTypeface(font: F_2): I_2? {
        val family = font.a_6
        val weight = font.c
        val info = font.b
        var typeface: Typeface? = null
        // A null family is handled the same as a g_2 family and passes no family to
        // createTypeface.
        if (family == null || family is g_2) {
            typeface = MultiTypeHelper.createTypeface(null, info, weight)
        } else if (family is w_2) {
            typeface = MultiTypeHelper.createTypeface(family.f, info, weight)
        } else if (family is x) {
            // No new typeface is created here; the object held in the family's callback is cast
            // and used as is.
            val androidTypeface: TargetCallback = family.f
            typeface = androidTypeface.b as Typeface
        } else {
            return null
        }
        return I_2(typeface, true)
    }
}
