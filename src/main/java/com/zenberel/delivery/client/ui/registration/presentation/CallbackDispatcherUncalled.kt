// CallbackDispatcher's ords and members that no caller in this app builds: library internals (emoji2 bundle listener, the
// chat SDK's dialogs) and other-version callbacks (registration-step and region presenters, the region menu's test-utils item)
// R8 merged into it; moved here unchanged from CallbackDispatcher.kt; out of the build (README)
package com.zenberel.delivery.client.ui.registration.presentation

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import bundlestate.BundleListener
import cancellation.Cancellable
import com.appsflyer.deeplink.DeepLinkListener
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
import app.data.sync.ResourceCallback
import io.jaldafen.android.lib.managers.e_2
import io.jaldafen.android.lib.wss.jwt.cqj
import io.jaldafen.android.presentation.chat.e0_2
import io.jaldafen.android.presentation.mvp.dialog.presenter.cqa
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import launcher.ActivityLauncher
import menu.MenuItemClickListener
import ru.mibetec.base.utils.ValueHolder
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.SurveyHost
import quarotec.QuaroTecSettings

/**
 * One object implements several callback types; [ord] picks the effect each method has and fixes
 * what [target] must be, since every branch casts it and a mismatch throws ClassCastException.
 */
internal abstract class CallbackDispatcherUncalled(
    val target: Any,
    val ord: Int,
) : Consumer<Any>, Function<Any, Any>, MenuItemClickListener, DeepLinkListener, BundleListener, Cancellable, e_2 {
    /**
     * Each listed ord hands the value, with the cast target, to one presenter helper; ord 19
     * invokes a ResourceCallback directly, and every unlisted ord, 2 and 8 included, treats the
     * target as e0_2 and invokes it.
     */
    override fun accept(value: Any) {
        when (ord) {
            0 -> RegistrationFlowPresenter.invokeAttachCallback(target as RegistrationFlowHandler, value)
            1 -> NamePresenter.acceptNameEvent(target as NamePresenterDispatcher, value)
            // Ords 4 and 5 both target PhonePresenter, and 6 and 7 PhoneConfirmationPresenter,
            // differing only in the helper called.
            3 -> PasswordPresenter.dispatchResult(target as PasswordPresenterCallback, value)
            4 -> PhonePresenter.acceptPhoneEvent(target as PhonePresenterFunction, value)
            5 -> PhonePresenter.acceptPhoneResult(target as PhonePresenterFunction, value)
            6 -> PhoneConfirmationPresenter.acceptConfirmationEvent(target as PresenterFunction1, value)
            7 -> PhoneConfirmationPresenter.acceptConfirmationResult(target as PresenterFunction1, value)
            9 -> SelectRegionPresenter.acceptRegionEvent(target as SelectRegionPresenterCallback, value)
            19 -> (target as ResourceCallback).invoke(value)
            else -> (target as e0_2).invoke(value)
        }
    }

    /**
     * Ord 2 maps a name event; 21 and 27 invoke the target and cast the result to ValueHolder or
     * QuaroTecSettings, so a result of another type throws ClassCastException.
     */
    override fun apply(value: Any): Any {
        return when (ord) {
            2 -> NamePresenter.mapNameEvent(target as NamePresenterDispatcher, value)
            21 -> (target as SurveyHost).invoke(value) as ValueHolder
            27 -> (target as e0_2).invoke(value) as QuaroTecSettings
        }
    }


    /**
     * The bundle is forwarded unchanged to the listener held in the target's field a, which must
     * be a BundleListener.
     */
    override fun onBundle(bundle: Bundle?) {
        ((target as androidx.emoji2.text.e_2).a as BundleListener).onBundle(bundle)
    }


    /**
     * Only the menu item with id 2131362222 is handled: it opens the test utilities screen and
     * returns true to consume the click, while any other item returns false so other handlers may
     * take it.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment: Fragment = target as SelectRegionFragment
        if (item.itemId == 2131362222) {
            // requireContext throws if the fragment is not attached when the click arrives.
            val context = fragment.requireContext()
            ActivityLauncher.openTestUtils(context)
            return true
        }
        return false
    }

    /**
     * Ord 24 goes to cqj.b and every other ord to cqa.d, each with the flag and the cast target.
     */
    override fun f(value: Boolean) {
        when (ord) {
            24 -> cqj.b(target as cqj, value)
            else -> cqa.d(target as cqa, value)
        }
    }
}
