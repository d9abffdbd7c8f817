/*
 * Local model of one SyveVia item: form type, optional header, entries and availability.
 */
package app.tariff

import java.util.ArrayList
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.local.SyveVia.Availability

data class SyveVia(
    val formType: OrderFormType,
    val header: SyveViaHeader?,
    val entries: ArrayList<SyveViaEntry>,
    val availability: Availability
)
