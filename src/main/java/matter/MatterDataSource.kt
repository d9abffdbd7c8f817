package matter

import app.factories.ConfigRepository
import app.localization.Strings
import ru.mibetec.model.compose_order_info.local.OrderMatter

/** Matter suggestions for the order form: the order matters cached with the compose info, and the strings for the built-in ones. */
class MatterDataSource(
    private val zenreRixInfoProvider: ConfigRepository,
    val strings: Strings,
) {
    val matters: List<OrderMatter>
        get() = zenreRixInfoProvider.getCached().matters.filterIsInstance<OrderMatter>()
}
