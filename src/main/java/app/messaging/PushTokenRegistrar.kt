/*
 * Obtains a push token from an ordered list of sources and uploads it to a backend along with the
 * screen size, density, battery capacity, device id and app version. Construction subscribes to
 * the auth repository's user states and starts combineSources, whose result is pushed into
 * tokenSubject. tokenChanges exposes only non-null, de-duplicated tokens from that subject.
 * registerToken throttles uploads using the stored time and value of the last submit, and it
 * updates both only when the API call completes.
 */
package app.messaging

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import auth.AuthProvider
import app.auth.session.AuthRepository
import app.buildinfo.DeviceEnvironment
import appconfig.AppConfigProvider
import appconfig.AppConfigRepository
import app.push.PushTokenSource
import com.talledor.base.jsonstorage.KeyValueStorage
import com.talledor.base.jsonstorage.TypedStorageProperty
import delegates.string
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.discard
import ru.mibetec.push_token.local.PushToken
import ru.mibetec.push_token.remote.PushTokenApi
import ru.mibetec.push_token.remote.PushTokenDto
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class PushTokenRegistrar(
    internal val sources: List<PushTokenSource>,
    private val api: PushTokenApi,
    private val systemInfo: DeviceEnvironment,
    internal val authProvider: AuthProvider,
    private val appConfigProvider: AppConfigProvider,
    storage: KeyValueStorage,
) : PushTokenProvider {

    /**
     * Replays the latest source result to new subscribers. A holder with a null value can reach it
     * only when the list has a single source and that source failed or timed out, because with
     * several sources the reduce step filters out null holders.
     */
    internal val tokenSubject = BehaviorSubject.create<ValueHolder<PushToken>>()

    /**
     * Epoch milliseconds of the last completed upload, kept in storage.
     */
    private var lastTokenSubmit by TypedStorageProperty<Long>(storage, 1)
    internal var lastToken by storage.string("lastToken")

    /**
     * hide() stops callers from casting the stream back to the subject and pushing values into it.
     */
    val tokenChanges: Observable<PushToken> = tokenSubject
        .filter { it.value != null }
        .map { it.value!! }
        .distinctUntilChanged()
        .hide()

    /**
     * The cast throws ClassCastException unless the provider is an AuthRepository.
     */
    init {
        (authProvider as AuthRepository).userStates
            .subscribe { ChatStateMapper(this, 2).invoke(it) }
        // Errors are only logged, so if every source fails, tokenSubject stays empty.
        combineSources()
            .subscribe(
                { },
                { Timber.e(it, "Failed to get push token") },
            )
            .discard()
    }

    /**
     * Собирает токены пуш нотификаций из всех доступных источников.
     * Берёт первый непустой ответ в порядке источников, ожидая каждый не дольше [TIMEOUT_SECONDS] секунд.
     */
    internal fun combineSources(): Single<ValueHolder<PushToken>> = sources
        .map { source ->
            (source.single as Single<*>)
                .map { ValueHolder(it as PushToken) }
                .timeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .onErrorReturnItem(ValueHolder(null))
        }
        .reduce { source1, source2 -> source1.concatWith(source2).filter { it.value != null }.firstOrError() }
        .map { ValueHolder(it.value) }
        .doOnSuccess { tokenSubject.onNext(it) }

    /**
     * Отправляет на сервер токен с типом используемого источника.
     */
    fun registerToken(pushToken: PushToken, isMandatoryRegisterToken: Boolean): Completable {
        // Whole seconds since the last completed upload; for example, a submit at 1_000_000 ms and
        // a current time of 1_090_000 ms give 90.
        val timeSinceLastTokenSubmit = (DateTime.now().millis - lastTokenSubmit) / 1000
        val minTimeSinceLastTokenSubmit =
            (appConfigProvider as AppConfigRepository).getAppServerConfig().minTimeBetweenClientAddDeviceTokenSeconds

        // Uploads when the interval is strictly exceeded, the token differs from the last one
        // sent, or the caller forces it. With a 60-second minimum, 90 seconds elapsed passes even
        // for the same token, while exactly 60 seconds with the same token and no force skips the
        // upload.
        if (timeSinceLastTokenSubmit > minTimeSinceLastTokenSubmit ||
            pushToken.token != lastToken ||
            isMandatoryRegisterToken
        ) {
            val context = systemInfo.context
            // Android R and later report the current window bounds; older versions fill a fresh
            // DisplayMetrics from the default display.
            val screenWidth = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .currentWindowMetrics.bounds.width()
            } else {
                val metrics = DisplayMetrics()
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
            val screenHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .currentWindowMetrics.bounds.height()
            } else {
                val metrics = DisplayMetrics()
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
                metrics.heightPixels
            }
            val screenDensity = context.resources.configuration.densityDpi

            // Ёмкость батареи читается через скрытый системный класс PowerProfile
            val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
            // Any lookup or invocation failure in this reflection throws out of registerToken
            // directly rather than through the returned Completable.
            val powerProfile = powerProfileClass.getConstructor(Context::class.java).newInstance(context)
            val averagePower = powerProfileClass.getMethod("getAveragePower", String::class.java)
                .invoke(powerProfile, "battery.capacity")
            // Only a Double result is used, rounded to the nearest integer; for example, 3999.6
            // becomes 4000. Any other result type leaves the capacity null.
            val batteryCapacity = (averagePower as? Double)?.let { it.roundToInt() }

            val deviceId = systemInfo.deviceIdSource.deviceId
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()

            return api.addDeviceToken(
                PushTokenDto(
                    pushToken.token,
                    screenWidth,
                    screenHeight,
                    screenDensity,
                    batteryCapacity,
                    deviceId,
                    appVersion,
                    pushToken.type.toPushService(),
                ),
            ).doOnComplete {
                // Runs only on success, so after a failed upload the next call is not throttled by
                // that attempt.
                lastTokenSubmit = DateTime.now().millis
                lastToken = pushToken.token
                Timber.d("MSN Token registered")
            }
        }
        // Reached only when throttled; it completes without contacting the server.
        return Completable.complete()
    }

    /** Publishes a token the backend has accepted. */
    fun onTokenRegistered(pushToken: PushToken) = ChatStateMapper(this, 0).invoke(pushToken)

    /**
     * Because this when is an exhaustive expression, adding a token type without a branch fails
     * compilation.
     */
    private fun PushToken.Type.toPushService(): PushTokenDto.PushService = when (this) {
        PushToken.Type.FIREBASE -> PushTokenDto.PushService.FIREBASE
        PushToken.Type.HUAWEI -> PushTokenDto.PushService.HUAWEI
    }

    companion object {

        /**
         * Wait per source in combineSources; a source that times out counts as empty and the next
         * one is tried.
         */
        private const val TIMEOUT_SECONDS = 10L
    }

}
