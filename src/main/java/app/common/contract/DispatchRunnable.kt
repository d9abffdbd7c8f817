/*
 * Runs one small task picked by kind, treating first and second as that task's inputs. Each branch
 * casts both values to the types its task needs, so a mismatched pair throws ClassCastException
 * when run() is called. Any kind value without a branch does nothing.
 */
package app.common.contract

import android.app.job.JobParameters
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.recyclerview.widget.RecyclerView
import app.common.queue.CommandQueue
import app.nav.Callback
import app.navigation.BaseNavigator
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.common.cache.RemovalListener
import com.google.common.cache.RemovalNotification
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import observers.DataChangeObserver
import ru.mibetec.base.ui.views.ShadowView

/** Runs one of several small tasks, selected by [kind], on [first] and [second]. */
@OptIn(ExperimentalCoroutinesApi::class)
class DispatchRunnable(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Runnable {
    override fun run() {
        // There is no else branch, so kinds other than 2, 3, 4, 6, 9 and 13 return without effect.
        when (kind) {
            2 -> {
                val commandBuffer = first as CommandQueue
                val commands = second as Array<Callback>
                // The nullable cast lets a missing navigator through, but a navigator of another
                // type still fails the cast.
                val navigator = commandBuffer.navigator as BaseNavigator?
                if (navigator != null) {
                    navigator.applyCommands(commands)
                } else {
                    // No navigator attached yet: keep the commands until one is set
                    commandBuffer.pendingCommands.add(commands)
                }
            }
            3 -> {
                val list = first as RecyclerView
                val view = second as ShadowView
                // The list must already have an adapter, or the non-null assertion throws
                // NullPointerException.
                list.adapter!!.registerAdapterDataObserver(DataChangeObserver(view, 1))
            }
            4 -> {
                val continuation = first as CancellableContinuation<Unit>
                // Inside with(continuation), resumeUndispatched resumes the coroutine on the
                // current thread rather than dispatching it. This API is why the class opts into
                // ExperimentalCoroutinesApi.
                with(continuation) {
                    (second as CoroutineDispatcher).resumeUndispatched(Unit)
                }
            }
            6 -> {
                val service = first as JobInfoSchedulerService
                val params = second as JobParameters
                // Passing false tells the job scheduler not to reschedule this job.
                service.jobFinished(params, false)
            }
            9 -> {
                (first as FontCallback).onFontRetrieved(second as Typeface)
            }
            13 -> {
                (first as RemovalListener<Any?, Any?>).onRemoval(second as RemovalNotification<Any?, Any?>)
            }
        }
    }

}
