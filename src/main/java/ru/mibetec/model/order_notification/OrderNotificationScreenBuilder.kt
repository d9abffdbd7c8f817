/*
 * A parcelable screen description that carries an order id and creates the order notification
 * fragment for it when a fragment is needed.
 */
package ru.mibetec.model.order_notification

import kotlinx.parcelize.Parcelize

import ru.mibetec.base.ui.base.ScreenBuilder

import com.github.terrakok.cicerone.androidx.FragmentScreen as FragmentCreators

@Parcelize
class OrderNotificationScreenBuilder(private val orderId: Long) : ScreenBuilder {

  override fun getFragmentCreators(): FragmentCreators =
          FragmentCreators.invoke { OrderNotificationFragment.newInstance(orderId) }
}
