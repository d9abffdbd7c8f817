/*
 * Wraps one target object and an integer selector so a single class can act as a fragment creator,
 * an RxJava Consumer, Function or BiFunction, and a map camera-idle listener. Each callback casts
 * target to the type its selector implies and forwards the call, so a mismatched target and
 * selector fail with ClassCastException only when the callback runs.
 */
package ru.mibetec.client.ui.orders_list.menu

import app.ui.dispatch.LambdaDispatch2
import ad.LogMessage
import ad.QueryFunction
import app.actions.ActionDispatcher
import app.actions.CallbackDispatcher
import app.auth.session.SessionFunction
import app.compose.order.ZenreRixFunction
import app.deferred.UpdateCheckAction
import app.geocode.GeocodeResultMapper
import app.providers.UserDatabaseAction
import logging.Logger as Logger2
import app.webview.WebViewFragment
import com.google.android.gms.maps.GoogleMap
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.Creator
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import map.MapFragment
import app.insets.GeoPointWithZoom
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.LazyPresenterProvider
import ru.mibetec.client.ui.notification_center.details.DetailsValueSupplier

// One class for several callbacks: _arity selects what target is and which call is made on it.
class MenuFunctionAdapter(val target: Any, val _arity: Int) : Creator<FragmentFactory, Any>, Consumer<Any?>, Function<Any, Any?>, BiFunction<Any, Any, Any>, GoogleMap.OnCameraIdleListener {

    @Suppress("UNCHECKED_CAST")
    override fun create(argument: FragmentFactory): Any {
        // Ignores both _arity and the factory argument, so the target must be an OrderActionsMenu.
        val menu = target as OrderActionsMenu
        // Builds a bottom panel that wraps its content height, from two suppliers made with
        // selectors 14 and 7 and cast unchecked to function types.
        return TrivialBottomPanelFlowFragment.create(
                LazyPresenterProvider(menu, 14) as () -> Screen,
                DetailsValueSupplier(7) as () -> Unit,
                TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                true)
    }

    override fun accept(value: Any?) {
        // Selectors 2 and 5 share a branch, as do 16 to 18, and any unlisted selector, 0 included,
        // reaches SessionFunction.
        when (_arity) {
            2 -> (target as CallbackDispatcher).invoke(value)
            5 -> (target as CallbackDispatcher).invoke(value)
            9 -> (target as QueryFunction).invoke(value)
            10 -> {
                val fragment = target as WebViewFragment
                val url = value as String
                // The URL is logged before loading, and a non-String value has already thrown at
                // the cast above.
                Logger2.log(null, LogMessage(url, 1))
                fragment.webView.loadUrl(url)
            }
            12 -> (target as UpdateCheckAction).invoke(value)
            16 -> (target as ZenreRixFunction).invoke(value)
            17 -> (target as ZenreRixFunction).invoke(value)
            18 -> (target as ZenreRixFunction).invoke(value)
            else -> (target as SessionFunction).invoke(value)
        }
    }

    /**
     * Unlisted selectors, 0 included, go to QueryFunction, and the target's result is returned
     * unchanged.
     */
    override fun apply(p1: Any): Any? = when (_arity) {
        3 -> (target as CallbackDispatcher).invoke(p1)
        6 -> (target as ActionDispatcher).invoke(p1)
        11 -> (target as UserDatabaseAction).invoke(p1)
        14 -> (target as ZenreRixFunction).invoke(p1)
        19 -> (target as ZenreRixFunction).invoke(p1)
        20 -> (target as GeocodeResultMapper).invoke(p1)
        22 -> (target as ZenreRixFunction).invoke(p1)
        24 -> (target as ZenreRixFunction).invoke(p1)
        else -> (target as QueryFunction).invoke(p1)
    }

    /**
     * Ignores _arity, and a null result from the target throws at the cast to Any.
     */
    override fun apply(p1: Any, p2: Any): Any = (target as LambdaDispatch2).invoke(p1, p2) as Any

    override fun onCameraIdle() {
        val map = target as MapFragment
        val listener = map.onCameraChange
        val googleMap = map.map
        // The !! throws when the fragment's map is still null.
        val cameraTarget = googleMap!!.cameraPosition.target
        // Passes the camera centre and zoom, read from cameraPosition twice, with false as the
        // final argument.
        listener.invoke(GeoPointWithZoom(cameraTarget.latitude, cameraTarget.longitude, googleMap.cameraPosition.zoom, false))
    }
}
