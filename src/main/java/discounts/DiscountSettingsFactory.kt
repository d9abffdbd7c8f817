package discounts

import app.errors.GlobalErrorHandler
import dagger.internal.Factory
import ru.mibetec.model.compose_order.local.FormStateSaver

/**
 * Dagger's factory of two module-free bindings, fixed to one kind: 0 the order form's state saver,
 * any other the app-wide API error handler. get() builds a new object on every call.
 */
class DiscountSettingsFactory(module: Any, private val kind: Int) : Factory<Any> {

    override fun get(): Any = if (kind == 0) FormStateSaver() else GlobalErrorHandler()
}
