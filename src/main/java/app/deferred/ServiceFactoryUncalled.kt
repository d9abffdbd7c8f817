// ServiceFactory's kinds that no caller in this app builds: kinds 2 (payment-methods profile
// presenter) and 3 (phone confirmation presenter), of another version's screens, merged into it;
// moved here unchanged from ServiceFactory.kt; out of the build (README).
package app.deferred

import androidx.fragment.app.Fragment
import appconfig.AppConfigProvider
import app.auth.session.AuthProvider
import app.bankcard.BankCardProvider
import app.localization.Strings
import app.paymentmethod.PaymentMethodProvider
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileMapper
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileScreen
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationContract
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenter
import phone.PhoneFormat
import ru.mibetec.base.ui.base.CoordinatorProvider
import ru.mibetec.base.ui.base.PresenterProvider

/**
 * Each branch reads the six providers in a fixed order and casts each value to the type its slot
 * expects. The providers must therefore be supplied in that order for the kind, or the first
 * mismatched cast throws ClassCastException before any presenter is built.
 */
internal fun ServiceFactory.uncalledKinds(): Any = when (id) {
        2 -> {
            val fragment = firstProvider.get() as PaymentMethodsProfileFragment
            val strings = secondProvider.get() as Strings
            val bankCardAgent = thirdProvider.get() as BankCardProvider
            val authAgent = fourthProvider.get() as AuthProvider
            val mapper = fifthProvider.get() as PaymentMethodsProfileMapper
            val paymentMethodAgent = sixthProvider.get() as PaymentMethodProvider
            // Walks up the parent fragments, then the activity, looking for the coordinator
            var parentFragment: Fragment? = fragment.parentFragment
            // candidate starts at the direct parent fragment. On each pass it is tested as a
            // provider and then as a screen. When the parent chain runs out, the host activity is
            // tried last.
            var candidate: Any? = parentFragment
            while (true) {
                // A null candidate means no ancestor fragment matched. The activity is the last
                // place looked, and if it is not a PaymentMethodsProfileScreen the lookup throws
                // IllegalStateException instead of building a presenter without its screen.
                if (candidate == null) {
                    candidate = fragment.activity as? PaymentMethodsProfileScreen
                        ?: throw IllegalStateException(
                            "Fragment ${PaymentMethodsProfileFragment::class.java.simpleName}" +
                                " has no parent coordinator of ${PaymentMethodsProfileScreen::class.simpleName}"
                        )
                    break
                }
                // A presenter provider is asked first. The coordinator is used only when the
                // candidate is not a PresenterProvider, or when its presenter is null.
                val provided: Any? = (candidate as? PresenterProvider)?.getPresenter()
                    ?: (candidate as? CoordinatorProvider)?.getCoordinator()
                // What a fragment provides is checked before the fragment itself. A fragment that
                // both is a screen and provides one therefore yields the provided object.
                if (provided is PaymentMethodsProfileScreen) {
                    candidate = provided
                    break
                }
                if (candidate is PaymentMethodsProfileScreen) {
                    break
                }
                // Example: fragment F sits in parent P, which sits in grandparent G. The loop
                // tries P, then G, and then the activity once G's parent comes back null.
                parentFragment = parentFragment?.parentFragment
                candidate = parentFragment
            }
            // Every break leaves a PaymentMethodsProfileScreen in candidate, so this cast matches
            // what the loop found.
            PaymentMethodsProfilePresenter(
                candidate as PaymentMethodsProfileScreen,
                strings,
                bankCardAgent,
                authAgent,
                mapper,
                paymentMethodAgent,
            )
        }
        // Same upward search as kind 2, but it looks for a PhoneConfirmationContract and fails
        // with a message naming PhoneConfirmationFragment.
        3 -> {
            val fragment = firstProvider.get() as PhoneConfirmationFragment
            val strings = secondProvider.get() as Strings
            val authAgent = thirdProvider.get() as AuthProvider
            val phoneFormat = fourthProvider.get() as PhoneFormat
            val appConfigProvider = fifthProvider.get() as AppConfigProvider
            val oneTimePasswordObserver = sixthProvider.get() as OneTimePasswordObservable
            // Walks up the parent fragments, then the activity, looking for the coordinator
            var parentFragment: Fragment? = fragment.parentFragment
            var candidate: Any? = parentFragment
            while (true) {
                if (candidate == null) {
                    candidate = fragment.activity as? PhoneConfirmationContract
                        ?: throw IllegalStateException(
                            "Fragment ${PhoneConfirmationFragment::class.java.simpleName}" +
                                " has no parent coordinator of ${PhoneConfirmationContract::class.simpleName}"
                        )
                    break
                }
                // As in kind 2, a null presenter from a PresenterProvider falls back to that
                // candidate's coordinator, if it is also a CoordinatorProvider.
                val provided: Any? = (candidate as? PresenterProvider)?.getPresenter()
                    ?: (candidate as? CoordinatorProvider)?.getCoordinator()
                if (provided is PhoneConfirmationContract) {
                    candidate = provided
                    break
                }
                if (candidate is PhoneConfirmationContract) {
                    break
                }
                // Climbing stops at the first ancestor that matches. A nearer parent that provides
                // a contract hides any farther one.
                parentFragment = parentFragment?.parentFragment
                candidate = parentFragment
            }
            // Argument order differs from kind 2: strings come first and the found contract
            // second.
            PhoneConfirmationPresenter(
                strings,
                candidate as PhoneConfirmationContract,
                authAgent,
                phoneFormat,
                appConfigProvider,
                oneTimePasswordObserver,
            )
        }
}
