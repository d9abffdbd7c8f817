/*
 * Holds the entries that TaskCallable type 0 trims and appends, plus a one-thread scheduler whose
 * tasks run one at a time.
 */
package ad

import io.reactivex.internal.schedulers.ExecutorScheduler
import java.util.concurrent.Executors

class TaskQueue {

    val scheduler: ExecutorScheduler =
        ExecutorScheduler(Executors.newSingleThreadExecutor(), false)

    val entries: ArrayList<QueueEntry> =
        ArrayList<QueueEntry>()
}
