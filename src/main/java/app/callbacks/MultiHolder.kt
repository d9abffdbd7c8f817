/*
 * Holds one delegate and uses it for whichever job the chosen constructor sets up: animating an
 * expandable container when its state changes, or downloading a file through a Retrofit instance
 * built here. A download runs a synchronous request and streams the body into the target file
 * through copyStreamToFile, then returns the file's absolute path. Any failure deletes the partial
 * file, clears the matching saved-file record through removeSavedFile, and returns null. The
 * companion helpers carry @JvmStatic, so Java code calls them on the class itself.
 */
package app.callbacks

import android.animation.AnimatorSet
import android.util.Log
import android.widget.TextView
import com.zenberel.delivery.client.ui.utils.expandable.ExpandableContainer
import ad.QueryFunction
import database.DatabaseProvider
import io.jaldafen.android.data.db.files.SavedFile
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import sdklog.SdkLogger

/**
 * One class serves several unrelated callers. The constructor used fixes kind and delegate, and
 * each method casts delegate to the type it needs, so calling a method on an instance built for
 * another kind throws ClassCastException.
 */
open class MultiHolder : StateChangedListener {

    @JvmField
    val kind: Int

    @JvmField
    val delegate: Any?

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(signature: String) {
        kind = 26
        // The client retries on connection failure and fails a read after 15 seconds without data.
        val client = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .readTimeout(15L, TimeUnit.SECONDS)
            .build()
        // Retrofit throws IllegalArgumentException here if signature is not a valid HTTP URL or
        // its path does not end in a slash.
        delegate = Retrofit.Builder().baseUrl(signature).client(client).build()
    }

    /**
     * Kind 0: the extension of an ExpandableContainer (the delegate) opens or closes: its arrow
     * turns half a circle and its header's text takes the colour of the new state.
     */
    override fun onStateChanged(isExpanded: Boolean) {
        val container = delegate as ExpandableContainer
        // Expanding turns the arrow from 0 to 180 degrees and collapsing turns it from 180 back to
        // 0.
        val (fromAngle, toAngle) = if (isExpanded) 0f to 180f else 180f to 0f
        val (fromColor, toColor) = if (isExpanded) container.collapsedColor to container.expandedColor
            else container.expandedColor to container.collapsedColor
        // Each animator gets its own play call with no ordering between them, so both run
        // together.
        val animators = AnimatorSet()
        animators.play(ExpandableContainer.createRotationAnimator(container, container.expandArrow, fromAngle, toAngle))
        // A header that is not a TextView gets no colour change, and only the arrow turns.
        if (container.header is TextView) {
            animators.play(ExpandableContainer.createTextColorAnimator(container, container.header, fromColor, toColor))
        }
        animators.start()
    }

    fun downloadFile(file: File, fileUrl: String): String? {
        try {
            // execute() blocks until the response arrives, so this must run off Android's main
            // thread. Network errors throw into the catch below.
            val response = (delegate as Retrofit).create(p8.DownloadApi::class.java).download(fileUrl).execute()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    val stream = (body as ResponseBody).byteStream()
                    try {
                        copyStreamToFile(stream, file)
                    } catch (e: Throwable) {
                        try {
                            stream.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    stream.close()
                    return file.absolutePath
                }
            }
            // A non-2xx response or an empty body runs the same cleanup as the catch path.
            if (file.exists()) {
                file.delete()
            }
            removeSavedFile(fileUrl)
            return null
        } catch (e: Exception) {
            // Every Exception, including an IOException rethrown by copyStreamToFile, ends as
            // null. Errors are not caught.
            Log.d("DownloadAPI", e.toString())
            if (file.exists()) {
                file.delete()
            }
            removeSavedFile(fileUrl)
            return null
        }
    }

    companion object {
        @JvmStatic
        fun copyStreamToFile(stream: InputStream, file: File) {
            try {
                val parentFile = file.getParentFile()
                if (parentFile != null && !parentFile.exists()) {
                    // The result of mkdirs is ignored, so a failure here surfaces as an
                    // IOException from createNewFile.
                    parentFile.mkdirs()
                }

                // An existing file is reused, and FileOutputStream truncates it before writing.
                if (file.exists() || file.createNewFile()) {
                    try {
                        // Open output stream
                        val os = FileOutputStream(file)

                        try {
                            // Copy input stream into output file
                            val buf = ByteArray(8 * 1024)
                            var len: Int
                            // With an 8192-byte buffer, a 20,000-byte stream might arrive as reads
                            // of 8192, 8192 and 3616 bytes before read returns -1.
                            while ((stream.read(buf)).also { len = it } != -1) {
                                os.write(buf, 0, len)
                            }
                            os.flush()
                        } catch (e: Throwable) {
                            try {
                                os.close()
                            } catch (x2: Throwable) {
                                e.addSuppressed(x2)
                            }
                            throw e
                        }
                        os.close()
                    } finally {
                        // Close InputStream
                        stream.close()
                    }
                } else {
                    Log.d("DownloadAPI", "File not saved: " + file.absolutePath)
                    throw IOException("File not saved: " + file.absolutePath)
                }
            } catch (err: IOException) {
                // IOExceptions are logged and rethrown unchanged. Other throwables pass through
                // without logging.
                SdkLogger.error("DownloadAPI", err.toString(), err)
                throw err
            }
        }

        @JvmStatic
        fun removeSavedFile(fileUrl: String) {
            val db = DatabaseProvider.getInstance().getDb()
            // This blocks the calling thread while looking up a SavedFile for fileUrl under a
            // fixed prefix. Finding no record means nothing is removed.
            val file = androidx.room.util.performBlocking(db, true, false, QueryFunction(
                "https://files.carrotquest.app/$fileUrl", 16)) as SavedFile?
            if (file != null) {
                // When a record is found, a second blocking call runs with the record's own url.
                val fileId = file.url
                androidx.room.util.performBlocking(
                    db,
                    false, true, QueryFunction(fileId, 15)
                )
            }
        }
    }
}
