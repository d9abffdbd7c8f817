/*
 * Reports a Play services task failure to a SingleEmitter: mode 0 logs the exception under the
 * Autoupdate tag and forwards it as it is, while any other mode drops it and sends a
 * CURRENT_LOCATION_ERROR ApiException.
 */
package app.autoupdate

import app.dispatch.MessageProvider
import logging.Logger
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException

/** Passes a failure on to [emitter]; [mode] selects how the failure is reported. */
class EmitterFailureListener(emitter: SingleEmitter<Any>, mode: Int) : OnFailureListener {

    val mode: Int = mode

    val emitter: SingleEmitter<Any> = emitter

    override fun onFailure(exception: Exception) {
        when (mode) {
            0 -> {
                Logger.logError(exception, "Autoupdate", MessageProvider(8))
                emitter.onError(exception)
            }
            else -> {
                // Skipping a disposed emitter keeps a late failure out of the global RxJava error
                // handler.
                if (!emitter.isDisposed) {
                    emitter.onError(
                        ApiException(setOf(ApiErrorType.CURRENT_LOCATION_ERROR), null, "lastLocation")
                    )
                }
            }
        }
    }
}
