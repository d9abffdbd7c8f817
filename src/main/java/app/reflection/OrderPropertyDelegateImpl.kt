package app.reflection

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import ru.mibetec.model.order.local.OrderDetails

/**
 * Holds the order a details flow shows. Reading it before the first assignment throws.
 */
class OrderPropertyDelegateImpl : ReadWriteProperty<Any?, OrderDetails> {
    private var value: OrderDetails? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): OrderDetails =
        value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: OrderDetails) {
        this.value = value
    }
}
