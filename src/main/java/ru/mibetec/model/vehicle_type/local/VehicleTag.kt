package ru.mibetec.model.vehicle_type.local

//модель, которая содержит типы всех возможных тегов
enum class VehicleTag {
	WALK,
	CAR,
	MOTORBIKE,
	BICYCLE,
	TRUCK,
	PICKUP,
	MINIVAN,
	PORTER,
	VAN,
	UNKNOWN;

	companion object {
		@JvmStatic
		fun fromString(str: String): VehicleTag {
			// Matching is exact and case-sensitive, so any unlisted or empty string becomes
			// UNKNOWN.
			return VehicleTag.values().find { it.name == str } ?: UNKNOWN
		}
	}
}
