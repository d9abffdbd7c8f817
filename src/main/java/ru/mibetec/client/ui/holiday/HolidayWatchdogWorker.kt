package ru.mibetec.client.ui.holiday

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import androidx.work.t_2
import appconfig.AppConfigProvider
import holiday.HolidayProvider
import io.reactivex.Single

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
        appConfigProvider.updateConfig()
            .ignoreElement()
            .i()
            .f { }
            .d {
                // Disables the holiday via the provider; the chain ends as a Single holding t_2()
                // as the worker result.
                holidayProvider.disableHoliday()
            }.toSingleDefault(t_2())

}
