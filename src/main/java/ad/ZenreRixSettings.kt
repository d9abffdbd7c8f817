/*
 * Builds one immutable snapshot of order-form settings by merging remote Firebase flags, the
 * server app config, the client key/value config, the signed-in user and the current region. The
 * secondary constructor does all of the translation, including parsing comma-separated lists and
 * choosing defaults. The helper methods below it then only read the tariff tables and vehicle
 * types stored in the snapshot. There is no mutable state, but defaultVehicleType is computed
 * during construction, so the vehicle type list must not be empty.
 */
package ad

import appconfig2.AppServerConfig
import appconfig2.SameDayTariff
import appconfig2.Tariff
import config.client.AppClientConfig
import java.math.BigDecimal
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_type.local.VehicleType

data class ZenreRixSettings(
    val isStandardFormEnabled: Boolean,
    val isAsapFormEnabled: Boolean,
    val isBuyoutEnabled: Boolean,
    val isTakingEnabled: Boolean,
    val isFinalPriceEnabled: Boolean,
    val isInsuranceEnabled: Boolean,
    val isInsuranceRequired: Boolean,
    val isZeroInsuranceWarningEnabled: Boolean,
    val maxInsurance: BigDecimal,
    val maxContactlessDeliveryInsurance: BigDecimal,
    val maxPointTakingAmount: BigDecimal?,
    val isBankCardRequiredForClientBuyout: Boolean,
    val isSelectPhoneFromContractEnabled: Boolean,
    val isSurgedPriceIndicatorEnabled: Boolean,
    val isSmsAboutCourierAssignmentOptionAvailable: Boolean,
    val isSmsAboutCourierAssignmentOptionEnabledByDefault: Boolean,
    val isRecipientNotificationOptionAvailable: Boolean,
    val isRecipientNotificationEnabledByDefault: Boolean,
    val isWhiteLabelEnabled: Boolean,
    val whiteLabel: String?,
    val isAsapFormThermalBoxCheckboxEnabled: Boolean,
    val availableVehicleTypes: List<VehicleType>,
    val availablePaymentTypes: Map<PaymentType, String?>,
    val defaultPaymentTypes: Map<OrderFormType, PaymentType?>,
    val tariff: Tariff,
    val sameDayTariff: SameDayTariff,
    val syveVia: List<SyveVia>,
    val asapEtaAvailability: EtaAvailability,
    val shouldUseApiBasedGeocoder: Boolean,
    val isContactlessDeliveryEnabled: Boolean,
    val orderPaymentProvider: OrderPaymentProvider?,
    val paymentSystemExcludedFormTypes: List<OrderFormType>,
    val isOrderPointApartmentNumberRequired: Boolean,
    val defaultMotoboxFlagValue: Boolean?,
    val shouldUseNewWeightSelector: Boolean,
    val isFragileCargoEnabled: Boolean,
) {
    // Uses the first type flagged as default, otherwise the last type in the list. An empty list
    // makes last() throw NoSuchElementException, so construction fails.
    val defaultVehicleType: VehicleType =
        availableVehicleTypes.find { it.isDefault } ?: availableVehicleTypes.last()

    // Derives every field from the given sources. A null user is accepted: white label is then
    // disabled, whiteLabel and defaultMotoboxFlagValue are null, and recipient notification
    // defaults to on only when the server default is on.
    constructor(
        firebaseConfig: FirebaseConfigProviderContract,
        serverConfig: AppServerConfig,
        clientConfig: AppClientConfig,
        vehicleTypes: ArrayList<VehicleType>,
        paymentTypes: LinkedHashMap<PaymentType, String?>,
        user: User?,
        syveVia: List<SyveVia>,
        currentRegion: Region,
    ) : this(
        // Comma-separated region ids from the client config; a malformed value counts as no regions
        isStandardFormEnabled = kotlin.runCatching {
            // For example, "3, 17,abc" parses to [3, 17], so the standard form is off in region
            // 17. A missing or blank key gives an empty list, which keeps the form on.
            clientConfig.entries["standart_disable_in_regions"]
                ?.takeIf { it.isNotBlank() }
                ?.split(',')
                ?.mapNotNull { it.trim().toLongOrNull() }
                .orEmpty()
        }.getOrDefault(emptyList())
            .none { it == currentRegion.regionId },
        isAsapFormEnabled = kotlin.runCatching {
            // Uses the same parsing as the standard form but a separate key, and controls the ASAP
            // form per region.
            clientConfig.entries["asap_disable_in_regions"]
                ?.takeIf { it.isNotBlank() }
                ?.split(',')
                ?.mapNotNull { it.trim().toLongOrNull() }
                .orEmpty()
        }.getOrDefault(emptyList())
            .none { it == currentRegion.regionId },
        isBuyoutEnabled = serverConfig.isBuyoutAllowed,
        isTakingEnabled = serverConfig.allowedPointMoneyOperationTypes.contains(MoneyOperation.TAKE_MONEY),
        isFinalPriceEnabled = clientConfig.getBoolean("is_final_price_enabled", false),
        isInsuranceEnabled = clientConfig.getBoolean("is_insurance_field_enabled", true),
        isInsuranceRequired = firebaseConfig.shouldRequireInsurance,
        isZeroInsuranceWarningEnabled = firebaseConfig.shouldWarnOnZeroInsurance,
        maxInsurance = serverConfig.maxInsuranceAmount,
        maxContactlessDeliveryInsurance = serverConfig.maxContactlessDeliveryInsuranceAmount,
        maxPointTakingAmount = serverConfig.maxPointTakingAmount?.toBigDecimal(),
        isBankCardRequiredForClientBuyout = serverConfig.isBankCardRequiredForClientBuyout,
        isSelectPhoneFromContractEnabled = clientConfig.getBoolean("is_select_phone_from_contract_enabled", true),
        isSurgedPriceIndicatorEnabled = firebaseConfig.isSurgedPriceIndicatorEnabled,
        isSmsAboutCourierAssignmentOptionAvailable = serverConfig.isShowFlagSendMeSms,
        isSmsAboutCourierAssignmentOptionEnabledByDefault = serverConfig.defaultValueFlagSendMeSms,
        isRecipientNotificationOptionAvailable = serverConfig.isShowFlagSendSmsToRecipient,
        isRecipientNotificationEnabledByDefault = if (!serverConfig.defaultValueFlagSendSmsToRecipient) {
            // When the server default is off, the option still defaults to on if the user has a
            // non-blank sender name. A null user gives false.
            !user?.senderNameForRecipients.isNullOrBlank()
        } else {
            // A server default of on wins, whatever the user's sender name is.
            true
        },
        isWhiteLabelEnabled = clientConfig.getBoolean("should_show_sender_name_for_recipients", false)
                && user != null
                && !user.areNamedSmsDisabled,
        whiteLabel = user?.senderNameForRecipients,
        isAsapFormThermalBoxCheckboxEnabled = serverConfig.isAsapFormThermalBoxCheckboxEnabled,
        availableVehicleTypes = vehicleTypes,
        availablePaymentTypes = paymentTypes,
        defaultPaymentTypes = OrderFormType.entries.associateWith { serverConfig.defaultPaymentMethod },
        tariff = serverConfig.currentTariff,
        sameDayTariff = serverConfig.currentSameDayTariff,
        syveVia = syveVia,
        asapEtaAvailability = when {
            // The client switch is checked first, so it overrides Firebase. For example, a client
            // value of false with a Firebase value of "all" still gives DISABLED.
            !clientConfig.getBoolean("should_show_asap_eta", true) -> EtaAvailability.DISABLED
            // Only the exact strings "pickup" and "all" turn the estimate on. Any other value,
            // including an unknown one, falls through to DISABLED.
            firebaseConfig.asapEtaAvailability == "pickup" -> EtaAvailability.PICKUP
            firebaseConfig.asapEtaAvailability == "all" -> EtaAvailability.ENABLED
            else -> EtaAvailability.DISABLED
        },
        shouldUseApiBasedGeocoder = firebaseConfig.shouldUseApiBasedGeocoder,
        isContactlessDeliveryEnabled = clientConfig.getBoolean("is_contactless_delivery_enabled", false),
        orderPaymentProvider = serverConfig.orderPaymentProviders.firstOrNull(),
        paymentSystemExcludedFormTypes = clientConfig.entries["payment_system_excluded_form_types"]
            ?.takeIf { it.isNotBlank() }
            ?.split(',')
            ?.mapNotNull { OrderFormType.fromValue(it.trim()) }
            .orEmpty(),
        isOrderPointApartmentNumberRequired = serverConfig.isOrderPointApartmentNumberRequired,
        defaultMotoboxFlagValue = user?.defaultMotoboxFlagValue,
        shouldUseNewWeightSelector = vehicleTypes.size == 1 && firebaseConfig.shouldUseNewWeightSelector,
        isFragileCargoEnabled = serverConfig.isFragileCargoEnabled,
    )

    // Returns the weight-fee rows for the type's own id together with rows for its parent id, in
    // tariff order. A null parentId matches only the type's own id.
    fun getRatesForVehicleType(vehicleType: VehicleType) = tariff.weightFeeSettings.filter {
        it.vehicleTypeId == vehicleType.vehicleTypeId || (vehicleType.parentId != null && it.vehicleTypeId == vehicleType.parentId)
    }

    // Returns defaultWeightKg of the first same-day row marked as default, or null when no row is
    // marked.
    fun getDefaultSameDayId() =
        sameDayTariff.weightFeeSettings.firstOrNull { it.isDefault }?.defaultWeightKg

    // Built on getRatesForVehicleType, so a default row belonging to the parent type is picked if
    // it comes first in the tariff list.
    fun getDefaultRateIdFor(vehicleType: VehicleType) =
        getRatesForVehicleType(vehicleType).firstOrNull { it.isDefault }
            ?.defaultWeightKg

    // Matches the exact vehicle type id only, with no parent fallback. Returns null when the
    // tariff has no door-to-door price for that type.
    fun findTariffDetailFor(vehicleType: VehicleType) =
        tariff.doorToDoorPrices.find { it.vehicleTypeId == vehicleType.vehicleTypeId }

    // Searches each top-level type in list order and then that type's extraTags, so a top-level
    // match found earlier wins over a later nested one.
    fun findVehicleTypeById(vehicleTypeId: Long): VehicleType? {
        availableVehicleTypes
            .onEach {
                // onEach is inline, so this return leaves findVehicleTypeById itself rather than
                // just the lambda.
                if (it.vehicleTypeId == vehicleTypeId) return it
                // Types with null or empty extraTags are skipped, which makes the !! on the next
                // line non-null.
                if (!it.extraTags.isNullOrEmpty()) {
                    it.extraTags!!.onEach { extra ->
                        if (extra.vehicleTypeId == vehicleTypeId) return extra
                    }
                }
            }
        // Reached only when neither the top-level types nor any of their extra tags match.
        return null
    }

    fun isAsapFormAvailable(
        formType: OrderFormType,
    ): Boolean {
        // Only the ASAP form with the thermal box flag set gives true. Every other form type gives
        // false, whatever the flag says.
        return formType == OrderFormType.ASAP && isAsapFormThermalBoxCheckboxEnabled
    }

    /** Whether the ASAP form shows an arrival estimate: not at all, for the pickup only, or for every point. */
    enum class EtaAvailability {
        /**
         * Chosen when the client switch is off or Firebase sends anything other than "pickup" or
         * "all".
         */
        DISABLED,
        /**
         * Chosen when Firebase sends "pickup" and the client switch is on.
         */
        PICKUP,
        /**
         * Chosen when Firebase sends "all" and the client switch is on.
         */
        ENABLED
    }
}
