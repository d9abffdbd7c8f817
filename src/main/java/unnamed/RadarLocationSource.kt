/*
 * Polls a Radar geolocation service in a coroutine loop. Each round gathers Wi-Fi, cell tower and
 * IP data, seeded with the last known location, and passes a resolved Location to
 * onLocationChanged or a failure to onError. startPolling launches the loop, setPollingIntervalMs
 * restarts it when the interval changes while active, and close stops the Wi-Fi collector and
 * cancels the job. These three methods share isActive, pollingJob and pollingIntervalMs. A thrown
 * exception triggers exponential backoff, while a completed round waits pollingIntervalMs.
 */
package unnamed

import android.content.Context
import android.location.Location
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.pow
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.alneria.sdk.Logger
import ru.alneria.sdk.positioning.radar.RadarApiSettings
import ru.alneria.sdk.positioning.radar.internal.CellTowerDataCollector
import ru.alneria.sdk.positioning.radar.internal.GeolocationDataCollector
import ru.alneria.sdk.positioning.radar.internal.IpAddressDataCollector
import ru.alneria.sdk.positioning.radar.internal.RadarGeolocationClient
import ru.alneria.sdk.positioning.radar.internal.WifiDataCollector

/**
 * Источник location через Radar API.
 * Объединяет данные Wi-Fi, базовых станций и IP для получения
 * геолокации и отправляет результаты в onLocationChanged.
 */
class RadarLocationSource(
    context: Context,
    private val settings: RadarApiSettings.ON,
    private val coroutineScope: CoroutineScope,
    private val onLocationChanged: (Location) -> Unit,
    private val onError: (Exception) -> Unit,
    private val lastLocationProvider: () -> Location?,
) : AutoCloseable {

    /**
     * Built on the shared coroutineScope, and the only collector that close stops explicitly.
     */
    private val wifiDataCollector = WifiDataCollector(context, coroutineScope = coroutineScope)
    private val cellTowerDataCollector = CellTowerDataCollector(context = context)
    private val ipAddressDataCollector = IpAddressDataCollector(context = context)
    private val geolocationDataCollector = GeolocationDataCollector(
        wifiDataCollector = wifiDataCollector,
        cellTowerDataCollector = cellTowerDataCollector,
        ipAddressDataCollector = ipAddressDataCollector
    )

    private val radarGeolocationClient = RadarGeolocationClient(
        apiKey = settings.apiKey,
        baseUrl = settings.baseUrl,
        appId = settings.appId,
        httpClient = settings.httpClient
    )

    /**
     * pollingJob holds the running loop so that a restart or close can cancel it, and isActive
     * lets close return early when nothing is running.
     */
    private var pollingJob: Job? = null
    private var isActive: Boolean = false
    private var pollingIntervalMs: Long = settings.idlePollTimeoutMs

    init {
        Logger.i("RadarLocationService initialized")
    }

    private suspend fun requestRadarLocation() {
        try {
            // lastLocationProvider is read afresh each round. A null request means the collectors
            // saw nothing worth sending, so the round ends without a network call and the loop
            // counts it as a success.
            val geolocationRequest = geolocationDataCollector.collectGeolocationRequest(lastLocationProvider())

            // Проверяем, есть ли значимые изменения в данных датчиков
            if (geolocationRequest == null) {
                Logger.v("Skipping Radar API request - no significant sensor changes")
                return
            }

            val result = radarGeolocationClient.getGeolocation(geolocationRequest)

            // A failed Result goes to onError but is not thrown, so the loop resets
            // consecutiveErrors and waits the normal interval instead of backing off.
            result.fold(
                onSuccess = { onLocationChanged(it) },
                onFailure = { onError(Exception(it)) }
            )
        } catch (e: Exception) {
            throw e
        }
    }

    override fun close() {
        // A second call without a new startPolling does nothing, so the Wi-Fi collector is stopped
        // once per start.
        if (!isActive) {
            return
        }

        wifiDataCollector.stop()
        isActive = false
        pollingJob?.cancel()
        pollingJob = null
        Logger.i("RadarLocationService deactivated")
    }

    /**
     * Устанавливает интервал опроса местоположения через Radar API.
     * По умолчанию используется idlePollTimeoutMs из настроек.
     */
    fun setPollingIntervalMs(intervalMs: Long) {
        if (pollingIntervalMs == intervalMs) return

        pollingIntervalMs = intervalMs
        if (isActive) {
            // Перезапускаем polling с новым интервалом
            pollingJob?.cancel()
            // startPolling cancels the old job again, starts the error count over at zero and
            // sends a request at once, before the first wait.
            startPolling()
        }
        Logger.i("Radar polling interval set to $intervalMs ms")
    }

    /**
     * Запускает периодическое получение местоположения через Radar API.
     * Реализует retry логику с exponential backoff при ошибках.
     */
    fun startPolling() {
        // A repeated call replaces the earlier loop instead of adding a second one.
        pollingJob?.cancel()
        isActive = true
        pollingJob = coroutineScope.launch {
            var consecutiveErrors = 0

            while (isActive) {
                try {
                    requestRadarLocation()
                    // Сбрасываем счетчик ошибок при успехе
                    consecutiveErrors = 0
                } catch (e: Exception) {
                    // Cancellation from close or a restart must end the coroutine, not be logged
                    // and retried like an error.
                    if (e is CancellationException) {
                        throw e
                    }
                    Logger.w("Error during Radar polling", e)
                    onError(e)

                    // Exponential backoff: увеличиваем задержку при ошибках
                    // Максимальная задержка - 60 секунд
                    val backoffMs = (1000L * (2.0.pow(consecutiveErrors.toDouble()))).toLong()
                    val maxBackoffMs = 60_000L
                    val delayMs = if (backoffMs > maxBackoffMs) {
                        maxBackoffMs
                    } else {
                        backoffMs
                    }
                    consecutiveErrors++

                    // Добавляем случайный jitter, но ждём не меньше секунды
                    val jitter = (delayMs * 0.1 * (Random.nextDouble() * 2 - 1)).toLong()
                    delay(max(1000L, delayMs + jitter))
                    continue
                }

                // Обычный интервал опроса при успехе
                delay(pollingIntervalMs)
            }
        }
    }
}
