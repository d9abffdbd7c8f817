/*
 * Serves the order details flow and the order messages contract from one object that holds no
 * fields. Each screen method wraps a fragment constructor in FragmentScreenImpl, so a new fragment
 * is built each time that lambda runs. Any arguments go into a Bundle under a key that the
 * fragment reads back.
 */
package orderflow

import android.os.Bundle
import app.nav.Named
import app.navigation.FragmentScreenImpl
import app.webview.WebViewFragment
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorFragment
import com.zenberel.delivery.client.ui.orders.details.flow.ScreenFactory
import com.zenberel.delivery.client.ui.orders.details.legend.DetailOrderLegendFragment
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesContract
import com.zenberel.delivery.client.ui.orders.details.messages.OrderScreenFactory
import com.zenberel.delivery.client.ui.orders.details.map.DetailOrderMapFlowFragment
import dagger.internal.Provider

/**
 * Hands the order details flow its screens. A finished order opens the fullscreen details, any
 * other order the map with its details panel.
 */
class ScreenFactoryProvider : Provider<ScreenFactory>, ScreenFactory, OrderMessagesContract {
    /**
     * Returns this same instance, so every injection point gets the one object that also
     * implements both screen interfaces.
     */
    override fun get(): ScreenFactory = this

    override fun OrderTechnicalScreenFactory(orderId: Long): Named =
        FragmentScreenImpl { FullscreenDetailOrderFlowFragment() }

    override fun NoteListFactory(orderId: Long): Named = FragmentScreenImpl { DetailOrderMapFlowFragment() }

    /** The error fragment reads the error back from its ordinal. */
    override fun RestoreOrderErrorFragmentFactory(error: DetailOrderError): Named = FragmentScreenImpl {
        // A saved Bundle holds only the number, so reordering the constants of DetailOrderError
        // changes which error a restored fragment shows.
        DetailOrderErrorFragment().apply { arguments = Bundle().apply { putInt("error", error.ordinal) } }
    }

    override fun PaymentInstructionScreen(url: String): Named = FragmentScreenImpl {
        // The url is stored under the fragment's own public key constant, so the writer and the
        // reader cannot drift apart.
        WebViewFragment().apply { arguments = Bundle().apply { putString(WebViewFragment.FRAGMENT_ARGUMENT_URL, url) } }
    }

    override fun NotePaymentFragmentFactory(orderId: Long): Named =
        TODO("the program holds no payment status screen")

    /**
     * The legend gets an empty Bundle: its arguments are non-null but carry no keys.
     */
    override fun DetailOrderLegendFragmentFactory(): Named =
        FragmentScreenImpl { DetailOrderLegendFragment().apply { arguments = Bundle() } }

    /** Kind 1 of OrderScreenFactory is the order's notifications. */
    override fun createOrderNotificationsScreen(orderId: Long): Named = OrderScreenFactory(orderId, 1)
}
