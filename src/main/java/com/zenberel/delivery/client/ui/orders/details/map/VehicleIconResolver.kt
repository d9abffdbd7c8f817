/*
 * Maps a vehicle type id to a drawable by finding that type's tags in the vehicle types source;
 * later tag checks override earlier ones.
 */
package com.zenberel.delivery.client.ui.orders.details.map

import com.zenberel.delivery.client.R
import app.localization.Strings
import ru.mibetec.model.vehicle_type.local.VehicleTag
import vehicletypes.VehicleTypesSource as VehicleTypesProvider
import vehicletypes.VehicleTypesSource as VehicleTypesRepository

class VehicleIconResolver(private val vehicleTypesProvider: VehicleTypesProvider, val strings: Strings) {

    /**
     * A null id, or an id that findById does not resolve, gives an empty tag set and so the
     * courier icon.
     */
    fun getVehicleIcon(vehicleTypeId: Long?): Int {
        val vehicleTags = vehicleTypeId
            ?.let { VehicleTypesRepository.findById(vehicleTypesProvider.getVehicleTypes(), it) }
            ?.tags
            .orEmpty()

        // Fallback icon when no known tag matches
        var icon: Int = R.drawable.ic_vehicle_courier
        // The checks run from least to most significant, so a type tagged both BICYCLE and CAR
        // gets the car icon.
        if (vehicleTags.contains(VehicleTag.BICYCLE)) {
            icon = R.drawable.ic_vehicle_tag_bicycle
        }
        if (vehicleTags.contains(VehicleTag.MOTORBIKE)) {
            icon = R.drawable.ic_vehicle_tag_motocycle
        }
        if (vehicleTags.contains(VehicleTag.CAR)) {
            icon = R.drawable.ic_vehicle_tag_car
        }
        // Large vehicle tags take precedence over all others
        val largeVans = arrayOf(VehicleTag.VAN, VehicleTag.MINIVAN, VehicleTag.PICKUP, VehicleTag.PORTER)
        // Any one of the four van tags is enough and they all give the same icon, so the loop
        // stops at the first match.
        for (it in largeVans) {
            if (vehicleTags.contains(it)) {
                icon = R.drawable.ic_vehicle_tag_van
                break
            }
        }

        return icon
    }
}
