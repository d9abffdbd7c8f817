/*
 * Holds five untyped values whose meaning depends on which interface method runs. As a future
 * resolver they are an executor, an x, a label, a block and an S_2, all handed to a C_2 job. As a
 * continuation they are a fetch handler, the installation ID and token tasks, the fetch time and
 * the custom headers. The continuation checks both installation tasks, then fetches. At status 0
 * it chains the returned configs through the handler's cache and finishes on the handler's
 * executor.
 */
package app.context

import ad.DispatchingCallback
import ad.TaskCallable
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.S_2
import androidx.work.C_2
import androidx.work.x
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import installations.InstallationToken
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor
import ru.mibetec.client.ui.cancel_order.CallbackAdapter

/**
 * Holds captured values and acts either as a future resolver that runs work on an executor
 * or as the continuation that fetches the remote config once installation data is ready.
 */
class RemoteConfigFetcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?
) : Continuation<Any?, Any?>, CallbackToFutureAdapter.Resolver<Any?> {

    /**
     * The five values are cast in constructor order, so an instance built for the continuation
     * role fails here with ClassCastException. The returned Unit only labels the future. The
     * future stays pending until the completer passed to C_2 is set.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val executor = first as Executor
        val tracer = second as x
        val label = third as String
        val block = fourth as Function0<*>
        val state = fifth as S_2
        executor.execute(C_2(tracer, label, block, state, completer))
        return Unit
    }

    /**
     * The incoming task is ignored. Both installation tasks must already be finished, because an
     * unfinished task reports isSuccessful as false and a null exception. The ID task is checked
     * first, so if both failed only the ID error is reported.
     */
    override fun then(task: Task<Any?>): Any? {
        val handler = first as FetchHandler
        val installationIdTask = second as Task<*>
        val installationTokenTask = third as Task<*>
        val currentTime = fourth as Date
        @Suppress("UNCHECKED_CAST")
        val customHeaders = fifth as HashMap<String, String>
        if (!installationIdTask.isSuccessful) {
            return Tasks.forException<Any>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation ID for fetch.",
                    installationIdTask.exception
                )
            )
        }
        if (!installationTokenTask.isSuccessful) {
            return Tasks.forException<Any>(
                FirebaseRemoteConfigClientException(
                    "Firebase Installations failed to get installation auth token for fetch.",
                    installationTokenTask.exception
                )
            )
        }
        val installationId = installationIdTask.result as String
        val token = (installationTokenTask.result as InstallationToken).token
        try {
            val response = handler.fetch(installationId, token, currentTime, customHeaders)
            // A non-zero status returns the response without touching the cache. At 0,
            // onSuccessTask skips the later steps once one fails, so that failure reaches the
            // caller unchanged.
            if (response.status != 0) {
                return Tasks.forResult(response)
            }
            val cache = handler.cache
            val configs = response.configs
            val executor = cache.executor
            return Tasks.call(executor, TaskCallable(1, cache, configs))
                .onSuccessTask(executor, DispatchingCallback(3, cache, configs))
                .onSuccessTask(handler.executor, CallbackAdapter(response, 17))
        } catch (e: FirebaseRemoteConfigException) {
            // Fetch errors become a failed task, the same shape as the installation errors above.
            return Tasks.forException<Any>(e)
        }
    }
}
