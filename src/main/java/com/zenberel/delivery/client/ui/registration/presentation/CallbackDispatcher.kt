package com.zenberel.delivery.client.ui.registration.presentation

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.autoupdate.EmitterCallback
import bundlestate.BundleListener
import cancellation.Cancellable
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.talledor.base.jsonstorage.AppCoroutineScope
import com.zenberel.delivery.client.ui.profile.authorized.PositionListener
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenterDispatcher
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenterCallback
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhonePresenterFunction
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PresenterFunction1
import com.zenberel.delivery.client.ui.select_region.SelectRegionFragment
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenter
import com.zenberel.delivery.client.ui.select_region.SelectRegionPresenterCallback
import com.zenberel.delivery.client.ui.test_utils.list.ListResultHandler
import app.compose.cache.ComposeRequestFunction
import app.data.sync.PagedCallback
import app.data.sync.ResourceCallback
import app.data.sync.Snapshot
import app.data.sync.StateUpdater
import app.dispatch.ActionDispatcher
import io.jaldafen.android.lib.managers.e_2
import io.jaldafen.android.lib.wss.jwt.cqj
import io.jaldafen.android.presentation.chat.e0_2
import io.jaldafen.android.presentation.mvp.dialog.presenter.cqa
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.D_2
import kotlinx.coroutines.v0_2
import launcher.ActivityLauncher
import menu.MenuItemClickListener
import ru.mibetec.base.utils.ValueHolder
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.SurveyHost
import quarotec.QuaroTecSettings

/**
 * Forwards each callback to [target]; [ord] selects which handler the target is.
 */
class CallbackDispatcher(
    val target: Any,
    val ord: Int,
) : Consumer<Any>, Function<Any, Any>, MenuItemClickListener, DeepLinkListener, BundleListener, Cancellable, e_2 {
    /**
     * Picks the handler by ord. The target must have the type cast for that ord, or a
     * ClassCastException is thrown. Any ord not listed goes to e0_2.
     */
    override fun accept(value: Any) {
        when (ord) {
            0 -> RegistrationFlowPresenter.invokeAttachCallback(target as RegistrationFlowHandler, value)
            1 -> NamePresenter.acceptNameEvent(target as NamePresenterDispatcher, value)
            3 -> PasswordPresenter.dispatchResult(target as PasswordPresenterCallback, value)
            4 -> PhonePresenter.acceptPhoneEvent(target as PhonePresenterFunction, value)
            5 -> PhonePresenter.acceptPhoneResult(target as PhonePresenterFunction, value)
            6 -> PhoneConfirmationPresenter.acceptConfirmationEvent(target as PresenterFunction1, value)
            7 -> PhoneConfirmationPresenter.acceptConfirmationResult(target as PresenterFunction1, value)
            9 -> SelectRegionPresenter.acceptRegionEvent(target as SelectRegionPresenterCallback, value)
            10 -> (target as ListResultHandler).invoke(value)
            13 -> (target as PagedCallback).invoke(value)
            14 -> (target as PagedCallback).invoke(value)
            18 -> (target as StateUpdater).invoke(value)
            19 -> (target as ResourceCallback).invoke(value)
            20 -> (target as PositionListener).invoke(value)
            26 -> (target as EmitterCallback).invoke(value)
            else -> (target as e0_2).invoke(value)
        }
    }

    /**
     * Mapping side: the result of the selected handler is returned. Ords 17, 21 and 27 cast it to
     * a fixed type, and any unlisted ord must yield a SingleSource.
     */
    override fun apply(value: Any): Any {
        return when (ord) {
            2 -> NamePresenter.mapNameEvent(target as NamePresenterDispatcher, value)
            15 -> (target as MultiLambda).invoke(value)
            16 -> (target as MultiLambda).invoke(value)
            17 -> (target as StateUpdater).invoke(value) as Snapshot<*>
            21 -> (target as SurveyHost).invoke(value) as ValueHolder
            27 -> (target as e0_2).invoke(value) as QuaroTecSettings
            else -> (target as ComposeRequestFunction).invoke(value) as SingleSource<*>
        }
    }

    /**
     * Ord 22 goes to D_2.k with the target as AppCoroutineScope. Every other ord goes to v0_2.a.
     * Both calls pass null.
     */
    override fun cancel() {
        when (ord) {
            22 -> D_2.k(target as AppCoroutineScope, null)
            else -> (target as v0_2).a(null)
        }
    }

    /**
     * Ignores ord: the bundle is always handed on to the listener held in the target's a field.
     */
    override fun onBundle(bundle: Bundle?) {
        ((target as androidx.emoji2.text.e_2).a as BundleListener).onBundle(bundle)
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

    /**
     * Ignores ord, so the target must be a SelectRegionFragment.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment: Fragment = target as SelectRegionFragment
        if (item.itemId == 2131362222) {
            val context = fragment.requireContext()
            ActivityLauncher.openTestUtils(context)
            return true
        }
        // Returning false leaves every other menu item unconsumed.
        return false
    }

    /**
     * Ord 24 goes to cqj.b and every other ord goes to cqa.d. The flag is passed through
     * unchanged.
     */
    override fun f(value: Boolean) {
        when (ord) {
            24 -> cqj.b(target as cqj, value)
            else -> cqa.d(target as cqa, value)
        }
    }
}
