package com.zenberel.delivery.client.ui.registration.presentation

import app.autoupdate.EmitterCallback
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.zenberel.delivery.client.ui.profile.authorized.PositionListener
import com.zenberel.delivery.client.ui.test_utils.list.ListResultHandler
import app.compose.cache.ComposeRequestFunction
import app.data.sync.PagedCallback
import app.data.sync.Snapshot
import app.data.sync.StateUpdater
import app.dispatch.ActionDispatcher
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 * Forwards each callback to [target]; [ord] selects which handler the target is.
 */
class CallbackDispatcher(
    val target: Any,
    val ord: Int,
) : Consumer<Any>, Function<Any, Any?>, DeepLinkListener {
    /**
     * Picks the handler by ord. The target must have the type cast for that ord, or a
     * ClassCastException is thrown.
     */
    override fun accept(value: Any) {
        when (ord) {
            10 -> (target as ListResultHandler).invoke(value)
            13 -> (target as PagedCallback).invoke(value)
            14 -> (target as PagedCallback).invoke(value)
            18 -> (target as StateUpdater).invoke(value)
            20 -> (target as PositionListener).invoke(value)
            26 -> (target as EmitterCallback).invoke(value)
        }
    }

    /**
     * Mapping side: the result of the selected handler is returned. Ord 17 casts it to a fixed
     * type, and any unlisted ord must yield a SingleSource.
     */
    override fun apply(value: Any): Any? {
        return when (ord) {
            15 -> (target as MultiLambda).invoke(value)
            16 -> (target as MultiLambda).invoke(value)
            17 -> (target as StateUpdater).invoke(value) as Snapshot<*>
            else -> (target as ComposeRequestFunction).invoke(value) as SingleSource<*>
        }
    }

    /**
     * Ord 22 cancels the target as a coroutine scope; every other ord cancels it as a job.
     */
    fun cancel() {
        when (ord) {
            22 -> (target as CoroutineScope).cancel(null)
            else -> (target as Job).cancel(null)
        }
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        val dispatcher = target as ActionDispatcher
        // Results with any status other than FOUND are dropped without dispatching.
        if (result.status == DeepLinkResult.Status.FOUND) {
            val stringValue = result.deepLink.getStringValue("af_dp")
            // The deep link value is only used when no af_dp parameter is present
            if (stringValue.isNullOrBlank()) {
                val deepLinkValue = result.deepLink.deepLinkValue
                if (deepLinkValue != null) {
                    // The value is turned into a path by prefixing a slash, so "orders" is
                    // dispatched as "/orders".
                    dispatcher.invoke("/$deepLinkValue")
                }
            }
        }
    }
}
