/*
 * One object implements six callback interfaces over a single untyped target. Only apply and
 * accept branch on kind. The activity-result, foreground, test and subscribe callbacks cast target
 * directly, whatever the kind. Every entry point casts target, and sometimes the argument or
 * result, to the type its branch needs. A mismatched target and kind therefore fails with
 * ClassCastException when the callback runs, not when the object is built. Callers must pair each
 * kind with its target type and register the instance only under the interface that kind serves.
 */
package io.jaldafen.android.presentation.mvp.dialog.view

import android.widget.EditText
import androidx.activity.result.ActivityResultCallback
import app.attribution.AttributionCallback
import app.attribution.RxCallbackDispatcher
import app.compose.cache.ZenreRixFunction
import app.compose.cache.ZenreRixLambda
import appconfig.ConfigDbFunction
import appconfig2.AppServerConfig
import country.CountryOption
import io.jaldafen.android.lib.managers.ForegroundListener
import io.jaldafen.android.presentation.chat.ChatFunctionDispatcher
import io.jaldafen.android.presentation.mvp.list_dialogs.viewmodel.ConversationListHandler
import io.reactivex.ObservableEmitter
import kotlinx.coroutines.sync.b
import ru.mibetec.base.utils.CompletableToSingleMapper
import ru.mibetec.base.utils.EditTextChangeDisposable
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.tips.TipPaymentStatus
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.app_report.report.PresenterCallback
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingPresenterFunction
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationPresenter
import ru.mibetec.client.ui.cancel_order.OrderCancelPresenter
import ru.mibetec.client.ui.cancel_order.OrderCancelResultMapper
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenter
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenterFunction
import com.zenberel.delivery.client.ui.registration.presentation.PresentationLambdaDispatcher

// Shared callback wrapper: `kind` selects which wrapped target handles each call.
class SwitchDispatcher(
    val target: Any,
    val kind: Int
) : ActivityResultCallback<Any>,
    ForegroundListener,
    io.reactivex.functions.Function<Any, Any>,
    io.reactivex.functions.Consumer<Any>,
    io.reactivex.functions.Predicate<Any>,
    io.reactivex.ObservableOnSubscribe<Any> {

    /**
     * Ignores kind. The target must be a DialogFragment and the result a CountryOption, which goes
     * to the fragment's static country-selection handler.
     */
    override fun onActivityResult(result: Any) {
        val dialogFragment = target as DialogFragment
        DialogFragment.onCountrySelected(dialogFragment, result as CountryOption)
    }

    /**
     * Ignores kind and passes the foreground flag as the loading state of a
     * ConversationListHandler target.
     */
    override fun onForegroundChanged(z: Boolean) {
        val conversationListHandler = target as ConversationListHandler
        ConversationListHandler.setLoading(conversationListHandler, z)
    }

    /**
     * Maps obj through the target and, for kinds 2, 3, 6, 8 and 12, also casts the returned value.
     * For example, kind 8 throws unless its ConfigDbFunction returns a MutableList.
     */
    override fun apply(obj: Any): Any {
        return when (kind) {
            // Kinds 2, 3 and 6 all call a ChatFunctionDispatcher. They differ only in the result
            // type they require: TipPaymentStatus, SingleSource or AppServerConfig.
            2 -> {
                val chatFunctionDispatcher = target as ChatFunctionDispatcher
                chatFunctionDispatcher.invoke(obj) as TipPaymentStatus
            }

            3 -> {
                val chatFunctionDispatcher2 = target as ChatFunctionDispatcher
                chatFunctionDispatcher2.invoke(obj) as io.reactivex.SingleSource<*>
            }

            6 -> {
                val chatFunctionDispatcher4 = target as ChatFunctionDispatcher
                chatFunctionDispatcher4.invoke(obj) as AppServerConfig
            }

            // Kinds 8 and 12 share a ConfigDbFunction target and require a MutableList and a User
            // result respectively.
            8 -> {
                val configDbFunction2 = target as ConfigDbFunction
                configDbFunction2.invoke(obj) as MutableList<*>
            }

            12 -> {
                val configDbFunction4 = target as ConfigDbFunction
                configDbFunction4.invoke(obj) as User
            }

            // Every kind not listed above, including kinds meant for accept, lands in the
            // ZenreRixFunction mapping.
            26 -> OrderCancelPresenter.mapInitialValidateResult(target as OrderCancelResultMapper, obj)
            else -> OrderCancelPresenter.mapToCompletable(target as ZenreRixFunction, obj)
        }
    }

    /**
     * Hands obj to the target chosen by kind and discards whatever the target returns. Kinds 4, 5,
     * 7, 9, 11, 13, 14, 16, 17 and 19 invoke the target directly. Kinds 20 to 25 and 27 go through
     * static presenter helpers.
     */
    override fun accept(obj: Any) {
        when (kind) {
            4 -> {
                val chatFunctionDispatcher = target as ChatFunctionDispatcher
                chatFunctionDispatcher.invoke(obj)
            }

            5 -> {
                val presentationLambdaDispatcher = target as PresentationLambdaDispatcher
                presentationLambdaDispatcher.invoke(obj)
            }

            7 -> {
                val configDbFunction = target as ConfigDbFunction
                configDbFunction.invoke(obj)
            }

            // Same call as kind 7.
            9 -> {
                val configDbFunction2 = target as ConfigDbFunction
                configDbFunction2.invoke(obj)
            }

            // Kinds 11, 16, 22 and 24 all expect a target of type b. Kinds 11 and 16 invoke it
            // directly, while 22 and 24 pass it to presenter helpers.
            11 -> {
                val callback = target as b
                callback.invoke(obj)
            }

            13 -> {
                val zenreRixLambda = target as ZenreRixLambda
                zenreRixLambda.invoke(obj)
            }

            14 -> {
                val attributionCallback = target as AttributionCallback
                attributionCallback.invoke(obj)
            }

            16 -> {
                val callback2 = target as b
                callback2.invoke(obj)
            }

            17 -> {
                val completableToSingleMapper = target as CompletableToSingleMapper
                completableToSingleMapper.invoke(obj)
            }

            19 -> {
                val rxCallbackDispatcher = target as RxCallbackDispatcher
                rxCallbackDispatcher.invoke(obj)
            }

            20 -> {
                val zenreRixLambda2 = target as ZenreRixLambda
                AppReportPresenter.acceptSubmitResult(zenreRixLambda2, obj)
            }

            21 -> {
                val presenterCallback = target as PresenterCallback
                AppReportPresenter.acceptTopicsError(presenterCallback, obj)
            }

            22 -> AppReportSubmitPresenter.invokeFunction(target as b, obj)
            23 -> BankCardBindingFlowPresenter.forwardBackClickResult(
                target as BankCardBindingPresenterFunction,
                obj
            )

            24 -> BankCardBindingExplanationPresenter.invokeBindingCallback(
                target as b,
                obj
            )

            // Kinds 25 and 27 use the same OrderCancelResultMapper target type as apply's kind 26,
            // each through a different OrderCancelPresenter helper.
            25 -> OrderCancelPresenter.invokeValidateOrderCancelCallback(
                target as OrderCancelResultMapper,
                obj
            )

            27 -> OrderCancelPresenter.invokeCancelOrderCallback(
                target as OrderCancelResultMapper,
                obj
            )

            else -> {
                // Any unlisted kind ends here, including kinds that only apply handles, such as 2
                // or 26. Such a kind needs a CloudTipsPresenterFunction target, or the cast
                // throws.
                CloudTipsPresenter.invokeUrlChangeHandler(
                    target as CloudTipsPresenterFunction,
                    obj
                )
            }
        }
    }

    /**
     * Ignores kind. The RxCallbackDispatcher target must return a Boolean, or the cast throws.
     */
    override fun test(obj: Any): Boolean {
        val rxCallbackDispatcher = target as RxCallbackDispatcher
        return rxCallbackDispatcher.invoke(obj) as Boolean
    }

    /**
     * Ignores kind. Each subscription adds a new text-changed listener to the EditText target,
     * built from the emitter and the EditText.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val editText = target as EditText
        editText.addTextChangedListener(EditTextChangeDisposable(emitter, editText))
    }

}
