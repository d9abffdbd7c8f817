package app.callbacks

import app.util2.toOrderModel
import app.tariff.NetworkBoundResource
import ru.mibetec.model.tariff_details.local.SyveVia
import app.tariff.SyveViaAvailabilityLookup
import app.tariff.SyveViaEntry
import app.tariff.SyveViaHeader
import app.tariff2.SyveViaResponse
import app.dto3.ConfigDto
import com.google.gson.Gson
import com.zenberel.delivery.client.R
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.snackbar.SnackbarDisplayTime
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * Lazy values picked by [kind]: 19, 20 and 22 are the bundled fallbacks of a
 * [NetworkBoundResource] (tariff details, server config, vehicle types), read from res/raw; 27 is
 * a snackbar's display time in ms.
 */
class AnimationEndAction(private val owner: Any, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            19 -> {
                val resource = owner as NetworkBoundResource
                val json = resource.resources.readRawResource(R.raw.tariff_details)
                val response = Gson().fromJson(json, SyveViaResponse::class.java)
                // Form types this version does not know are left out, as saveToCache does.
                response.syveVia.mapNotNull { dto ->
                    OrderFormType.fromId(dto.formType)?.let { formType ->
                        SyveVia(
                            formType,
                            SyveViaHeader(dto.header),
                            ArrayList(dto.entries.map { SyveViaEntry(it) }),
                            SyveViaAvailabilityLookup.findAvailabilityById(dto.availability)!!
                        )
                    }
                }
            }
            20 -> {
                val resource = owner as NetworkBoundResource
                val json = resource.resources.readRawResource(R.raw.server_config)
                val config = (resource.storage as Gson).fromJson(json, ConfigDto::class.java)!!
                toOrderModel(config)
            }
            // No vehicle types are bundled with the app.
            22 -> emptyList<VehicleType>()
            else -> SnackbarDisplayTime(owner)()
        }
    }
}
