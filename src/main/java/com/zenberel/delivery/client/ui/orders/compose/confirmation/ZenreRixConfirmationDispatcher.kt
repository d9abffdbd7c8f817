/*
 * Adapts one target object to RxJava's Consumer, Predicate and Function interfaces and to
 * RefreshListener, so a single class can stand in for many small callbacks. Only accept looks at
 * kind; test, apply and subscribeProfileUpdates each cast target to one fixed type whatever the
 * kind. The casts happen on each call, so a target that does not match the type its kind or method
 * expects fails with ClassCastException at that call, not at construction. subscribeProfileUpdates
 * builds further adapters of its own, using ZenreRixConfirmationPromotionAdapter and
 * ZenreRixConfirmationCallbackAdapter as the error consumers of two profile streams.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import androidx.compose.runtime.snapshots.s_2
import androidx.room.C_2

import profiledata.ProfileRepository
import profiledata.ProfileTransform
import profiledata.ProfileTransformFunction
import profilestore.ProfileDataSource
import refresh.RefreshListener

import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionLocationFunction
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionPresenterFunction
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenter
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderPresenterCallback
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowPresenterCallback
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowPresenterCallback
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationErrorHandler
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.PresenterCallbacks
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowPresenter

import io.reactivex.CompletableSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo

/** Routes each callback to the handler selected by [kind], passing [target] along. */
class ZenreRixConfirmationDispatcher(
    val target: Any,
    val kind: Int,
) : Consumer<Any>,
    Predicate<Any>, Function<Any, Any>,
    RefreshListener {
    /**
     * Kinds 16, 21 and 23 have no branch, so they fall into the else arm along with every kind
     * above 28 and any negative kind. For example, kind 16 reaches
     * DetailRecipientPointMapFlowPresenter.forwardToCallback and needs a PresenterCallback target.
     */
    override fun accept(obj: Any) {
        when (kind) {
            // Kinds 0 to 2 share the PresenterErrorFunction target type and differ only in which
            // ZenreRixConfirmationPresenter helper receives the value.
            0 -> ZenreRixConfirmationPresenter.dispatchToErrorFunction(target as PresenterErrorFunction, obj)
            1 -> ZenreRixConfirmationPresenter.notifyErrorFunction(target as PresenterErrorFunction, obj)
            2 -> ZenreRixConfirmationPresenter.passToErrorFunction(target as PresenterErrorFunction, obj)
            3 -> ComposeBuyoutOrderWebPresenter.deliverToCallback(target as PresenterCallback, obj)
            4 -> ComposeBuyoutOrderWebPresenter.dispatchToCallback(target as PresenterCallback, obj)
            // Kinds 5 to 10 all go to AddressSelectionPresenter, but their targets differ. Kind 5
            // expects a location function, kind 6 a PresenterCallback and kinds 7 to 10 a
            // presenter function, so neighbouring numbers are not interchangeable.
            5 -> AddressSelectionPresenter.forwardToLocationFunction(target as AddressSelectionLocationFunction, obj)
            6 -> AddressSelectionPresenter.forwardToCallback(target as PresenterCallback, obj)
            7 -> AddressSelectionPresenter.relayToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            8 -> AddressSelectionPresenter.emitToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            9 -> AddressSelectionPresenter.sendToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            10 -> AddressSelectionPresenter.reportToPresenterFunction(target as AddressSelectionPresenterFunction, obj)
            11 -> DetailOrderPresenter.deliverToPresenterCallback(target as DetailOrderPresenterCallback, obj)
            12 -> DetailOrderPresenter.dispatchToPresenterCallback(target as DetailOrderPresenterCallback, obj)
            13 -> FullscreenDetailOrderFlowPresenter.forwardToCallback(target as PresenterCallback, obj)
            14 -> DetailOrderFlowPresenter.deliverToFlowCallback(target as DetailOrderFlowPresenterCallback, obj)
            15 -> DetailOrderFlowPresenter.deliverToCallback(target as PresenterCallback, obj)
            17 -> DetailOrderMapFlowPresenter.dispatchToMapFlowCallback(target as DetailOrderMapFlowPresenterCallback, obj)
            18 -> DetailOrderMapFlowPresenter.notifyMapFlowCallback(target as DetailOrderMapFlowPresenterCallback, obj)
            19 -> DetailOrderMapFlowPresenter.dispatchToCallback(target as PresenterCallback, obj)
            20 -> PaymentMethodsProfilePresenter.forwardToHandler(target as s_2, obj)
            // Kinds 22, 24 and 25 call the target's own invoke instead of a presenter helper.
            22 -> (target as PhoneNumberValidationErrorHandler).invoke(obj)
            // The same number means a different target type in each adapter class. Kind 24 here
            // takes a PresenterCallback, while ZenreRixConfirmationCallbackAdapter kind 24 takes a
            // PhoneNumberValidationErrorHandler.
            24 -> (target as PresenterCallback).invoke(obj)
            25 -> (target as C_2).invoke(obj)
            26 -> DetailRecipientPointPresenter.forwardToCallback(target as PresenterCallback, obj)
            27 -> DetailRecipientPointFlowPresenter.dispatchToCallbacks(target as PresenterCallbacks, obj)
            28 -> DetailRecipientPointFlowPresenter.forwardToCallback(target as PresenterCallback, obj)
            else -> DetailRecipientPointMapFlowPresenter.forwardToCallback(target as PresenterCallback, obj)
        }
    }

    /**
     * Ignores kind, so every dispatcher used as a Predicate must wrap a PresenterCallback, and the
     * true or false answer comes from the map-flow presenter's helper.
     */
    override fun test(obj: Any): Boolean = DetailOrderMapFlowPresenter.testWithCallback(target as PresenterCallback, obj)

    /**
     * Also ignores kind. Whatever the handler's invoke returns is cast to CompletableSource, so a
     * handler returning any other type fails here with ClassCastException.
     */
    override fun apply(obj: Any): Any = (target as PhoneNumberValidationErrorHandler).invoke(obj) as CompletableSource

    /**
     * Runs as the RefreshListener callback and needs a ProfileFragment target whatever the kind.
     * Each call starts a new pair of subscriptions, so repeated refreshes add further
     * subscriptions to the same disposables container.
     */
    override fun subscribeProfileUpdates() {
        val fragment = target as ProfileFragment
        val presenter = fragment.obtainPresenter()
        // Both subscriptions join the presenter's disposables, so disposing that container cancels
        // both. In each subscribe the second argument is the error consumer.
        // ZenreRixConfirmationPromotionAdapter kind 23 and
        // ZenreRixConfirmationCallbackAdapter kind 26 both invoke their PresenterCallback
        // directly, so changing either number reroutes the error.
        val disposables = presenter.disposables
        (presenter.profileDataSource as ProfileDataSource).profileUpdater
            .update()
            .map(ProfileTransformFunction(ProfileTransform(28), 20))
            .subscribe(
                cloud.galvenor.mobile_sdk.inapp.presentation.view.d_2(PresenterCallback(19), 26),
                ZenreRixConfirmationPromotionAdapter(PresenterCallback(22), 23),
            ).addTo(disposables)
        (presenter.detailedProfileSource as ProfileRepository)
            .loadProfile()
            .subscribe(
                cloud.galvenor.mobile_sdk.inapp.presentation.view.d_2(PresenterCallback(23), 27),
                ZenreRixConfirmationCallbackAdapter(PresenterCallback(24), 26),
            ).addTo(disposables)
    }
}
