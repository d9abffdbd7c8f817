/*
 * Holds the client configuration that Gson reads from a JSON response. Each constructor parameter
 * is bound to one snake_case key by @SerializedName, so a Kotlin name can differ from its key, as
 * samedayConfig does with "sameday". Nested objects and lists are read into the other classes of
 * this package, such as TariffDto, SameDayConfigDto, NpsSurveyDto and SuggestedAppVersionDto. The
 * class extends BaseResponse, so it can be passed wherever a BaseResponse is expected.
 */
package app.dto3

import com.google.gson.annotations.SerializedName
import network.BaseResponse

class ConfigDto(
    @SerializedName("is_order_point_apartment_number_required")
    val isOrderPointApartmentNumberRequired: Boolean?,

    @SerializedName("client_orders_manual_refresh_interval_milliseconds")
    val clientOrdersManualRefreshIntervalMilliseconds: Long?,

    @SerializedName("min_time_between_client_add_device_token_seconds")
    val minTimeBetweenClientAddDeviceTokenSeconds: Long?,

    @SerializedName("eula_url")
    val eulaUrl: String?,

    @SerializedName("privacy_policy_url")
    val privacyPolicyUrl: String?,

    @SerializedName("max_insurance_amount")
    val maxInsuranceAmount: String?,

    @SerializedName("allowed_point_money_operation_types")
    val allowedPointMoneyOperationTypes: List<String>?,

    @SerializedName("payment_methods")
    val paymentMethods: List<PaymentMethodDto>?,

    @SerializedName("default_payment_method")
    val defaultPaymentMethod: String?,

    @SerializedName("order_status_auto_refresh_interval_seconds")
    val orderStatusAutoRefreshIntervalSeconds: Long?,

    @SerializedName("survey_segmentation_repeated_period_days")
    val surveySegmentationRepeatedPeriodDays: Long?,

    @SerializedName("is_fragile_cargo_feature_enabled")
    val isFragileCargoFeatureEnabled: Boolean?,

    @SerializedName("is_carrot_quest_user_update_attributes_via_trigger_api_method_enabled")
    val isCarrotQuestUserUpdateAttributesViaTriggerApiMethodEnabled: Boolean?,

    @SerializedName("max_order_duration_days")
    val maxOrderDurationDays: Int?,

    @SerializedName("max_difference_from_today_for_first_point_days")
    val maxDifferenceFromTodayForFirstPointDays: Int?,

    @SerializedName("is_order_creation_allowed")
    val isOrderCreationAllowed: Boolean?,

    @SerializedName("required_app_version")
    val requiredAppVersion: String?,

    @SerializedName("suggested_app_version")
    val suggestedAppVersion: SuggestedAppVersionDto?,

    @SerializedName("is_buyout_allowed")
    val isBuyoutAllowed: Boolean?,

    @SerializedName("top_up_balance_providers")
    val topUpBalanceProviders: List<TopUpBalanceProviderDto>?,

    @SerializedName("order_payment_providers")
    val orderPaymentProviders: List<OrderPaymentProviderDto>?,

    @SerializedName("current_tariff")
    val currentTariff: TariffDto?,

    @SerializedName("sameday")
    val samedayConfig: SameDayConfigDto?,

    @SerializedName("is_asap_form_thermal_box_checkbox_enabled")
    val isAsapFormThermalBoxCheckboxEnabled: Boolean?,

    @SerializedName("sender_name_for_recipients_max_string_length")
    val senderNameForRecipientsMaxStringLength: Int?,

    @SerializedName("is_show_flag_send_me_sms")
    val isShowFlagSendMeSms: Boolean?,

    @SerializedName("default_value_flag_send_me_sms")
    val defaultValueFlagSendMeSms: Boolean?,

    @SerializedName("is_show_flag_send_sms_to_recipient")
    val isShowFlagSendSmsToRecipient: Boolean?,

    @SerializedName("default_value_flag_send_sms_to_recipient")
    val defaultValueFlagSendSmsToRecipient: Boolean?,

    @SerializedName("max_point_taking_amount")
    val maxPointTakingAmount: String?,

    @SerializedName("is_bank_card_required_for_client_buyout")
    val isBankCardRequiredForClientBuyout: Boolean?,

    @SerializedName("nps_survey")
    val npsSurvey: NpsSurveyDto?,

    @SerializedName("is_api_based_reverse_geocoding_enabled")
    val isApiBasedReverseGeocodingEnabled: Boolean?,

    @SerializedName("is_api_based_direct_geocoding_enabled")
    val isApiBasedDirectGeocodingEnabled: Boolean?,

    @SerializedName("geo_service_suggestion_settings")
    val geoServiceSuggestionSettings: GeoSuggestSettingsDto?,

    @SerializedName("min_balance_amount_for_creating_buyout")
    val minBalanceAmountForCreatingBuyout: String?,

) : BaseResponse()
