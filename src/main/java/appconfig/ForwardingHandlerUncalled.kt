// ForwardingHandler's members and ids that no caller in this app builds: library internals (IME content commit) and
// other-version callbacks R8 merged into it; moved here unchanged from ForwardingHandler.kt; out of the build (README)
package appconfig

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputContentInfo
import app.callbacks.TargetCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.O_2
import app.navigation.IntentCreator
import app.attribution.RxCallbackDispatcher
import holder.ObjectHolder
import inputmethod.CommitContentListener
import io.jaldafen.android.presentation.chat.e0_2
import io.reactivex.functions.Predicate
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.app_report.report.PresenterCallback
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingPresenterFunction
import ru.mibetec.client.ui.cancel_order.CancelOrderPanelProvider
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment
import ru.mibetec.client.ui.cancel_order.OrderCancelPresenter
import ru.mibetec.client.ui.cancel_order.OrderCancelResultMapper
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenter
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenterFunction
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenter
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenterCallback
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenter
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresenter
import ru.mibetec.client.ui.notification_center.page.NotificationPageCallback
import ru.mibetec.client.ui.nps_survey.NpsSurveyCallback
import widget.ContentReceiverView

/**
 * Dispatches on [id] to one of several callbacks, casting [target] to the type that id expects. A
 * target of any other type throws ClassCastException at that cast, before anything is forwarded.
 */
internal abstract class ForwardingHandlerUncalled(val target: Any, val id: Int) :
    Predicate<Any>,
    CommitContentListener,
    IntentCreator<O_2, Any> {

    /**
     * Ignores [argument]. Reads the order id from the panel provider target and returns a new
     * OrderCancelFragment whose arguments hold that id under "orderId".
     */
    override fun create(argument: O_2): Any {
        val provider = target as CancelOrderPanelProvider
        val orderId = provider.order.orderId
        // The fragment reads the bundle only after it is set here, so the key must match the one
        // the fragment expects.
        val fragment: BasePresenterFragment<OrderCancelPresenter> = OrderCancelFragment()
        val bundle = Bundle()
        bundle.putLong("orderId", orderId)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Ids 12 and 14 to 28 each pick a receiver type and forward t to it. Any other id, such as 13,
     * 19 or 20, falls to the NPS survey callback and needs a target of that type.
     */
    fun uncalledAcceptIds(t: Any) {
        when (id) {
            12 -> (target as kotlinx.coroutines.sync.b).invoke(t)
            14 -> AppReportPresenter.acceptSubmitStart(target as PresenterCallback, t)
            15 -> AppReportPresenter.acceptCachedTopics(target as RxCallbackDispatcher, t)
            16 -> AppReportPresenter.acceptTopicsFinish(target as PresenterCallback, t)
            17 -> BankCardBindingFlowPresenter.forwardBackClickEvent(target as BankCardBindingPresenterFunction, t)
            18 -> BankCardBindingFlowPresenter.forwardFirstViewAttachResult(target as BankCardBindingPresenterFunction, t)
            21 -> OrderCancelPresenter.invokeInitialValidateCallback(target as OrderCancelResultMapper, t)
            22 -> OrderCancelPresenter.invokeLoadReasonListErrorCallback(target as OrderCancelResultMapper, t)
            23 -> CloudTipsPresenter.invokeTipsCallback(target as CloudTipsPresenterFunction, t)
            24 -> CloudTipsPresenter.invokeLoadConfigSubscriber(target as CloudTipsPresenterFunction, t)
            25 -> NotificationCenterPresenter.invokeCategoriesLoaded(target as NotificationCenterPresenterCallback, t)
            26 -> NotificationCenterPresenter.invokeMarkReadFailure(target as RxCallbackDispatcher, t)
            27 -> NotificationDetailsPresenter.invokeFunction(target as RxCallbackDispatcher, t)
            28 -> NotificationCenterPagePresenter.invokeCallback(target as NotificationPageCallback, t)
            else -> (target as NpsSurveyCallback).invoke(t)
        }
    }

    /**
     * Only id 13 forwards t to the sync target. Every other id maps t through
     * OrderCancelPresenter's initial-validate mapper and returns its result.
     */
    fun uncalledApplyIds(t: Any): Any? {
        return when (id) {
            13 -> (target as kotlinx.coroutines.sync.b).invoke(t)
            else -> OrderCancelPresenter.mapInitialValidateCallback(target as OrderCancelResultMapper, t)
        }
    }

    /**
     * Builds a ContentInfo from the keyboard's committed content and hands it to the target view.
     * It returns true only when ViewCompat.performReceiveContent returns null, meaning the view
     * consumed all of the content.
     */
    override fun onCommitContent(inputContentInfo: com.google.gson.internal.b, flags: Int, opts: Bundle?): Boolean {
        val view = target as ContentReceiverView
        var extras = opts
        // Bit 1 asks for read permission on the content URI before it is handed on.
        if ((flags and 1) != 0) {
            // If the permission request throws, the content is refused with a warning and false,
            // so nothing reaches the view.
            try {
                ((inputContentInfo.b as ObjectHolder).value as InputContentInfo).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = (inputContentInfo.b as ObjectHolder).value as InputContentInfo
            // Copies opts into a new Bundle rather than writing into the caller's, or starts an
            // empty one when opts is null.
            extras = if (extras == null) Bundle() else Bundle(extras)
            // Stores the InputContentInfo under this key so the receiver can reach it, and can
            // keep the granted permission alive.
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val description = ((inputContentInfo.b as ObjectHolder).value as InputContentInfo).description
        val contentUri = ((inputContentInfo.b as ObjectHolder).value as InputContentInfo).contentUri
        // The clip holds a single item, the content URI, labelled with the keyboard's description
        // of the content.
        val item = ClipData.Item(contentUri)
        val data = ClipData(description, item)
        val builder: androidx.core.view.d_2
        // From API 31 the builder is TargetCallback. Below that, a compat builder takes the clip
        // and the source value 2 field by field. Both routes end with the same data and the same
        // source.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = TargetCallback(data, 2)
        } else {
            val compatBuilder = androidx.core.view.e_2()
            builder = compatBuilder
            compatBuilder.b = data
            compatBuilder.c = 2
        }
        // The link URI comes from the keyboard and may be null.
        builder.b(((inputContentInfo.b as ObjectHolder).value as InputContentInfo).linkUri)
        builder.setExtras(extras)
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Casts the callback's result to Boolean, so a result of any other type throws instead of
     * testing false.
     */
    override fun test(t: Any): Boolean {
        return (target as e0_2).invoke(t) as Boolean
    }
}
