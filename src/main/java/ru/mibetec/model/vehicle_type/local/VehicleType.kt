package ru.mibetec.model.vehicle_type.local

// Тип транспорта
class VehicleType(
		// id типа транспорта
		val vehicleTypeId: Long,
		// id типа транспорта, от которого зависит данный
		val parentId: Long?,
		// является ли этот тип транспорта подтипом другого
		val isSubtype: Boolean,
		// название
		val name: String,
		// специальное название, которое используется только в мобильном приложении
		// (может быть null)
		val clientMobileAppLocalName: String?,
		// описание
		val description: String?,
		// набор тегов
		val rawTags: List<String>,
		// максимальный вес груза в кг
		val maxWeightKg: Long,
		// поле, по которому происходит сортировка в списке
		val sortOrder: Long,
		// разрешено ли создание заказа
		val isCreateOrderAllowed: Boolean,
		// считается ли выбранным по умолчанию
		val isDefault: Boolean,
		// требуется ли мотокороб
		val isMotoboxRequiredEnabled: Boolean,
		// разрешается ли заполнение габаритов для этого типа транспорта
		val isCargoDimensionEnabled: Boolean,
		// максимальная высота груза для транспорта
		val maxHeightCm: Long,
		// максимальная длина груза для транспорта
		val maxLengthCm: Long,
		// максимальная ширина груза для транспорта
		val maxWidthCm: Long,
		// максимальное количество грузчиков
		val maxLoadersCount: Int
) {
	/**
	 * Mutable and left out of equals, hashCode and toString, so two types that differ only here
	 * compare equal.
	 */
	var extraTags : List<VehicleType>? = null

	// Типизированные теги
	val tags: List<VehicleTag> = rawTags.map { VehicleTag.fromString(it) }

	val isTruck: Boolean get() = VehicleTag.TRUCK in tags

	/**
	 * Compares every constructor field. tags comes from rawTags, so it is covered too; extraTags
	 * is ignored.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is VehicleType) return false

		if (vehicleTypeId != other.vehicleTypeId) return false
		if (parentId != other.parentId) return false
		if (isSubtype != other.isSubtype) return false
		if (name != other.name) return false
		if (clientMobileAppLocalName != other.clientMobileAppLocalName) return false
		if (description != other.description) return false
		// List equality depends on order, so the same tags in a different order make the types
		// unequal.
		if (rawTags != other.rawTags) return false
		if (maxWeightKg != other.maxWeightKg) return false
		if (sortOrder != other.sortOrder) return false
		if (isCreateOrderAllowed != other.isCreateOrderAllowed) return false
		if (isDefault != other.isDefault) return false
		if (isMotoboxRequiredEnabled != other.isMotoboxRequiredEnabled) return false
		if (isCargoDimensionEnabled != other.isCargoDimensionEnabled) return false
		if (maxHeightCm != other.maxHeightCm) return false
		if (maxLengthCm != other.maxLengthCm) return false
		if (maxWidthCm != other.maxWidthCm) return false
		if (maxLoadersCount != other.maxLoadersCount) return false

		return true
	}

	/**
	 * Must stay in step with equals. Each field compared there is folded in with multiplier 31,
	 * and a null nullable field adds 0.
	 */
	override fun hashCode(): Int {
		var result = vehicleTypeId.hashCode()
		result = 31 * result + (parentId?.hashCode() ?: 0)
		result = 31 * result + isSubtype.hashCode()
		result = 31 * result + name.hashCode()
		result = 31 * result + (clientMobileAppLocalName?.hashCode() ?: 0)
		result = 31 * result + (description?.hashCode() ?: 0)
		result = 31 * result + rawTags.hashCode()
		result = 31 * result + maxWeightKg.hashCode()
		result = 31 * result + sortOrder.hashCode()
		result = 31 * result + isCreateOrderAllowed.hashCode()
		result = 31 * result + isDefault.hashCode()
		result = 31 * result + isMotoboxRequiredEnabled.hashCode()
		result = 31 * result + isCargoDimensionEnabled.hashCode()
		result = 31 * result + maxHeightCm.hashCode()
		result = 31 * result + maxLengthCm.hashCode()
		result = 31 * result + maxWidthCm.hashCode()
		result = 31 * result + maxLoadersCount.hashCode()
		return result
	}

	/**
	 * tags and extraTags are not printed; only the constructor fields appear.
	 */
	override fun toString(): String {
		return "VehicleType(" +
				"vehicleTypeId=$vehicleTypeId" +
				", parentId=$parentId" +
				", isSubtype=$isSubtype" +
				", name=$name" +
				", clientMobileAppLocalName=$clientMobileAppLocalName" +
				", description=$description" +
				", rawTags=$rawTags" +
				", maxWeightKg=$maxWeightKg" +
				", sortOrder=$sortOrder" +
				", isCreateOrderAllowed=$isCreateOrderAllowed" +
				", isDefault=$isDefault" +
				", isMotoboxRequiredEnabled=$isMotoboxRequiredEnabled" +
				", isCargoDimensionEnabled=$isCargoDimensionEnabled" +
				", maxHeightCm=$maxHeightCm" +
				", maxLengthCm=$maxLengthCm" +
				", maxWidthCm=$maxWidthCm" +
				", maxLoadersCount=$maxLoadersCount" +
				")"
	}
}
