package app.mapping

import app.dto3.ConfigDto
import appconfig2.AppServerConfig
import appconfig2.DoorToDoorPrice
import appconfig2.NpsSurvey
import appconfig2.PaymentOption
import appconfig2.SameDayTariff
import appconfig2.SuggestedAppVersion
import appconfig2.Tariff
import appconfig2.TopUpBalanceProvider
import appconfig2.WeightFeeSettings
import java.math.BigDecimal
import money.toMoney
import org.joda.time.Duration
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

/**
 * Builds the app's server config from the server's config response. A key the response leaves
 * out counts as off, zero or empty; labels this version does not know are left out.
 */
object AppServerConfigMapper {

    fun toAppServerConfig(dto: ConfigDto): AppServerConfig {
        val tariff = dto.currentTariff
        return AppServerConfig(
            isOrderCreationAllowed = dto.isOrderCreationAllowed ?: false,
            requiredAppVersion = dto.requiredAppVersion,
            isBuyoutAllowed = dto.isBuyoutAllowed ?: false,
            isShowFlagSendMeSms = dto.isShowFlagSendMeSms ?: false,
            defaultValueFlagSendMeSms = dto.defaultValueFlagSendMeSms ?: false,
            isShowFlagSendSmsToRecipient = dto.isShowFlagSendSmsToRecipient ?: false,
            defaultValueFlagSendSmsToRecipient = dto.defaultValueFlagSendSmsToRecipient ?: false,
            senderNameForRecipientsMaxStringLength = dto.senderNameForRecipientsMaxStringLength,
            maxPointTakingAmount = dto.maxPointTakingAmount,
            isBankCardRequiredForClientBuyout = dto.isBankCardRequiredForClientBuyout ?: false,
            isApiBasedReverseGeocodingEnabled = dto.isApiBasedReverseGeocodingEnabled ?: false,
            isApiBasedDirectGeocodingEnabled = dto.isApiBasedDirectGeocodingEnabled ?: false,
            minAddressLengthForGeocode = dto.geoServiceSuggestionSettings?.numberLettersToStartGeoSuggest ?: 0,
            isAsapFormThermalBoxCheckboxEnabled = dto.isAsapFormThermalBoxCheckboxEnabled ?: false,
            npsSurvey = dto.npsSurvey?.let { NpsSurvey(it) },
            minBalanceAmountForCreatingBuyout = dto.minBalanceAmountForCreatingBuyout?.let { Money(it) },
            isOrderPointApartmentNumberRequired = dto.isOrderPointApartmentNumberRequired ?: false,
            clientOrdersManualRefreshIntervalMilliseconds = dto.clientOrdersManualRefreshIntervalMilliseconds ?: 0L,
            minTimeBetweenClientAddDeviceTokenSeconds = dto.minTimeBetweenClientAddDeviceTokenSeconds ?: 0L,
            eulaUrl = dto.eulaUrl.orEmpty(),
            privacyPolicyUrl = dto.privacyPolicyUrl.orEmpty(),
            maxInsuranceAmount = dto.maxInsuranceAmount?.toBigDecimal() ?: BigDecimal.ZERO,
            maxContactlessDeliveryInsuranceAmount =
                tariff?.maxContactlessDeliveryInsuranceAmount?.toBigDecimal() ?: BigDecimal.ZERO,
            allowedPointMoneyOperationTypes = dto.allowedPointMoneyOperationTypes.orEmpty()
                .mapNotNull { label -> MoneyOperation.entries.firstOrNull { it.label == label } },
            currentTariff = Tariff(
                tariff?.namedRecipientSmsNotificationFee.toMoney(),
                tariff?.isContactlessDeliveryEnabled ?: false,
                ArrayList(tariff?.weightFeeSettings.orEmpty().map { WeightFeeSettings(it) }),
                ArrayList(tariff?.doorToDoorPrices.orEmpty().map { DoorToDoorPrice(it) }),
                tariff?.orderPaymentIncreaseParts.orEmpty()
            ),
            currentSameDayTariff = SameDayTariff(dto),
            suggestedAppVersion = dto.suggestedAppVersion?.let { SuggestedAppVersion(it) },
            topUpBalanceProviders = ArrayList(dto.topUpBalanceProviders.orEmpty().map { TopUpBalanceProvider(it) }),
            orderPaymentProviders = ArrayList(dto.orderPaymentProviders.orEmpty().map { OrderPaymentProvider(it.provider, it.title) }),
            availablePaymentOptions = dto.paymentMethods.orEmpty().mapNotNull { method ->
                PaymentMethod.fromLabelOrNull(method.name)?.let {
                    PaymentOption(it, method.types.mapNotNull { label -> paymentType(label) })
                }
            },
            defaultPaymentMethod = dto.defaultPaymentMethod?.let { paymentType(it) },
            orderStatusAutoRefreshInterval = Duration.standardSeconds(dto.orderStatusAutoRefreshIntervalSeconds ?: 0L),
            surveySegmentationRequestInterval = Duration.standardDays(dto.surveySegmentationRepeatedPeriodDays ?: 0L),
            isFragileCargoEnabled = dto.isFragileCargoFeatureEnabled ?: false,
            isCarrotQuestTriggerEnabled = dto.isCarrotQuestUserUpdateAttributesViaTriggerApiMethodEnabled ?: false,
            maxOrderDurationDays = dto.maxOrderDurationDays ?: 0,
            maxDifferenceFromTodayForFirstPointDays = dto.maxDifferenceFromTodayForFirstPointDays ?: 0
        )
    }

    private fun paymentType(label: String): PaymentType? = PaymentType.entries.firstOrNull { it.label == label }
}
