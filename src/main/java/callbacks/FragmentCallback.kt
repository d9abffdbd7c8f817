package callbacks

import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment
import ru.mibetec.client.model.shared.PaymentType

/**
 * The payment-method tap of [PaymentMethodsFragment]'s list, as PaymentMethodsLazyValue's adapter
 * (kind 6) hands it on: the fragment's presenter picks the method.
 */
class FragmentCallback(val fragment: PaymentMethodsFragment, val kind: Int) : (PaymentType, Int?) -> Unit {
    override fun invoke(paymentType: PaymentType, bankCardId: Int?) {
        fragment.presenter.paymentMethodClick(paymentType, bankCardId)
    }
}
