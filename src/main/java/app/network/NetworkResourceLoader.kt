package app.network

import android.Manifest
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.airbnb.lottie.network.FileExtension
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/**
 * Shared implementation whose behaviour is selected by [kind].
 */
class NetworkResourceLoader {
    
    val kind: Int
    var context: Context? = null
    
    constructor() {
        this.kind = 0
    }
    
    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Kinds 4 and 5 keep the application context rather than the passed one, so a
        // shorter-lived context is not retained.
        this.context = when (kind) {
            4, 5 -> context.applicationContext
            else -> context
        }
    }
    
    constructor(context: Context, kind: Int, flag: Boolean) {
        this.kind = kind
        this.context = context
    }
    
    /**
     * Kind 10 works with AssetFileDescriptor and every other kind with InputStream. This must stay
     * in step with openResource and closeResource.
     */
    val dataClass: Class<*>
        get() = when (kind) {
            10 -> AssetFileDescriptor::class.java
            else -> InputStream::class.java
        }
    
    fun openResource(resources: Resources?, modelClass: Int, theme: Resources.Theme?): kotlin.Any {
        return when (kind) {
            // A null resources value throws NullPointerException here.
            10 -> resources!!.openRawResourceFd(modelClass)
            else -> resources!!.openRawResource(modelClass)
        }
    }
    
    @Throws(IOException::class)
    fun closeResource(resource: kotlin.Any?) {
        when (kind) {
            // The cast assumes the object came from openResource on a loader of the same kind. A
            // different type throws ClassCastException.
            10 -> (resource as AssetFileDescriptor).close()
            else -> (resource as InputStream).close()
        }
    }
    
    fun isNetworkAvailable(): Boolean {
        val context = this.context!!
        // With no ConnectivityManager, or without the network-state permission, the network is
        // reported as available. Only otherwise is the active network's connected state used, and
        // no active network counts as unavailable.
        return context.getSystemService(ConnectivityManager::class.java)?.let {
            when {
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != 0 -> true
                else ->
                    it.activeNetworkInfo?.isConnected ?: false
            }
        } ?: run {
            true
        }
        
    }
    
    /**
     * Returns the cache directory where network files are cached
     */
    fun getCacheDirectory(): File {
        val cache = File(context!!.getCacheDir(), "lottie_network_cache")
        // A plain file with this name would block mkdirs, so it is removed first.
        if (cache.isFile()) {
            cache.delete()
        }
        if (!cache.exists()) {
            cache.mkdirs()
        }
        return cache
    }
    
    fun get(): ConnectivityManager? {
        return context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }
    
    /**
     * Copies the stream into a temporary file in the cache directory and
     * returns that file. The stream is closed afterwards.
     */
    @Throws(IOException::class)
    fun writeToCache(name: String, stream: InputStream, extension: FileExtension): File {
        // The data is written under the temporary extension. The final name comes from passing
        // false for tempFile.
        val tempFileName = buildCacheFileName(name, extension, true)
        val file = File(getCacheDirectory(), tempFileName)
        
        try {
            val fos: OutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    // Only the bytes actually read are written, since the last chunk is usually
                    // shorter than 1024.
                    fos.write(buffer, 0, read)
                }
                fos.flush()
            } finally {
                fos.close()
            }
        } finally {
            // The input stream is closed even if opening or writing the output file throws.
            stream.close()
        }
        
        return file
    }
    
    companion object {
        
        /**
         * Builds the cache file name from the name stripped of non-word
         * characters, followed by the temporary or the final extension.
         */
        @JvmStatic
        fun buildCacheFileName(name: String, extension: FileExtension, tempFile: Boolean): String {
            // Non-word characters are stripped and underscores kept. For example, "a/b_c.json"
            // becomes "lottie_cache_ab_cjson" followed by the chosen extension.
            return (
                ("lottie_cache_"
                    + name.replace("\\W+".toRegex(), ""))
                    + (if (tempFile) extension.tempExtension() else extension.extension)
                )
        }
    }
}
