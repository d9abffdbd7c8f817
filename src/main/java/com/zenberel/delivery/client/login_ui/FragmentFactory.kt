package com.zenberel.delivery.client.login_ui

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowFragment
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.unauthorized.UnauthorizedProfileFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapFlowFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment
import ru.mibetec.ui.debtorders.DebtOrdersFragment

/**
 * Screen that creates one of several fragments, chosen by [screenId]; any unknown id gives the debt orders screen.
 */
class FragmentFactory(val screenId: Int) : FragmentScreen {
    /**
     * Only id 4 gets its own name, "paymentMethods"; every other id falls back to the class name.
     */
    override val screenKey: String
        get() = when (screenId) {
            4 -> "paymentMethods"
            else -> javaClass.name
        }

    override val shouldReplace: Boolean get() = true

    /**
     * Ids 0 to 18 each map to one fixed fragment. Any other id, including negative ones, opens the
     * debt orders screen, so a mistyped id fails silently. Renumbering changes what existing
     * callers open.
     */
    override fun createFragment(factory: androidx.fragment.app.FragmentFactory): Fragment = when (screenId) {
        0 -> LoginFragment()
        1 -> PhonePromptFragment()
        2 -> FullscreenDetailOrderFlowFragment()
        3 -> DetailOrderMapFlowFragment()
        // This id must stay in step with the screenKey branch above, or the payment methods
        // screen loses its custom name.
        4 -> PaymentMethodsProfileFlowFragment()
        5 -> ProfileFragment()
        6 -> UnauthorizedProfileFragment()
        7 -> FullscreenDetailRecipientPointFlowFragment()
        8 -> DetailRecipientPointMapFlowFragment()
        9 -> NameFragment()
        10 -> PasswordFragment()
        11 -> PhoneConfirmationFragment()
        12, 13, 14, 15 -> ProfileFlowScreens(screenId).createFragment(factory)
        16 -> UnauthorizedOrdersFragment()
        17 -> TopUpAmountFragment()
        18 -> TopUpEmailFragment()
        else -> DebtOrdersFragment()
    }
}
