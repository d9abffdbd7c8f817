/*
 * Adapts one target object to several RxJava and Android callback interfaces, so one class can be
 * passed wherever any of them is expected. The kind code decides how accept and the one-argument
 * apply cast and invoke the target. The other callbacks ignore kind and assume a fixed target
 * type. RetryingTipsFetch uses kind 1 to supply its retryWhen handler.
 */
package app.tips

import androidx.activity.result.ActivityResultCallback
import bindings.ItemBinding
import io.jaldafen.android.presentation.chat.ChatFunctionDispatcher as e0_2
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.attribution.RxCallbackDispatcher
import config.client.AppClientConfig
import ru.mibetec.model.tariff_details.local.SyveVia
import appconfig.ConfigDbFunction
import network.whitelabel.ChangeWhitelabelResponse
import org.reactivestreams.Publisher
import ru.mibetec.base.utils.CompletableToSingleMapper
import ru.mibetec.base.utils.MaybeDelayMapper
import ru.mibetec.base.utils.RetryWithDelay
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.client.ui.app_report.report.AppReportFragment
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.app_report.report.PresenterCallback
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingPresenterFunction
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationPresenter
import ru.mibetec.client.ui.cancel_order.OrderCancelPresenter
import ru.mibetec.client.ui.cancel_order.OrderCancelResultMapper
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenter
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenterFunction
import ru.mibetec.client.ui.notification_center.NotificationCenterFragment
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenter
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy

/**
 * The adapter holds no state beyond target and kind, so it works only as well as the pairing given
 * at construction. A target of the wrong type fails with ClassCastException when the callback
 * runs, not when the adapter is built.
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) : Function<Any, Any>, Consumer<Any>, BiFunction<Any, Any, Any>, Predicate<Any>, TabConfigurationStrategy,
    ActivityResultCallback<Any?>
{
    /**
     * Runs once per tab. It builds a fresh custom view from the item layout and titles it with the
     * presenter's title for that position.
     */
    override fun onConfigureTab(tab: Tab, position: Int) {
        // The cast fails unless target is a NotificationCenterFragment; once it passes, target is
        // smart-cast for the lines below.
        target as NotificationCenterFragment
        // Inflating with a null parent and attachToRoot false returns the detached root, ready to
        // be set as the tab's custom view.
        val binding: ItemBinding = ItemBinding.bind(target.layoutInflater.inflate(R.layout.item, null, false))
        binding.titleView.text = target.presenter.pageTitleAt(position)
        ViewUtils.hide(binding.extraView)
        // Setting the custom view also refreshes the tab's view.
        tab.customView = binding.rootLayout
    }

    /**
     * Dispatches on kind and discards whatever the target returns. For example, kinds 0x17, 0x18
     * and 0x19 all call an OrderCancelResultMapper. Any kind not listed falls through to
     * RxCallbackDispatcher.
     */
    override fun accept(value: Any) {
        when (this.kind) {
            0x2 -> (this.target as e0_2).invoke(value)
            // At runtime this cast checks only that target is a one-argument function; the
            // parameter and return types are not checked.
            0xa -> (this.target as (Any) -> Any?).invoke(value)
            0xb,0xc -> (this.target as RxCallbackDispatcher).invoke(value)
            0xe -> (this.target as MaybeDelayMapper).invoke(value)
            0x12 -> (this.target as RxCallbackDispatcher).invoke(value)
            0x13 -> (this.target as PresenterCallback).invoke(value)
            0x14 -> (this.target as BankCardBindingPresenterFunction).invoke(value)
            0x15 -> (this.target as BankCardBindingPresenterFunction).invoke(value)
            0x16 -> (this.target as RxCallbackDispatcher).invoke(value)
            0x17 -> (this.target as OrderCancelResultMapper).invoke(value)
            0x18 -> (this.target as OrderCancelResultMapper).invoke(value)
            0x19 -> (this.target as OrderCancelResultMapper).invoke(value)
            0x1a -> (this.target as RxCallbackDispatcher).invoke(value)
            0x1b -> (this.target as CloudTipsPresenterFunction).invoke(value)
            else -> (this.target as RxCallbackDispatcher).invoke(value)
        }
    }

    /**
     * Each branch also casts the target's result to the type expected for that kind. A mismatched
     * result therefore fails here rather than further down the stream. Kind 1 must return a
     * Publisher, as retryWhen requires. Unlisted kinds expect a CompletableToSingleMapper that
     * returns a SingleSource.
     */
    override fun apply(value: Any): Any {
        return (when(this.kind) {
            0x0,0x1 -> (this.target as e0_2).invoke(value) as Publisher<*>
            0x3 -> (this.target as e0_2).invoke(value) as AppClientConfig
            0x5 -> (this.target as (Any) -> Any?).invoke(value) as SyveVia
            0x7,0x6 -> (this.target as ConfigDbFunction).invoke(value) as List<*>
            0x8 -> (this.target as ConfigDbFunction).invoke(value) as ChangeWhitelabelResponse
            0xd -> (this.target as RxCallbackDispatcher).invoke(value) as List<Any>
            else -> (this.target as CompletableToSingleMapper).invoke(value) as SingleSource<*>
        })
    }

    /**
     * Only a non-null String result reaches the presenter; a null result does nothing.
     */
    override fun onActivityResult(result: Any?) {
        target as AppReportFragment
        val string: String? = result as String?
        if (string != null) {
            target.createPresenter().screenshotSelected(string)
        }
    }

    /**
     * Ignores kind; the target must be a ConfigDbFunction whose result is a Boolean.
     */
    override fun test(value: Any): Boolean {
        return (this.target as ConfigDbFunction).invoke(value) as Boolean
    }

    /**
     * Ignores kind and acts as a retry gate on a RetryWithDelay target.
     */
    override fun apply(error: Any, count: Any): Any {
        target as RetryWithDelay
        error as Throwable
        count as Int
        // With retryCount 3, counts 0, 1 and 2 are returned and passed on. Count 3 rethrows the
        // error.
        if (count < target.retryCount) {
            return count
        }
        // Throwing inside the function ends the stream with the original error rather than a
        // wrapped one.
        throw error;
    }


}
