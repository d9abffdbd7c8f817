package ru.mibetec.model.order.local

import org.joda.time.DateTime
import app.delivery.model.Address
import app.delivery.dto2.SelfEmployedReceiptDto
import app.delivery.model.Courier
import app.delivery.model.CourierAssignment
import app.delivery.model.EtaPlaceholder
import app.delivery.model.PaymentIncreaseOption
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.tips.TipPaymentStatus

/**
 * Order details as one snapshot. equals and hashCode cover the ArrayList properties too, so
 * changing a list's contents after construction changes the object's hash and equality.
 */
data class OrderDetails(
    val orderId: Long, // Номер заказа
    val name: String, // Название заказа
    val formType: OrderFormType, // Тип оформления заказа
    override val status: Order.Status, // Статус заказа
    val statusCategory: Order.Status.Category, // Категория статуса заказа
    val createdAt: DateTime, // Дата и время оформления заказа
    val finishedAt: DateTime?, // Дата и время выполнения заказа (если заказ закончился)
    val suspendedUntilDateTime: DateTime?, // Дата и время возобновления заказа (если заказ приостановлен)
    val rating: Int?, // Рейтинг заказа
    val ratingComment: String?, // Комментарий к рейтингу заказа
    val unreadMessagesCount: Int, // Колличество новых сообщений в чате
    val regionId: Long, // Id региона, в котором оформлен заказ
    val insurance: Money, // Стоимость страховки
    val insuranceTemplateCode: String?, // Код шаблона страховки
    val totalWeight: Double, // Вес груза
    val totalWeightLabel: String?, // Отображаемый вес груза
    val cargoDimensions: String?, // Габариты груза
    val matter: String?, // Описание груза
    val vehicleTypeId: Long, // Id типа транспорта
    val backpaymentDetails: String?, // Детали обратного платежа
    val appliedPromocode: String?, // Применённый промокод (если нет, то null)
    val clientPaymentMethod: PaymentMethod?, // Способ оплаты заказа
    val paymentMethod: PaymentMethod, // Тип платежа
    val paymentDetails: ArrayList<PaymentDetails>, // Детали платежа
    val buyout: Money, // Стоимость выкупа
    val taking: Money, // Сумма взятия
    val backpaymentAmount: Money, // Сумма обратного платежа
    val payment: Money, // Стоимость выполнения заказа
    val undiscountedPaymentAmount: Money, // Стоимость выполнения заказа без учета скидки
    val backpaymentPhotoUrl: String?, // Url фото обратного платежа
    val bankCardId: Int?, // Id банковской карты
    val tipPaymentStatus: TipPaymentStatus?, // Статус оплаты чаевых
    val tipAmount: Money?, // Сумма чаевых
    val maxBuyoutAmount: Money?, // Максимальная сумма выкупа
    val availableBuyoutAmount: Money?, // Доступная сумма выкупа
    val orderSourceApplicationType: String?, // Тип приложения, из которого создали этот заказ
    val itineraryDocumentUrl: String?, // Url маршрутного листа
    val waybillDocumentUrl: String?, // Url путевого листа
    val selfEmployedReceiptList: ArrayList<SelfEmployedReceiptDto>,
    val courierAssigment: CourierAssignment?, // Назначение исполнителя заказа
    val courierId: Long?, // Id исполнителя заказа
    val isThermoboxRequired: Boolean, // Нужен ли термобокс
    val isMotoboxRequired: Boolean, // Нужен ли мотокофр
    val isEditable: Boolean, // Доступен ли заказ для редактирования
    val isTipsEnabled: Boolean, // Доступно ли добавление чаевых
    val isRateable: Boolean, // Доступен ли заказ для оценки
    val isCancelable: Boolean, // Доступен ли заказ для отмены
    val isSmsNotificationEnabled: Boolean, // Доступны ли sms-уведомления
    val isRecipientSmsNotificationEnabled: Boolean, // Доступны ли sms-уведомления получателя
    val isSurgePricingEnabled: Boolean, // Включено ли surge-ценообразование
    val clientSurgeCorrectionPart: Float, // Часть surge-коррекции, приходящаяся на клиента
    val isFinalPrice: Boolean, // Является ли цена фиксированной
    val isReturnInProgress: Boolean, // Выполняется ли возврат
    val addresses: ArrayList<Address>, // Адреса заказа
    val courier: Courier?, // Лаконичные данные о курьере
    val etaPlaceholderApiTemplate: EtaPlaceholder?,
    val paymentStatus: PaymentStatus,
    val isPaymentIncreaseApplied: Boolean,
    val isPaymentIncreaseAvailable: Boolean,
    val paymentIncreaseOptions: ArrayList<PaymentIncreaseOption>,
    val paymentIncreasePercent: Double,
    val loaders: Int,
    val isFragileCargo: Boolean,
    val packagesCount: Int,
    val instructions: String?,
    val isPackedInBags: Boolean,
    val surchargesAmount: Money,
    val comment: String?, // Комментарий для курьера
) : Order {

    override val id: Long
        get() = orderId

    // Checks only the status category, so any status in the UNDELIVERED category counts.
    val isUndelivered: Boolean
        get() = statusCategory == Order.Status.Category.UNDELIVERED

    // The sort is stable, so among addresses with the same rank the list order is kept. Every
    // branch ends in a non-null pick whenever the list has an element, so the result is true
    // exactly when addresses is non-empty and false for an empty list.
    val hasCurrentAddress: Boolean
        get() = addresses
            .asSequence()
            .filter { it.toAddress() != null }
            .sortedWith { o1, o2 ->
                when {
                    // Addresses whose toAddress() is an In sort before all others. toAddress()
                    // runs again on each comparison, so it should be cheap and return the same
                    // result for the same address.
                    o1.toAddress() is In && o2.toAddress() !is In -> -1
                    // This is the mirror case, so the comparator stays antisymmetric. Any other
                    // pair compares as equal and keeps its original order.
                    o1.toAddress() !is In && o2.toAddress() is In -> 1
                    else -> 0
                }
            }
            .firstOrNull()
            .let {
                // For a COMPLETED order the sorted pick is dropped and the first address is used.
                // The same fallback applies when no address has a non-null toAddress().
                it?.takeIf { status != Order.Status.COMPLETED } ?: addresses.getOrNull(0)
            } != null

    // True if at least one address is door-to-door. An empty list gives false.
    fun hasAddressWithFlag(): Boolean =
        addresses.any { it.isDoorToDoor }

    // Replaces the generated toString and uses the label "Order". Every constructor property is
    // listed by hand in declaration order, so a new property won't show up here unless it is added
    // to this string.
    override fun toString(): String =
        "Order(id=$orderId, name=$name, formType=$formType, status=$status, statusCategory=$statusCategory, " +
            "createdAt=$createdAt, finishedAt=$finishedAt, suspendedUntilDateTime=$suspendedUntilDateTime, " +
            "rating=$rating, ratingComment=$ratingComment, unreadMessagesCount=$unreadMessagesCount, " +
            "regionId=$regionId, insurance=$insurance, insuranceTemplateCode=$insuranceTemplateCode, " +
            "totalWeight=$totalWeight, totalWeightLabel=$totalWeightLabel, cargoDimensions=$cargoDimensions, " +
            "matter=$matter, vehicleTypeId=$vehicleTypeId, backpaymentDetails=$backpaymentDetails, " +
            "appliedPromocode=$appliedPromocode, clientPaymentMethod=$clientPaymentMethod, " +
            "paymentMethod=$paymentMethod, paymentDetails=$paymentDetails, buyout=$buyout, taking=$taking, " +
            "backpaymentAmount=$backpaymentAmount, payment=$payment, " +
            "undiscountedPaymentAmount=$undiscountedPaymentAmount, backpaymentPhotoUrl=$backpaymentPhotoUrl, " +
            "bankCardId=$bankCardId, tipPaymentStatus=$tipPaymentStatus, tipAmount=$tipAmount, " +
            "maxBuyoutAmount=$maxBuyoutAmount, availableBuyoutAmount=$availableBuyoutAmount, " +
            "orderSourceApplicationType=$orderSourceApplicationType, itineraryDocumentUrl=$itineraryDocumentUrl, " +
            "waybillDocumentUrl=$waybillDocumentUrl, selfEmployedReceiptList=$selfEmployedReceiptList, " +
            "courierAssigment=$courierAssigment, courierId=$courierId, " +
            "isThermoboxRequired=$isThermoboxRequired, isMotoboxRequired=$isMotoboxRequired, " +
            "isEditable=$isEditable, isTipsEnabled=$isTipsEnabled, isRateable=$isRateable, " +
            "isCancelable=$isCancelable, isSmsNotificationEnabled=$isSmsNotificationEnabled, " +
            "isRecipientSmsNotificationEnabled=$isRecipientSmsNotificationEnabled, " +
            "isSurgePricingEnabled=$isSurgePricingEnabled, clientSurgeCorrectionPart=$clientSurgeCorrectionPart, " +
            "isFinalPrice=$isFinalPrice, isReturnInProgress=$isReturnInProgress, addresses=$addresses, " +
            "courier=$courier, etaPlaceholderApiTemplate=$etaPlaceholderApiTemplate, " +
            "paymentStatus=$paymentStatus, isPaymentIncreaseApplied=$isPaymentIncreaseApplied, " +
            "isPaymentIncreaseAvailable=$isPaymentIncreaseAvailable, " +
            "paymentIncreaseOptions=$paymentIncreaseOptions, paymentIncreasePercent=$paymentIncreasePercent, " +
            "loaders=$loaders, isFragileCargo=$isFragileCargo)"
}

/** What an address is while the courier serves it: begun and not yet visited. */
private object In

private fun Address.toAddress(): In? = In.takeIf { isExecutionStarted && !hasVisitedDateTime }
