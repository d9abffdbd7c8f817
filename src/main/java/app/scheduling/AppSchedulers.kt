/*
 * Shared RxJava schedulers; `defaultScheduler` is the same instance as `ioScheduler`.
 */
package app.scheduling

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.schedulers.ExecutorScheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

object AppSchedulers {
    val ioScheduler: Scheduler = Schedulers.io()
    val defaultScheduler: Scheduler = ioScheduler
    /**
     * At most three tasks run at once on this scheduler. `false` makes its workers
     * non-interruptible.
     */
    val fixedThreadPoolScheduler = ExecutorScheduler(Executors.newFixedThreadPool(3), false)
    @JvmField
    val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
}
