package testing

import android.content.Intent
import android.view.View
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixSession
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Opens the order form from [main] as MainActivity.navigateToCreateOrder does, fills in two addresses, the cargo and
 * its weight, and places the order from its confirmation; gives the intent of the [next] screen that the placed
 * order starts.
 */
fun AppStart.placeOrderFromForm(main: MainActivity, next: Class<*>): Intent {
    val form = openOrderForm(main)
    val root = form.supportFragmentManager.fragments.filterIsInstance<ZenreRixRootFragment>().single()
    ReflectionHelpers.getField<ZenreRixSession>(root.presenter, "formReferenceHolder").getForm().apply {
        changeAddress(0, "Lenina 1", null)
        changeMatter("Documents")
        changeTotalWeight(3, true)
        changeAddress(1, "Pushkina 2", null)
    }
    idle(2000)
    tap(form, form.findViewById<View>(R.id.submit_button)!!)
    idle(4000) { form.findViewById<View>(R.id.create_order_button) != null }
    tap(form, form.findViewById<View>(R.id.create_order_button)!!)
    var started: Intent? = null
    idle(4000) {
        started = started ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == next.name }
        started != null
    }
    return checkNotNull(started) { "The placed order opened no ${next.simpleName}" }
}

/** Opens the order form from [main] as MainActivity.navigateToCreateOrder does, and lets it load. */
fun AppStart.openOrderForm(main: MainActivity): ZenreRixActivity {
    main.navigateToCreateOrder(null)
    val form = Robolectric.buildActivity(ZenreRixActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
    idle(4000)
    return form
}
