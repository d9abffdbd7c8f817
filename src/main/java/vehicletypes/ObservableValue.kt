package vehicletypes

import com.google.gson.annotations.SerializedName
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * The backend's answer to `GET vehicle-types`: every vehicle type the user may pick, turned into
 * the domain list that the vehicle-types cache stores.
 */
class ObservableValue(
    @SerializedName("vehicle_types") val vehicleTypes: List<Item>?,
) {

    /**
     * One vehicle type as the JSON carries it; parentId, the local name, description and tags are
     * nullable, while the limits, sort order and flags are declared non-null.
     */
    class Item(
        @SerializedName("vehicle_type_id") val vehicleTypeId: Long,
        @SerializedName("parent_id") val parentId: Long?,
        @SerializedName("is_subtype") val isSubtype: Boolean,
        @SerializedName("name") val name: String,
        @SerializedName("client_mobile_app_local_name") val clientMobileAppLocalName: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("tags") val tags: List<String>?,
        @SerializedName("max_weight_kg") val maxWeightKg: Long,
        @SerializedName("sort_order") val sortOrder: Long,
        @SerializedName("is_create_order_allowed") val isCreateOrderAllowed: Boolean,
        @SerializedName("is_default") val isDefault: Boolean,
        @SerializedName("is_motobox_required_enabled") val isMotoboxRequiredEnabled: Boolean,
        @SerializedName("is_cargo_dimension_enabled") val isCargoDimensionEnabled: Boolean,
        @SerializedName("max_height_cm") val maxHeightCm: Long,
        @SerializedName("max_length_cm") val maxLengthCm: Long,
        @SerializedName("max_width_cm") val maxWidthCm: Long,
        @SerializedName("max_loaders_count") val maxLoadersCount: Int,
    )

    /**
     * A missing vehicle_types list gives an empty list rather than a failure, and the server's
     * order is kept.
     */
    fun toDomain(): List<VehicleType> = vehicleTypes.orEmpty().map {
        /**
         * Arguments go by position, so their order must follow VehicleType's constructor; null
         * tags become an empty list.
         */
        VehicleType(
            it.vehicleTypeId, it.parentId, it.isSubtype, it.name, it.clientMobileAppLocalName, it.description,
            it.tags.orEmpty(), it.maxWeightKg, it.sortOrder, it.isCreateOrderAllowed, it.isDefault,
            it.isMotoboxRequiredEnabled, it.isCargoDimensionEnabled, it.maxHeightCm, it.maxLengthCm, it.maxWidthCm,
            it.maxLoadersCount,
        )
    }
}
