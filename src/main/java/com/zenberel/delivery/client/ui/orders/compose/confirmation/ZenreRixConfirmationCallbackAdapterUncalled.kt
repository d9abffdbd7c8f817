// ZenreRixConfirmationCallbackAdapter's kinds that no caller in this app builds: other-version presenter callbacks
// (confirmation, buyout web, address selection, order details and map, payment methods, recipient point) R8 merged into it;
// moved here unchanged from ZenreRixConfirmationCallbackAdapter.kt; out of the build (README)
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import androidx.room.C_2
import app.actions.ActionDispatcher
import app.compose.cache.ComposeRequestFunction
import app.navigation.IntentCreator
import ad.ConfirmationStep
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebCallback
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFunction
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenterCallback
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenterCallback
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenterCallback
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileCallback
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.PresenterCallbacks
import io.reactivex.CompletableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Forwards each call to a static method on a presenter class, chosen by kind. Each branch casts
 * target to the type that method takes and passes the call's argument along unchanged. kind and
 * target are fixed at construction, so an instance takes the same branch on every call. A target
 * whose type does not match its kind's cast throws ClassCastException on the first call.
 */
internal abstract class ZenreRixConfirmationCallbackAdapterUncalled(
    val target: Any,
    val kind: Int,
) : Consumer<Any>,
    Function<Any, Any>, IntentCreator,
    CompletableOnSubscribe {
    /**
     * Kinds with no branch of their own land in the else branch and need a PresenterCallbacks
     * target. These are 3, 10, 15, 23 to 26, anything above 28 and anything below 0. For example,
     * apply casts a kind 3 target to ConfirmationStep, so that same object throws in accept unless
     * it is also a PresenterCallbacks.
     */
    override fun accept(obj: Any) {
        when (kind) {
            0 -> ZenreRixConfirmationPresenter.forwardToHandler(target as com.posthog.internal.f_2, obj)
            // Kinds 1 and 2 cast to the same PresenterErrorFunction type but call different
            // statics. Mixing the two up fails no cast; it just runs the other forwarding method.
            1 -> ZenreRixConfirmationPresenter.forwardToErrorFunction(target as PresenterErrorFunction, obj)
            2 -> ZenreRixConfirmationPresenter.deliverToErrorFunction(target as PresenterErrorFunction, obj)
            4 -> ComposeBuyoutOrderWebPresenter.forwardToComposeRequestFunction(target as ComposeRequestFunction, obj)
            5 -> ComposeBuyoutOrderWebPresenter.forwardToCallback(target as PresenterCallback, obj)
            6 -> ComposeBuyoutOrderWebPresenter.forwardToBuyoutCallback(target as ComposeBuyoutOrderWebCallback, obj)
            // Kinds 7, 8, 9, 11 and 12 all take an AddressSelectionPresenterFunction and differ
            // only in the static they call. Kind 10 has no branch and falls to else.
            7 -> AddressSelectionPresenter.forwardToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            8 -> AddressSelectionPresenter.deliverToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            9 -> AddressSelectionPresenter.dispatchToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            11 -> AddressSelectionPresenter.notifyPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            12 -> AddressSelectionPresenter.passToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            13 -> DetailOrderPresenter.forwardToPresenterCallback(target as DetailOrderPresenterCallback, obj)
            // Kinds 14 and 27 both cast to C_2 but reach statics on two different presenter
            // classes.
            14 -> FullscreenDetailOrderFlowPresenter.forwardToHandler(target as C_2, obj)
            // PresenterCallback is the target type for kinds 5, 16, 20 and 21, and each of them is
            // routed to a different static.
            16 -> DetailOrderFlowPresenter.forwardToCallback(target as PresenterCallback, obj)
            17 -> DetailOrderFlowPresenter.forwardToFlowCallback(target as DetailOrderFlowPresenterCallback, obj)
            // Kinds 18 and 19 likewise share DetailOrderMapFlowPresenterCallback and differ only
            // in the static called.
            18 -> DetailOrderMapFlowPresenter.forwardToMapFlowCallback(target as DetailOrderMapFlowPresenterCallback, obj)
            19 -> DetailOrderMapFlowPresenter.deliverToMapFlowCallback(target as DetailOrderMapFlowPresenterCallback, obj)
            20 -> DetailOrderMapFlowPresenter.forwardToCallback(target as PresenterCallback, obj)
            21 -> DetailOrderMapFlowPresenter.deliverToCallback(target as PresenterCallback, obj)
            22 -> PaymentMethodsProfilePresenter.forwardToProfileCallback(target as PaymentMethodsProfileCallback, obj)
            27 -> DetailRecipientPointPresenter.forwardToHandler(target as C_2, obj)
            // Kind 28 and the else branch both take PresenterCallbacks. Only 28 reaches
            // forwardToCallbacks; every unlisted kind reaches deliverToCallbacks.
            28 -> DetailRecipientPointFlowPresenter.forwardToCallbacks(target as PresenterCallbacks, obj)
            else -> DetailRecipientPointFlowPresenter.deliverToCallbacks(target as PresenterCallbacks, obj)
        }
    }

    /**
     * Only kind 3 has its own mapping; every other kind, including the ones meant for accept,
     * reaches the ActionDispatcher branch.
     */
    override fun apply(obj: Any): Any =
        when (kind) {
            // obj must be a Throwable here; any other value throws ClassCastException.
            3 -> ZenreRixConfirmationPresenter.mapConfirmationStepError(target as ConfirmationStep, obj as Throwable)
            else -> AddressSelectionPresenter.mapWithActionDispatcher(target as ActionDispatcher, obj)
        }
}
