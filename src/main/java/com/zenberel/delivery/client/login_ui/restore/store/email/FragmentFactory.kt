/*
 * Builds the fragment for one of five screens from a single navigation screen object. Each
 * constructor records which screen it is in kind and keeps its one argument, and createFragment
 * switches on kind, casts the argument back and hands it to a new fragment, either through a
 * setter or an arguments bundle. Kind values do not follow constructor order: CallerType is 2 and
 * OrderPageType is 4, and 4 is reached through the else branch.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.zenberel.delivery.client.login_ui.store.LoginStoreFunction
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorFragment
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import app.navigation.FragmentScreen

class ScreenFragmentFactory : FragmentScreen {
    /**
     * Screen selector: 0 email prompt, 1 order error, 2 notification permission, 3 recipient point
     * error, 4 orders list.
     */
    val kind: Int
    /**
     * Its runtime type is set by the same constructor that set kind, which is what lets each cast
     * in createFragment hold.
     */
    val argument: Any

    constructor(onEmailSelected: LoginStoreFunction) {
        kind = 0
        argument = onEmailSelected
    }

    constructor(error: DetailOrderError) {
        kind = 1
        argument = error
    }

    constructor(error: DetailRecipientPointError) {
        kind = 3
        argument = error
    }

    constructor(initialPageType: OrderPageType) {
        kind = 4
        argument = initialPageType
    }

    constructor(type: CallerType) {
        kind = 2
        argument = type
    }

    override fun createFragment(factory: FragmentFactory): Fragment {
        when (kind) {
            0 -> {
                val onEmailSelected = argument as LoginStoreFunction
                val fragment = EmailPromptFragment()
                // The callback goes onto the fragment instance through a setter rather than into
                // the arguments bundle.
                fragment.setEmailSelectedCallback(onEmailSelected)
                return fragment
            }
            1 -> {
                val error = argument as DetailOrderError
                val fragment = DetailOrderErrorFragment()
                val bundle = Bundle()
                // Only the enum position is stored, so the third DetailOrderError constant is
                // saved as 2; reordering the constants changes what a saved value means.
                bundle.putInt("error", error.ordinal)
                fragment.arguments = bundle
                return fragment
            }
            2 -> {
                val type = argument as CallerType
                val fragment = NotificationPermissionFragment()
                // Same ordinal scheme as the error screens, under the key "args.caller_type".
                fragment.arguments = bundleOf("args.caller_type" to type.ordinal)
                return fragment
            }
            3 -> {
                val error = argument as DetailRecipientPointError
                val fragment = DetailRecipientPointErrorFragment()
                val bundle = Bundle()
                bundle.putInt("error", error.ordinal)
                fragment.arguments = bundle
                return fragment
            }
            else -> {
                val initialPageType = argument as OrderPageType
                val fragment = OrdersListFragment()
                val bundle = Bundle()
                // Here the whole value is stored rather than an ordinal, which requires
                // OrderPageType to be Serializable.
                bundle.putSerializable("ARGUMENT_INITIAL_PAGE_TYPE", initialPageType)
                fragment.arguments = bundle
                return fragment
            }
        }
    }

    /**
     * The class name is the key for every instance, so all five screens share one key whatever
     * their kind.
     */
    override val screenKey: String
        get() = javaClass.name

    override val shouldReplace: Boolean
        get() = true
}
