package schedulers

import app.scheduling.AppSchedulers
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The schedulers that Rx chains switch to: io and background work, computation, and the main (UI)
 * thread.
 */
object SchedulerProvider {
    @JvmStatic
    fun io(): Scheduler = AppSchedulers.ioScheduler

    @JvmStatic
    fun background(): Scheduler = AppSchedulers.defaultScheduler

    @JvmStatic
    fun computation(): Scheduler = Schedulers.computation()

    @JvmStatic
    fun main(): Scheduler = AppSchedulers.mainThreadScheduler

    @JvmStatic
    fun mainThread(): Scheduler = main()

    @JvmStatic
    fun ui(): Scheduler = main()
}
