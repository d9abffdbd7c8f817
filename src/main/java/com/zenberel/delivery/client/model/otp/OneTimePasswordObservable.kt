package com.zenberel.delivery.client.model.otp

import android.content.Context
import android.content.IntentFilter
import app.common.contract.AppBroadcastReceiver
import app.buildinfo.BuildConfig
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

/**
 * Emits only real codes; the initial empty marker never reaches observers. The codes read from
 * incoming SMS ([smsCodes]) are emitted in every build.
 */
class OneTimePasswordObservable(val context: Context, private val smsCodes: Observable<String> = Observable.never()) {

    /**
     * Starting with OneTimePasswordEmpty gives each subscriber a value at once; ofType below drops
     * it.
     */
    private val updates: BehaviorProcessor<OtpMarker> =
        BehaviorProcessor.createDefault<OtpMarker>(OneTimePasswordEmpty)

    fun observe(): Flowable<OneTimePasswordValue> {
        // Only test builds listen for the broadcast. In release builds nothing in this class feeds
        // the processor.
        val flowable = if (BuildConfig.isTestBuild()) {
            // codes sent with this broadcast action are pushed into the stream while it is subscribed
            val receiver = AppBroadcastReceiver { updates.offer(it) }

            val intentFilter = IntentFilter("com.zenberel.delivery.ONE_TIME_PASSWORD")

            // The receiver is registered for each subscription and unregistered on cancel,
            // completion or error.
            updates
                .doOnSubscribe { context.registerReceiver(receiver, intentFilter) }
                .doFinally { context.unregisterReceiver(receiver) }
        } else {
            // hide() stops callers from casting back to the processor and offering values.
            updates.hide()
        }
        return flowable.ofType(OneTimePasswordValue::class.java)
            .mergeWith(smsCodes.map { OneTimePasswordValue(OneTimePasswordCode(it)) }.toFlowable(BackpressureStrategy.LATEST))
    }
}
