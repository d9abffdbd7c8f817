package analytics

import android.content.Context
import app.analytics.Analytics
import io.reactivex.Completable
import ru.mibetec.model.analytics.identification.AnalyticIdentificationApi

/**
 * Tells the backend the ids the analytics services know this install by: the default params of
 * every tracker (an AppsFlyer or Galvenor device id), sent to set-analytics-id.
 */
class AnalyticIdentificationProvider(
    @JvmField val api: AnalyticIdentificationApi,
    private val context: Context,
) {

    fun setAnalyticIds(): Completable = Completable.defer {
        val ids = Analytics.systems.flatMap { tracker ->
            tracker.getDefaultParams().map { (key, value) -> key to value.toString() }
        }.toMap()
        api.setAnalyticsId(ids)
    }
}
