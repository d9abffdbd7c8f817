package ru.mibetec.model.remoteconfig

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.CompletableEmitter

/**
 * Failure listener that, depending on [kind], either hands the error to
 * [FirebaseConfigProvider.onFetchError] or passes it straight to the [emitter].
 */
class CompletableFailureListener(
    val emitter: CompletableEmitter,
    val kind: Int
) : OnFailureListener {

    companion object {

        /**
         * Kind that routes the failure to [FirebaseConfigProvider.onFetchError].
         */
        const val FIREBASE_CONFIG_FETCH_ERROR: Int = 0
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            // Fetch errors go through the provider's handler, which decides what the emitter
            // receives; any other kind errors the emitter directly.
            FIREBASE_CONFIG_FETCH_ERROR -> FirebaseConfigProvider.onFetchError(emitter, e)
            else -> emitter.onError(e)
        }
    }
}
