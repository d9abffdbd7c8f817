/*
 * Completes an RxJava SingleEmitter from a one-argument callback, with mode choosing the cast and
 * emitter call: 0 logs and emits an AppUpdateInfo, 1 maps a nullable Location to a GeoLocation or
 * a location error, 2 forwards a Throwable, 3 emits a TipPaymentStatus, and any other mode emits a
 * String.
 */
package app.autoupdate

import android.location.Location
import ad.LambdaDispatcher
import logging.Logger
import com.google.android.play.core.appupdate.AppUpdateInfo
import io.reactivex.SingleEmitter
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.client.model.shared.tips.TipPaymentStatus

/** Forwards a result to [emitter]; [mode] selects how the result is handled. */
class EmitterCallback(emitter: SingleEmitter<Any>, mode: Int) : Function1<Any?, Unit> {

    val mode: Int = mode

    val emitter: SingleEmitter<Any> = emitter

    override fun invoke(result: Any?) {
        when (mode) {
            0 -> {
                // Each branch casts result to its own type, so a value of the wrong type throws
                // ClassCastException before the emitter is touched.
                val response = result as AppUpdateInfo
                Logger.log("Autoupdate", LambdaDispatcher(response, 5))
                emitter.onSuccess(response)
            }
            1 -> {
                // The location can be null when none is known, and that case becomes a
                // CURRENT_LOCATION_ERROR ApiException instead of a success.
                val location = result as Location?
                if (!emitter.isDisposed) {
                    if (location != null) {
                        emitter.onSuccess(GeoLocation(location.latitude, location.longitude))
                    } else {
                        emitter.onError(
                            ApiException(setOf(ApiErrorType.CURRENT_LOCATION_ERROR), null, "lastLocation")
                        )
                    }
                }
            }
            // tryOnError drops the error when the emitter is already disposed, instead of passing
            // it to the global RxJava error handler the way onError would.
            2 -> emitter.tryOnError(result as Throwable)
            3 -> emitter.onSuccess(result as TipPaymentStatus)
            else -> {
                val id = result as String
                if (!emitter.isDisposed) {
                    emitter.onSuccess(id)
                }
            }
        }
    }
}
