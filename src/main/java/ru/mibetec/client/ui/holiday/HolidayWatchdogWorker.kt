package ru.mibetec.client.ui.holiday

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single
import appconfig.AppConfigProvider
import ru.mibetec.model.holiday.HolidayProvider

class HolidayWatchdogWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val appConfigProvider: AppConfigProvider,
    private val holidayProvider: HolidayProvider
) : RxWorker(appContext, workerParams) {

    /**
     * Refreshes the app config and drops its emitted value, so only whether the update completes
     * feeds the rest of the chain.
     */
    override fun createWork(): Single<Result> =
        appConfigProvider.refreshAppServerConfig()
            .ignoreElement()
            .onErrorComplete()
            .doOnError { }
            .doOnComplete {
                // Disables the holiday via the provider; the chain ends as a Single holding success
                // as the worker result.
                holidayProvider.disableHoliday()
            }.toSingleDefault(Result.success())

}
