package orderitems

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The orders page's has-debt-orders flag, false until the first value arrives. Setting it only
 * stores it; the page reads it when it rebuilds its list.
 */
class HasDebtOrdersProperty(owner: Any) : ReadWriteProperty<Any?, Boolean> {
    private var hasDebtOrders = false

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = hasDebtOrders

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        hasDebtOrders = value
    }
}
