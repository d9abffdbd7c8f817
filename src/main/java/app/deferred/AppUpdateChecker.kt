/*
 * Records app version changes and supplies the pending update for AutoUpdateProvider. Construction
 * compares the running version with the one saved in key-value storage and tracks an AppUpdated
 * event when it is newer. It then queries the Play update manager, passes the result to
 * UpdateCheckAction kind 1, and registers an error callback with the global error handler. Later,
 * fetchUpdateStatus loads the server config and the cached update info together and hands the pair
 * to UpdateCheckAction kind 0. buildVersionKey joins version numbers taken from those same two
 * sources.
 */
package app.deferred

import app.analytics.Analytics
import app.analytics.events.AppUpdated
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import app.autoupdate.UpdateInfoCache
import app.autoupdate.UpdateInfoDao
import app.buildinfo.BuildConfig
import app.core.time.Clock2
import app.data.db.AppDatabase
import app.errors.GlobalErrorHandler
import delegates.jsonProperty
import delegates.string
import org.joda.time.DateTime
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import appconfig.AppConfigProvider
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.TypedStorageProperty
import com.zenberel.delivery.client.App
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.model.base.NetworkResource

class AppUpdateChecker(
    database: AppDatabase,
    storage: KeyValueStorage,
    private val appConfigProvider: AppConfigProvider,
    private val globalErrorHandler: GlobalErrorHandler,
    clock: Clock2,
    dao: UpdateInfoDao
) : AutoUpdateProvider {
    var updateState: PendingUpdate? = null

    /**
     * Read-only view of updateState required by AutoUpdateProvider.
     */
    override val pendingUpdate: PendingUpdate? get() = updateState

    var invalidApiVersion = false

    private var initialized = false

    /**
     * Persists the last recorded version, in the form versionName:versionCode, under the
     * savedVersion key.
     */
    private val savedVersionDelegate = storage.string("savedVersion")
    private var savedVersion by savedVersionDelegate

    private val lastPromptDateDelegate = storage.jsonProperty<DateTime>("lastPromptDate", { it.toString() }, DateTime::parse)
    var lastPromptDate by lastPromptDateDelegate

    private val lastPromptVersionCodeDelegate = TypedStorageProperty<Int?>(storage, 3)
    var lastPromptVersionCode: Int? by lastPromptVersionCodeDelegate

    val versionCode = BuildConfig.getVersionCode()

    val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(App.appContext)
    val updateRepository = UpdateInfoCache(dao, database, versionCode, clock)

    private val errorCallback = ApiErrorHandler(this, 0)

    init {
        // For example, version name 2.3.1 and code 45 give 2.3.1:45.
        val currentVersion = BuildConfig.getVersionName() + ":" + versionCode
        val context = App.appContext
        val previousVersion = savedVersion
        // On the first run the version is only stored. A saved version equal to or newer than the
        // current one is left as is, and no event is tracked.
        if (previousVersion == null) {
            savedVersion = currentVersion
        } else if (currentVersion.isNewerThan(previousVersion)) {
            Analytics.trackEvent(AppUpdated(previousVersion = previousVersion, newVersion = currentVersion))
            savedVersion = currentVersion
        }

        // Failures of this query are swallowed, so in that case no update info reaches
        // UpdateCheckAction.
        updateManager.appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                UpdateCheckAction(this, 1).invoke(appUpdateInfo)
            }
            .addOnFailureListener { }

        globalErrorHandler.registerCallback(errorCallback)
    }

    /**
     * Splits both strings on colons and dots and compares the parts as integers from left to
     * right. For 2.3.1:45 against 2.3.0:50 the third part decides, 1 > 0, so the result is true.
     * If every shared part ties, the string with more parts counts as newer. A part that is not an
     * integer makes toInt throw NumberFormatException.
     */
    private fun String.isNewerThan(other: String): Boolean {
        val splittedVersion = split(Regex(":|\\.")).dropLastWhile { it.isEmpty() }
        val splittedOther = other.split(Regex(":|\\.")).dropLastWhile { it.isEmpty() }
        var currentResult = 0
        for ((index, component) in splittedVersion.withIndex()) {
            if (index >= splittedOther.size) break
            val a = component.toInt()
            val b = splittedOther[index].toInt()
            if (a > b) {
                currentResult = 1
                break
            } else if (a < b) {
                currentResult = -1
                break
            }
        }
        // Compare number of components if all previously equal
        if (currentResult == 0 && splittedVersion.size != splittedOther.size) {
            currentResult = when {
                splittedVersion.size > splittedOther.size -> 1
                splittedVersion.size < splittedOther.size -> -1
                else -> 0
            }
        }
        return currentResult == 1
    }

    /**
     * Joins the suggested server version and the cached new version code with a colon, leaving out
     * whichever is null; for example, 3.0 and 120 give 3.0:120.
     */
    override fun buildVersionKey(): String {
        return listOfNotNull(
            appConfigProvider.getAppServerConfig().suggestedAppVersion?.version,
            (updateRepository.getData() as UpdateInfo?)?.newVersionCode?.toString()
        ).joinToString(":")
    }

    /**
     * Waits for both loads. An update-info error becomes null, so only a server-config error
     * fails the Completable. The pair decides the pending update (UpdateCheckAction kind 0).
     */
    override fun fetchUpdateStatus(): Completable {
        val source = NetworkResource.Source.PREFER_NETWORK
        // A config resource without data throws at data!! and fails the zip. The update info is
        // wrapped in a ValueHolder so that a null can pass through the Single, since RxJava 2
        // streams cannot emit null.
        return Single.zip(
            appConfigProvider.appServerConfigNetworkResource.load(source).map { it.data!! },
            updateRepository.load(source)
                .map { ValueHolder(it.data as UpdateInfo?) }
                .onErrorReturn { ValueHolder(null) },
            BiFunction<Any, ValueHolder<UpdateInfo?>, Pair<Any, UpdateInfo?>> { config, updateInfo -> config to updateInfo.value }
        )
            .doOnSuccess { update -> UpdateCheckAction(this, 0).invoke(update)
            }
            .ignoreElement()
    }
}
