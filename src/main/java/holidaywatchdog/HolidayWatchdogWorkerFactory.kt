package holidaywatchdog

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import linkage.HolidayWatchdogWorkerCreator
import ru.mibetec.client.ui.holiday.HolidayWatchdogWorker

/** WorkManager's factory of the holiday watchdog worker; other workers are left to the next factory. */
class HolidayWatchdogWorkerFactory(private val creator: HolidayWatchdogWorkerCreator) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        if (workerClassName == HolidayWatchdogWorker::class.java.name) creator.create(appContext, workerParameters) else null
}
