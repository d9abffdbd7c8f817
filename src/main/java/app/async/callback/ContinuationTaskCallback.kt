/*
 * Adapts callback-style results into a suspended coroutine: an instance wraps a
 * CancellableContinuation and is registered as a Retrofit Callback or as a Firebase Task listener.
 * Each callback resumes that continuation with the response body or task result on success, with
 * an exception on failure, or cancels it.
 */
package app.async.callback

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * A callback that can be used to convert the firebase task or a call from Retrofit to suspending function.
 */
class ContinuationTaskCallback(
    private val continuation: CancellableContinuation<Any?>
) : OnCompleteListener<Any?>, OnCanceledListener, Callback<Any?> {
    /** Retrofit's callback part */

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            // A completed call with a non-success HTTP status becomes an HttpException carrying
            // the response, so the caller can read the status code.
            continuation.resumeWithException(HttpException(response))
        }
    }

    /** Firebase callback part */
    override fun onCanceled() {
        continuation.resumeWithException(CancellationException())
    }

    override fun onComplete(task: Task<Any?>) {
        // The exception is checked before isCanceled, so a failed task reports its cause rather
        // than being treated as a cancellation.
        if (task.exception != null) {
            continuation.resumeWithException(task.exception!!)
        } else if (task.isCanceled) {
            // Cancels the coroutine itself instead of resuming it with a value or error.
            continuation.cancel(null)
        } else {
            continuation.resume(task.result)
        }
    }
}
