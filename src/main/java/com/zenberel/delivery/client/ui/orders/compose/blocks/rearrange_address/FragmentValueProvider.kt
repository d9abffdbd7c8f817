/*
 * Runs one of 29 fixed actions against a single owner object, chosen by an integer index, and
 * returns the result as Any?. Most indexes cast the owner to a specific fragment or activity and
 * fetch its presenter through presenterProvider. The other indexes read an intent extra or a
 * fragment argument, start a logout, build a Paint, read a string, bind a view, move a cursor, or
 * look up a sibling view. Nothing is cached between calls, so each invoke runs its branch again.
 * The caller must pair each index with an owner of the type that branch expects.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import android.graphics.Paint
import android.os.Parcelable
import android.text.Selection
import android.view.View
import android.view.ViewGroup
import app.auth.session.AuthRepository
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpacePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitlePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitlePresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightPresenter
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebFragment
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenter
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowPresenter
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendPresenter
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenter
import com.zenberel.delivery.client.ui.splash.SplashActivity
import com.zenberel.delivery.client.ui.splash.SplashPresenter
import com.zenberel.delivery.client.ui.test_utils.api_url.ApiUrlFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValuePresenter
import com.zenberel.delivery.client.ui.utils.DropdownView
import com.zenberel.delivery.client.ui.utils.FadeBehaviorTransmitter
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText
import app.binding.DropdownViewBinding
import io.reactivex.rxkotlin.addTo
import kotlin.reflect.KCallable
import app.marker.map.MarkerBitmapFactory
import app.permissions.PermissionsFragment
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.model.compose_order.local.AddressSelectionParameters

/** Lazily supplies a value taken from [owner]; [index] selects which one. */
class FragmentValueProvider(val owner: Any, val index: Int) :
    kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each call re-evaluates the chosen branch, so presenter branches call presenterProvider.get()
     * again every time; whether that yields the same presenter depends on the provider, not on
     * this method.
     */
    override fun invoke(): Any? {
        // Every index is tied to one owner type, and a mismatched owner throws ClassCastException
        // at the cast before any work starts. Any index other than 0 to 28, including negatives
        // and 29, falls to the else branch, which treats the owner as PermissionsFragment and
        // throws IllegalStateException when the "permissionsToRequest" argument is missing.
        return when (index) {
            // Presenter branches cast the provider's result to the concrete presenter type, so a
            // provider that returns another type fails here rather than later in a caller.
            0 -> (owner as ZenreRixRearrangeAddressFragment).presenterProvider.get() as ZenreRixRearrangeAddressPresenter
            1 -> (owner as ZenreRixRouteOptimizationFragment).presenterProvider.get() as ZenreRixRouteOptimizationPresenter
            2 -> (owner as ZenreRixSameDayWeightFragment).presenterProvider.get() as ZenreRixSameDayWeightPresenter
            3 -> (owner as ZenreRixSpaceFragment).presenterProvider.get() as ZenreRixSpacePresenter
            4 -> (owner as ZenreRixSubtitleFragment).presenterProvider.get() as ZenreRixSubtitlePresenter
            5 -> (owner as ZenreRixSwitchFragment).presenterProvider.get() as ZenreRixSwitchPresenter
            6 -> (owner as ZenreRixTitleFragment).presenterProvider.get() as ZenreRixTitlePresenter
            7 -> (owner as ZenreRixTransportAndWeightFragment).presenterProvider.get() as ZenreRixTransportAndWeightPresenter
            8 -> (owner as ZenreRixWeightFragment).presenterProvider.get() as ZenreRixWeightPresenter
            9 -> (owner as ComposeBuyoutOrderWebFragment).presenterProvider.get() as ComposeBuyoutOrderWebPresenter
            // The !! throws NullPointerException if the activity's intent carries no "parameters"
            // extra, and the following cast fails if the extra is a different Parcelable.
            10 -> (owner as AddressSelectionActivity).intent.getParcelableExtra<Parcelable>("parameters")!! as AddressSelectionParameters
            11 -> (owner as FullscreenDetailOrderFlowFragment).presenterProvider.get() as FullscreenDetailOrderFlowPresenter
            12 -> (owner as PaymentMethodsProfileFlowFragment).presenterProvider.get() as PaymentMethodsProfileFlowPresenter
            13 -> {
                val presenter = (owner as ProfileFragment).presenter
                // The cast requires the presenter to hold an AuthRepository as its contract,
                // because chainLogout is called on that type.
                val authRepository = presenter.authProviderContract as AuthRepository
                // The session is completed only after api.logout() emits a response. The subscription
                // joins presenter.disposables, so it is disposed together with the presenter. Both
                // subscribe callbacks are empty, so neither outcome is reported back through this
                // call.
                authRepository.chainLogout()
                    .subscribe({ }, { })
                    .addTo(presenter.disposables)
                // The branch yields Unit, so the caller receives no logout result and only starts
                // the chain.
                Unit
            }
            14 -> (owner as FullscreenDetailRecipientPointFlowFragment).presenterProvider.get() as FullscreenDetailRecipientPointFlowPresenter
            15 -> (owner as DetailRecipientPointLegendFragment).presenterProvider.get() as DetailRecipientPointLegendPresenter
            16 -> {
                val factory = owner as MarkerBitmapFactory
                Paint().apply {
                    // Text size scales with the factory's density: a density of 2.0 gives 32 and a
                    // density of 1.0 gives 16.
                    textSize = 16 * factory.density
                    textScaleX = 1.0f
                    color = -1
                }
            }
            // Whatever isSurveyEnabled returns is passed through unchanged as Any?.
            17 -> (owner as RegistrationFlowPresenter).isSurveyEnabled()
            18 -> (owner as NameFragment).presenterProvider.get() as NamePresenter
            19 -> (owner as PasswordFragment).presenterProvider.get() as PasswordPresenter
            20 -> (owner as PhoneConfirmationFragment).presenterProvider.get() as PhoneConfirmationPresenter
            21 -> (owner as SplashActivity).presenterProvider.get() as SplashPresenter
            // Returns the base URL currently held by the fragment's testUtilsProvider, read at the
            // moment of the call.
            22 -> (owner as ApiUrlFragment).testUtilsProvider.baseUrl
            // The concatenation uses the event's toString, so the message shows whatever text that
            // method produces after the "Dismissed " prefix.
            23 -> "Dismissed " + (owner as SnackbarDismissEvent)
            // For a callable reference such as ::load, this returns the plain name "load", without
            // its class or parameters.
            24 -> (owner as KCallable<*>).name
            25 -> (owner as OverrideValueFragment).presenterProvider.get() as OverrideValuePresenter
            // Binds the existing DropdownView rather than inflating a new one, and returns the
            // resulting binding.
            26 -> DropdownViewBinding.bind(owner as DropdownView)
            // A single-index setSelection collapses the selection to a cursor at the end of the
            // text, so for "abc" with length 3 the cursor lands after "c". The second
            // getEditableText call needs no cast because the earlier cast smart-casts owner. The
            // branch returns Unit.
            27 -> Selection.setSelection(
                (owner as FocusAwareEditText).getEditableText(),
                owner.getEditableText().length
            )

            28 -> {
                // The lookup runs in the transmitter's parent, so targetId can name a sibling
                // view. A transmitter with no parent fails the ViewGroup cast, and an id not found
                // in that subtree yields null.
                val transmitter = owner as FadeBehaviorTransmitter
                (transmitter.parent as ViewGroup).findViewById<View>(transmitter.targetId)
            }
            else -> (owner as PermissionsFragment).requireArguments().getStringArrayList("permissionsToRequest")
                ?: throw IllegalStateException("No permissions parameter")
        }
    }
}
