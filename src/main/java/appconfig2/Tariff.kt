/*
 * Plain tariff holder grouping a Money fee with per-vehicle weight settings and price lists;
 * unlike the other classes here it has no DTO constructor.
 */
package appconfig2

import ru.mibetec.base.model.money.Money

data class Tariff(
    val namedRecipientSmsNotificationFee: Money,
    val isContactlessDeliveryEnabled: Boolean,
    val weightFeeSettings: ArrayList<WeightFeeSettings>,
    val doorToDoorPrices: ArrayList<DoorToDoorPrice>,
    val paymentIncreaseOptions: List<AnnuncioPaymentIncrease>
)
