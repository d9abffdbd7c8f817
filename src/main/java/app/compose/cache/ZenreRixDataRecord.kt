package app.compose.cache

import java.math.BigDecimal
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType

/**
 * The row reader fills all 32 constructor values by position, so reordering parameters breaks that
 * call without a compile error wherever the types agree.
 */
data class ZenreRixDataRecord(
    val fillingId: String,
    val orderId: String?,
    val formType: OrderFormType,
    val vehicleTypeId: Long,
    val isCustomWeightChangedByUser: Boolean,
    val totalWeight: Int?,
    val isMatterChangedByUser: Boolean,
    val matter: String?,
    val isCargoDimensionsChangedByUser: Boolean,
    val cargoDimensions: String?,
    val promoCode: String?,
    val unverifiedPromoCode: String?,
    val isInsuranceChangedByUser: Boolean,
    val insurance: BigDecimal?,
    val maxInsurance: BigDecimal?,
    val backPaymentInfo: String?,
    val paymentType: PaymentType?,
    val isPaymentTypeChangedByUser: Boolean,
    val bankCardId: Int?,
    val isRouteOptimized: Boolean,
    val optimizedRoute: List<Int>,
    val isClientPhoneChangedByUser: Boolean,
    val clientPhone: String?,
    val isSmsNotificationEnabled: Boolean,
    val isRecipientsSmsNotificationsEnabled: Boolean,
    val isDoorToDoorEnabled: Boolean?,
    val isMotoboxRequired: Boolean,
    val isLoadingRequired: Boolean,
    val isThermoboxRequired: Boolean,
    val paymentIncreasePercent: Double,
    val loaders: Int,
    val isFragileCargo: Boolean,
) {
    /**
     * items sits outside the constructor, so equals, hashCode, copy and toString ignore it.
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var items: List<Any>
}
