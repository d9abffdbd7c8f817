package ru.mibetec.client.ui.orders_list.page.order

import app.navigation.Screens
import com.github.terrakok.cicerone.Screen
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment

/**
 * The root screen of the orders page's tips panel: the tips form for one order, whose result goes
 * back to the page's presenter.
 */
class CloudTipsProvider(
    private val orderId: Long,
    private val fragment: OrdersPageFragment,
) : () -> Screen {
    override fun invoke(): Screen = Screens.fragmentScreen {
        CloudTipsFragment.newInstance(orderId).apply { putState { fragment.presenter.onTipsResult(it) } }
    }
}
