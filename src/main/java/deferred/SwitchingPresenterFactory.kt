package deferred

import androidx.fragment.app.Fragment
import app.di.ServiceFactory
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfilePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationPresenter
import dagger.internal.Factory
import javax.inject.Provider
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.BasePresenterFragment

/**
 * Builds the presenter of one fragment screen; kind picks the screen (2: payment methods profile,
 * 3: phone confirmation). The providers are resolved on each get() and handed to the presenter by
 * type, so their order in the call does not matter. The module argument is not used.
 */
class SwitchingPresenterFactory(
    @Suppress("UNUSED_PARAMETER") module: Any,
    private val fragmentProvider: ServiceFactory,
    private vararg val rest: Any,
) : Factory<Any> {
    private val kind: Int = rest.last() as Int
    private val providers: List<Provider<*>> = rest.dropLast(1).map { it as Provider<*> }

    override fun get(): Any {
        val values = providers.map { it.get() }
        val fragment = fragmentProvider.get() as Fragment
        return when (kind) {
            2 -> {
                fragment as PaymentMethodsProfileFragment
                PaymentMethodsProfilePresenter(
                    findCoordinator(fragment), pick(values), pick(values), pick(values), pick(values), pick(values)
                )
            }
            else -> {
                fragment as PhoneConfirmationFragment
                PhoneConfirmationPresenter(
                    pick(values), findCoordinator(fragment), pick(values), pick(values), pick(values), pick(values)
                )
            }
        }
    }

    private inline fun <reified T> pick(values: List<Any?>): T =
        values.firstOrNull { it is T } as? T
            ?: throw IllegalStateException("No ${T::class.java.simpleName} among the providers of kind $kind")

    /**
     * Walks up the parent fragments, checking each one's presenter before the fragment itself,
     * then falls back to the activity.
     */
    private inline fun <reified T> findCoordinator(fragment: Fragment): T {
        var parent: Fragment? = fragment.parentFragment
        while (parent != null) {
            val owned = (parent as? BasePresenterFragment<*>)?.createPresenter()
                ?: (parent as? BaseFlowDialogFragment<*>)?.createPresenter()
            if (owned is T) return owned
            if (parent is T) return parent
            parent = parent.parentFragment
        }
        return fragment.activity as? T
            ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${T::class.java.simpleName}")
    }
}
