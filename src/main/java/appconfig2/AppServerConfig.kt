/*
 * Carries the server-supplied application settings as one immutable value: feature flags, limits,
 * URLs, tariffs, payment and top-up providers, and refresh intervals. As a data class, it gets
 * equals, hashCode, toString and copy over every constructor property, so two configs are equal
 * only when all settings match. Its one method picks the first top-up provider whose bill provider
 * is known.
 */
package appconfig2

import java.math.BigDecimal
import org.joda.time.Duration
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.BillProvider
import ru.mibetec.model.appconfig.server.local.MoneyOperation as PointMoneyOperationType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

/**
 * topUpBalanceProviders and orderPaymentProviders are declared as ArrayList, so a holder of either
 * list can still add or remove entries after construction. Such a change alters what
 * findTopUpBalanceProvider returns and what equals and hashCode compute, even though every
 * property is a val.
 */
data class AppServerConfig(val isOrderCreationAllowed: Boolean,
                      val requiredAppVersion: String?,
                      val isBuyoutAllowed: Boolean,
                      val isShowFlagSendMeSms: Boolean,
                      val defaultValueFlagSendMeSms: Boolean,
                      val isShowFlagSendSmsToRecipient: Boolean,
                      val defaultValueFlagSendSmsToRecipient: Boolean,
                      val senderNameForRecipientsMaxStringLength: Int?,
                      val maxPointTakingAmount: String?,
                      val isBankCardRequiredForClientBuyout: Boolean,
                      val isApiBasedReverseGeocodingEnabled: Boolean,
                      val isApiBasedDirectGeocodingEnabled: Boolean,
                      val minAddressLengthForGeocode: Int,
                      val isAsapFormThermalBoxCheckboxEnabled: Boolean,
                      val npsSurvey: NpsSurvey?,
                      val minBalanceAmountForCreatingBuyout: Money?,
                      val isOrderPointApartmentNumberRequired: Boolean,
                      val clientOrdersManualRefreshIntervalMilliseconds: Long,
                      val minTimeBetweenClientAddDeviceTokenSeconds: Long,
                      val eulaUrl: String,
                      val privacyPolicyUrl: String,
                      val maxInsuranceAmount: BigDecimal,
                      val maxContactlessDeliveryInsuranceAmount: BigDecimal,
                      val allowedPointMoneyOperationTypes: List<PointMoneyOperationType>,
                      val currentTariff: Tariff,
                      val currentSameDayTariff: SameDayTariff,
                      val suggestedAppVersion: SuggestedAppVersion?,
                      val topUpBalanceProviders: ArrayList<TopUpBalanceProvider>,
                      val orderPaymentProviders: ArrayList<OrderPaymentProvider>,
                      val availablePaymentOptions: List<PaymentOption>,
                      val defaultPaymentMethod: PaymentType?,
                      val orderStatusAutoRefreshInterval: Duration,
                      val surveySegmentationRequestInterval: Duration,
                      val isFragileCargoEnabled: Boolean,
                      val isCarrotQuestTriggerEnabled: Boolean,
                      val maxOrderDurationDays: Int,
                      val maxDifferenceFromTodayForFirstPointDays: Int) {

    // Scans topUpBalanceProviders in list order and returns the first entry whose billProvider is
    // not BillProvider.UNKNOWN. It returns null when the list is empty or every entry is UNKNOWN.
    // For example, [UNKNOWN, P1, P2] yields P1, and [UNKNOWN] yields null.
    fun findTopUpBalanceProvider(): TopUpBalanceProvider? {
        return topUpBalanceProviders.firstOrNull { it.billProvider != BillProvider.UNKNOWN }
    }
}
