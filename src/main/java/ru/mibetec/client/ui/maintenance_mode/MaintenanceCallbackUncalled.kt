// MaintenanceCallback's members that no caller in this app builds (accept, apply, onRefresh, onActivityResult, subscribe, test):
// other-version callbacks R8 merged into it; moved here unchanged from MaintenanceCallback.kt; out of the build (README)
package ru.mibetec.client.ui.maintenance_mode

import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultCallback
import com.zenberel.delivery.client.ui.profile.authorized.ProfileCallback
import app.attribution.RxCallbackDispatcher
import filter.FilterFunction
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import refresh.RefreshListener
import app.compose.cache.ComposeRequestFunction
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenter
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenterCallback
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsCallback
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageLoadCallback
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresenter
import ru.mibetec.client.ui.nps_survey.NpsSurveyPresenter
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenter
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenter
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenter
import ru.mibetec.client.ui.top_up.amount.TopUpAmountPresenter
import ru.mibetec.client.ui.top_up.amount.TopUpAmountResultHandler
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenter
import ru.mibetec.client.ui.white_label.WhiteLabelSignaturePresenterFunction
import ru.mibetec.model.analytics.systems.mibetec.MappingFunction
import ru.mibetec.model.order.OrderResponseMapper
import ru.mibetec.model.remoteconfig.FirebaseConfigProvider
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyFragment
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyPresenter
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyResultHandler
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter
import ru.mibetec.ui.volume_discount.DaltaTraPresenter
import state.ButtonState

/**
 * One object serves as six callback types at once: an Rx Consumer, Function, Predicate and
 * CompletableOnSubscribe, a refresh listener and an activity result callback. The createFragment
 * number picks which call each method makes, and each branch casts target to the type that call
 * needs. A target built with a number its branch does not expect fails with a ClassCastException
 * when the callback fires, not when the object is built.
 */
internal class MaintenanceCallbackUncalled(val target: Any, val createFragment: Int) : Consumer<Any>, RefreshListener,
    Function<Any, Any>, Predicate<Any>, CompletableOnSubscribe, ActivityResultCallback<Uri?> {


    /**
     * Each listed kind hands the emitted value to one presenter action. Most go through a static
     * helper that takes target as its first argument. Any kind not listed, such as 3 or 12, falls
     * to the last branch and is cast to MappingFunction for the discount presenter.
     */
    override fun accept(p0: Any) {
        when (createFragment) {
            1 -> NotificationCenterPresenter.invokeCategoriesError(target as NotificationCenterPresenterCallback, p0)
            // Kind 2, like kind 17 below, calls invoke on the target itself instead of going
            // through a presenter helper.
            2 -> (target as NotificationDetailsCallback).invoke(p0)
            4 ->
                NotificationCenterPagePresenter.invokeConsumer(target as NotificationCenterPageLoadCallback, p0)
            5 ->
                NpsSurveyPresenter.closeClickConsumer(target as RxCallbackDispatcher, p0)
            6 ->
                OrdersListFlowPresenter.invokeAuthCallback(target as kotlinx.coroutines.sync.b, p0)
            9 ->
                RecipientPointsPagePresenter.invokeStateCallback(target as ButtonState, p0)
            10 ->
                StandaloneSurveyPresenter.invokeSkipHandler(target as RxCallbackDispatcher, p0)
            11 ->
                TopUpAmountPresenter.invokeNextCallback(target as TopUpAmountResultHandler, p0)
            13 ->
                WhiteLabelSignaturePresenter.acceptSaveResult(target as WhiteLabelSignaturePresenterFunction, p0)
            17 ->
                (target as kotlinx.coroutines.sync.b).invoke(p0)
            27 ->
                HelpDeskEddyPresenter.invokeChatCallback(target as HelpDeskEddyResultHandler, p0)
            28 ->
                SyveViaPresenter.invokeAnalyticsCallback(target as MappingFunction, p0)
            else -> DaltaTraPresenter.invokeDiscountCallback(target as MappingFunction, p0)
        }
    }

    /**
     * This branch maps one value to another for Rx. Kinds 16, 19, 20 and 22 run the same cast and
     * call. Every kind not listed here, including 17 from accept, reaches the last branch.
     */
    override fun apply(p0: Any): Any = when (createFragment) {
        12 -> WhiteLabelSignaturePresenter.translateErrorText(target as WhiteLabelSignaturePresenterFunction, p0)
        15 -> (target as ProfileCallback).invoke(p0)
        16 -> (target as MappingFunction).invoke(p0)
        18 -> (target as OrderResponseMapper).invoke(p0)
        19 -> (target as MappingFunction).invoke(p0)
        20 -> (target as MappingFunction).invoke(p0)
        21 -> (target as ComposeRequestFunction).invoke(p0)
        22 -> (target as MappingFunction).invoke(p0)
        else -> (target as kotlinx.coroutines.sync.b).invoke(p0)
    }

    /**
     * Kind 3 refreshes the notification center page. Any other kind treats target as the recipient
     * points page and refreshes its presenter instead.
     */
    override fun onRefresh() {
        when (createFragment) {
            3 -> (target as NotificationCenterPageFragment).presenter.refresh()
            else -> (target as RecipientPointsPageFragment).presenter.refresh()
        }
    }

    /**
     * The picked Uri is delivered to the callback that the fragment left in the static
     * retainedFragments map under its uniqueId. It arrives as a one-element array, or as null when
     * nothing came back.
     */
    override fun onActivityResult(p0: Uri?) {
        val fragment = target as HelpDeskEddyFragment
        // The cast is unchecked. A missing entry gives null, and the safe call below then delivers
        // nothing.
        val callback = HelpDeskEddyFragment.retainedFragments[fragment.uniqueId] as ValueCallback<Array<Uri>?>?
        callback?.onReceiveValue(p0?.let { arrayOf(it) })
        // The entry is cleared after delivery, so a second result for the same uniqueId finds null
        // and is dropped. The key is set to null rather than removed.
        HelpDeskEddyFragment.retainedFragments[fragment.uniqueId] = null
    }

    /**
     * The kind is ignored here. Each subscription starts one config update and hands it the
     * emitter. By Rx rules the Completable ends only when something signals onComplete or onError
     * through that emitter.
     */
    override fun subscribe(p0: CompletableEmitter) {
        FirebaseConfigProvider.startUpdate(target as FirebaseConfigProvider, p0)
    }

    /**
     * Kind 14 filters through a MappingFunction and every other kind through a FilterFunction. A
     * result that is not a Boolean makes the cast throw.
     */
    override fun test(p0: Any): Boolean = when (createFragment) {
        14 -> (target as MappingFunction).invoke(p0) as Boolean
        else -> (target as FilterFunction).invoke(p0) as Boolean
    }
}
