package app.util.async

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {
    @JvmField
    val flag = 0

    @Volatile private var choreographer: Choreographer? = null

    init {
        // Builds a context on an async main-looper handler; a failure is ignored.
        runCatching { asyncHandler(Looper.getMainLooper()).asCoroutineDispatcher() }.getOrNull()
    }

    /** Creates an async handler for [looper] through Handler.createAsync, looked up by reflection. */
    @JvmStatic
    fun asyncHandler(looper: Looper): Handler {
        // createAsync is static, so invoke takes a null receiver; if the method is absent, the
        // lookup throws.
        val instance = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper)
        return instance as Handler
    }
}
