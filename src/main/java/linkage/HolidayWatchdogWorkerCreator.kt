package linkage

import android.content.Context
import androidx.work.WorkerParameters
import appconfig.AppConfigProvider
import javax.inject.Provider
import ru.mibetec.client.ui.holiday.HolidayWatchdogWorker
import ru.mibetec.model.holiday.HolidayProvider

/** Builds the holiday watchdog worker with the config and holiday providers' values at that moment. */
class HolidayWatchdogWorkerCreator(
    private val appConfigProvider: Provider<*>,
    private val holidayProvider: Provider<*>,
) {
    fun create(context: Context, params: WorkerParameters) =
        HolidayWatchdogWorker(context, params, appConfigProvider.get() as AppConfigProvider, holidayProvider.get() as HolidayProvider)
}
