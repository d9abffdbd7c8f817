/*
 * Adapts one stored target object to several callback interfaces at once: a tab configuration
 * callback, an Rx Consumer, Predicate and Function, and a Play Services failure listener. Inside
 * accept, apply and test, the integer branch set at construction decides which type target is cast
 * to and which presenter helper or invoke call receives the value. The tab callback and onFailure
 * ignore branch. Each branch must be paired with a target of the matching type and used through
 * the interface that handles it, since every dispatch starts with a cast that throws
 * ClassCastException on a mismatched target.
 */
package ru.mibetec.client.ui.nps_survey

import L4.g_2
import L4.k_2
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.CompletableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenter
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenter
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPresenterCallbacks
import ru.mibetec.client.ui.survey.standalone.PresenterCallbackFunction
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenter
import ru.mibetec.client.ui.top_up.amount.TopUpAmountPresenter
import ru.mibetec.client.ui.top_up.amount.TopUpAmountResultHandler
import ru.mibetec.client.ui.top_up.email.TopUpEmailPresenter
import ru.mibetec.client.ui.top_up.email.TopUpEmailPresenterCallback
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenter
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenterFunction
import ru.mibetec.model.remoteconfig.FirebaseConfigProvider
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyPresenter
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyResultHandler
import ru.mibetec.ui.tariff_details.details.DispatchingFunction1
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter
import ru.mibetec.ui.volume_discount.DaltaTraPresenter
import ru.mibetec.model.order.OrderResponseMapper
import ru.mibetec.model.analytics.systems.mibetec.MappingFunction
import ru.mibetec.model.analytics.systems.mibetec.StateFunction
import app.attribution.RxCallbackDispatcher
import app.bankcard.ResponseMapper
import transform.ValueTransformer
import app.ui.binding.TextLayoutBinding
import sdklog.DispatchTask

// Forwards Rx, tab and Play Services callbacks to the handler selected by [branch].
class CallbackRouter(
    @JvmField val target: Any,
    @JvmField val branch: Int,
) : k_2,
    Consumer<Any>,
    Predicate<Any>,
    Function<Any, Any?>,
    OnFailureListener {
    // Configures the custom view of an orders list tab.
    override fun a(tab: g_2, position: Int) {
        // This path always treats target as the orders list fragment, whatever branch holds, and
        // takes the tab's title from the fragment's presenter by position.
        val fragment = target as OrdersListFragment
        // The tab layout is inflated without a parent and wrapped in the text layout binding, so
        // its title view can be set directly.
        val tabBinding = TextLayoutBinding.bind(fragment.layoutInflater.inflate(2131558730, null, false))
        val tabView = tabBinding.root
        tabBinding.title.text = fragment.presenter.pageTitleAt(position)
        // Only the tab at index 1 gets extra work, and it is posted to the tab view's queue so it
        // runs later on the main thread, after this setup has returned.
        if (position == 1) {
            tabView.post(DispatchTask(7, tabBinding, fragment))
        }
        tab.b = tabView
        tab.d?.d()
    }

    /**
     * Branches with no case of their own, such as 2, fall to the last helper with target cast to
     * MappingFunction. For example, branch 5 casts target to TopUpAmountResultHandler and passes
     * it and the emitted value to TopUpAmountPresenter.
     */
    override fun accept(t: Any) {
        when (branch) {
            0 -> NpsSurveyPresenter.viewCollapsedConsumer((target as RxCallbackDispatcher), t)
            1 -> OrdersListFlowPresenter.invokeOrderUpdateCallback((target as RxCallbackDispatcher), t)
            3 -> RecipientPointsPagePresenter.invokeCallback(
                (target as RecipientPointsPresenterCallbacks),
                t
            )
            4 -> StandaloneSurveyPresenter.invokeCallback((target as PresenterCallbackFunction), t)
            5 -> TopUpAmountPresenter.invokeNextCallback(
                (target as TopUpAmountResultHandler),
                t
            )
            6 -> TopUpEmailPresenter.invokeErrorCallback(
                (target as TopUpEmailPresenterCallback),
                t
            )
            7 -> WhiteLabelSignaturePresenter.acceptSaveProgress(
                (target as WhiteLabelSignaturePresenterFunction),
                t
            )
            8 -> (target as StateFunction).invoke(t)
            // Branches 9 and 18 make the same call, and both expect a target of that coroutines
            // sync type.
            9 -> (target as kotlinx.coroutines.sync.b).invoke(t)
            10 -> (target as OrderResponseMapper).invoke(t)
            18 -> (target as kotlinx.coroutines.sync.b).invoke(t)
            19 -> HelpDeskEddyPresenter.invokeSessionCallback(
                (target as HelpDeskEddyResultHandler),
                t
            )
            20 -> SyveViaPresenter.invokeLoadCallback(
                (target as DispatchingFunction1),
                t
            )
            21 -> SyveViaPagePresenter.acceptFunction(
                (target as MappingFunction),
                t
            )
            else -> DaltaTraPresenter.invokeFirstAttachSuccessCallback(
                (target as MappingFunction),
                t
            )
        }
    }

    /**
     * Returns whatever the selected mapper produces, null included. Branches 13 to 16 use
     * MappingFunction, branches 23, 24, 26 and 27 use ResponseMapper, and every other branch falls
     * to ValueTransformer.
     */
    override fun apply(t: Any): Any? {
        return when (branch) {
            13 -> (target as MappingFunction).invoke(t)
            14 -> (target as MappingFunction).invoke(t)
            15 -> (target as MappingFunction).invoke(t)
            16 -> (target as MappingFunction).invoke(t)
            23 -> (target as ResponseMapper).invoke(t)
            24 -> (target as ResponseMapper).invoke(t)
            26 -> (target as ResponseMapper).invoke(t)
            27 -> (target as ResponseMapper).invoke(t)
            else -> (target as ValueTransformer).invoke(t)
        }
    }

    /**
     * Ignores branch: target must be the CompletableEmitter handed to FirebaseConfigProvider
     * together with the exception.
     */
    override fun onFailure(exception: Exception) {
        FirebaseConfigProvider.onUpdateError((target as CompletableEmitter), exception)
    }

    /**
     * The mapper's result is cast to Boolean, so a mapper that returns null or any non-Boolean
     * value makes the test throw instead of yielding false. Branches 11 and 12 use MappingFunction
     * and all others use ResponseMapper.
     */
    override fun test(t: Any): Boolean {
        return when (branch) {
            11 -> (target as MappingFunction).invoke(t) as Boolean
            12 -> (target as MappingFunction).invoke(t) as Boolean
            25 -> (target as ResponseMapper).invoke(t) as Boolean
            else -> (target as ResponseMapper).invoke(t) as Boolean
        }
    }
}
