/*
 * Carries the parameters of one order submission as a Gson-mapped body: each constructor value is
 * written under the JSON key in its @SerializedName, and three more keys come from fixed values
 * set in the class body. Every property is private and nullable, so an instance is only built,
 * handed to serialization, compared or printed. equals, hashCode and toString each walk the same
 * twenty-eight properties, the twenty-five constructor values plus the three fixed ones, so a
 * property added in one place must be added in all three.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.utils.RetainedAtRuntime

/**
 * Exposes no readable property: every value is private, so after construction the values leave the
 * object only through reflective serialization, equals, hashCode and toString, and a caller that
 * needs one later must keep its own copy.
 */
class ZenreRixRequest(
    @SerializedName("order_form_filling_id")
    private val orderFormFillingId: String?,
    @SerializedName("order_id")
    private val orderId: String?,
    @SerializedName("advertising_info")
    private val advertisingInfo: ZenreRixAdvertisingInfoDto?,
    @SerializedName("backpayment_details")
    private val backpaymentDetails: String?,
    @SerializedName("form_type")
    private val formType: String?,
    @SerializedName("insurance")
    private val insurance: String?,
    @SerializedName("cargo_dimensions")
    private val cargoDimensions: String?,
    @RetainedAtRuntime
    @SerializedName("promo_code")
    private val promoCode: String?,
    @SerializedName("matter")
    private val matter: String?,
    @SerializedName("payment_method")
    private val paymentMethod: String?,
    @RetainedAtRuntime
    @SerializedName("bank_card_id")
    private val bankCardId: Int?,
    @SerializedName("points")
    private val points: ArrayList<ComposeAddressDto>?,
    @SerializedName("sms_notification")
    private val smsNotification: Boolean?,
    @SerializedName("recipients_sms_notification")
    private val recipientsSmsNotification: Boolean?,
    @SerializedName("is_motobox_required")
    private val isMotoboxRequired: Boolean?,
    @SerializedName("is_thermobox_required")
    private val isThermoboxRequired: Boolean?,
    @SerializedName("total_weight")
    private val totalWeight: Int?,
    @SerializedName("vehicle_type_id")
    private val vehicleTypeId: Long?,
    @SerializedName("client_phone")
    private val clientPhone: String?,
    @SerializedName("utm_source")
    private val utmSource: String?,
    @SerializedName("utm_campaign")
    private val utmCampaign: String?,
    @RetainedAtRuntime
    @SerializedName("payment_system_provider")
    private val paymentSystemProvider: String?,
    @RetainedAtRuntime
    @SerializedName("payment_increase_part")
    private val paymentIncreasePart: Double?,
    @RetainedAtRuntime
    @SerializedName("loaders_count")
    private val loadersCount: Int?,
    @RetainedAtRuntime
    @SerializedName("is_fragile_cargo")
    private val isFragileCargo: Boolean?
) {
    // Fixed values sent with every request
    @SerializedName("backpayment_method")
    private val backpaymentMethod: String? = "none"

    // Fixed at false for every instance; it takes part in equals and hashCode but, since it never
    // differs between instances, it never decides either result.
    @SerializedName("is_timed")
    private val isTimed: Boolean? = false

    // Always null, so with Gson's default settings, which leave null fields out, no
    // client_payment_type key is written; toString labels this value paymentMethodAlternative.
    @SerializedName("client_payment_type")
    private val clientPaymentType: String? = null


    // Returns false at the first differing property and true only when all twenty-eight match; for
    // example, two requests built from identical arguments except promoCode "A" versus null stop
    // at the promoCode check.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other class before the unchecked cast below, so the cast cannot
        // fail.
        if (javaClass != other?.javaClass) return false

        other as ZenreRixRequest

        if (orderFormFillingId != other.orderFormFillingId) return false
        if (orderId != other.orderId) return false
        if (advertisingInfo != other.advertisingInfo) return false
        if (backpaymentMethod != other.backpaymentMethod) return false
        if (backpaymentDetails != other.backpaymentDetails) return false
        if (formType != other.formType) return false
        if (insurance != other.insurance) return false
        if (cargoDimensions != other.cargoDimensions) return false
        if (promoCode != other.promoCode) return false
        if (isTimed != other.isTimed) return false
        if (matter != other.matter) return false
        if (paymentMethod != other.paymentMethod) return false
        if (clientPaymentType != other.clientPaymentType) return false
        if (bankCardId != other.bankCardId) return false
        // ArrayList equality needs the same size and pairwise-equal elements in the same order, so
        // the same addresses listed in another order make two requests unequal.
        if (points != other.points) return false
        if (smsNotification != other.smsNotification) return false
        if (recipientsSmsNotification != other.recipientsSmsNotification) return false
        if (isMotoboxRequired != other.isMotoboxRequired) return false
        if (isThermoboxRequired != other.isThermoboxRequired) return false
        if (totalWeight != other.totalWeight) return false
        if (vehicleTypeId != other.vehicleTypeId) return false
        if (clientPhone != other.clientPhone) return false
        if (utmSource != other.utmSource) return false
        if (utmCampaign != other.utmCampaign) return false
        if (paymentSystemProvider != other.paymentSystemProvider) return false
        // Compares the nullable boxed values; null only equals null here, and a null weighs 0 in
        // hashCode.
        if (paymentIncreasePart != other.paymentIncreasePart) return false
        if (loadersCount != other.loadersCount) return false
        if (isFragileCargo != other.isFragileCargo) return false

        return true
    }

    // Folds the same properties as equals, in the same order, into a base-31 polynomial with null
    // counted as 0, so equal requests always get equal hashes. Example: with only
    // orderFormFillingId set to a string hashing to h, each of the 27 later steps multiplies by 31
    // and adds 0, giving h times 31^27 wrapped to Int.
    override fun hashCode(): Int {
        var result = orderFormFillingId?.hashCode() ?: 0
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (advertisingInfo?.hashCode() ?: 0)
        result = 31 * result + (backpaymentMethod?.hashCode() ?: 0)
        result = 31 * result + (backpaymentDetails?.hashCode() ?: 0)
        result = 31 * result + (formType?.hashCode() ?: 0)
        result = 31 * result + (insurance?.hashCode() ?: 0)
        result = 31 * result + (cargoDimensions?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (isTimed?.hashCode() ?: 0)
        result = 31 * result + (matter?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (clientPaymentType?.hashCode() ?: 0)
        result = 31 * result + (bankCardId?.hashCode() ?: 0)
        result = 31 * result + (points?.hashCode() ?: 0)
        result = 31 * result + (smsNotification?.hashCode() ?: 0)
        result = 31 * result + (recipientsSmsNotification?.hashCode() ?: 0)
        result = 31 * result + (isMotoboxRequired?.hashCode() ?: 0)
        result = 31 * result + (isThermoboxRequired?.hashCode() ?: 0)
        result = 31 * result + (totalWeight?.hashCode() ?: 0)
        result = 31 * result + (vehicleTypeId?.hashCode() ?: 0)
        result = 31 * result + (clientPhone?.hashCode() ?: 0)
        result = 31 * result + (utmSource?.hashCode() ?: 0)
        result = 31 * result + (utmCampaign?.hashCode() ?: 0)
        result = 31 * result + (paymentSystemProvider?.hashCode() ?: 0)
        result = 31 * result + (paymentIncreasePart?.hashCode() ?: 0)
        result = 31 * result + (loadersCount?.hashCode() ?: 0)
        result = 31 * result + (isFragileCargo?.hashCode() ?: 0)
        return result
    }

    // Prints all twenty-eight values, but several labels match neither the property nor its JSON
    // key: fillingId, backPaymentMethod, paymentMethodAlternative for clientPaymentType, addresses
    // for points, paymentIncreasePercent for paymentIncreasePart and loaders for loadersCount, so
    // log searches must use these labels.
    override fun toString(): String {
        return "ZenreRixRequest(" +
                "fillingId=$orderFormFillingId, " +
                "orderId=$orderId, " +
                "advertisingInfo=$advertisingInfo, " +
                "backPaymentMethod=$backpaymentMethod, " +
                "backPaymentDetails=$backpaymentDetails, " +
                "formType=$formType, " +
                "insurance=$insurance, " +
                "cargoDimensions=$cargoDimensions, " +
                "promoCode=$promoCode, " +
                "isTimed=${isTimed}, " +
                "matter=${matter}, " +
                "paymentMethod=${paymentMethod}, " +
                "paymentMethodAlternative=${clientPaymentType}, " +
                "bankCardId=${bankCardId}, " +
                "addresses=${points}, " +
                "isSmsNotificationEnabled=${smsNotification}, " +
                "isRecipientsSmsNotificationsEnabled=${recipientsSmsNotification}, " +
                "isMotoboxRequired=${isMotoboxRequired}, " +
                "isThermoboxRequired=${isThermoboxRequired}, " +
                "totalWeight=${totalWeight}, "+
                "vehicleTypeId=${vehicleTypeId}, "+
                "clientPhone=${clientPhone}, "+
                "utmSource=${utmSource}, "+
                "utmCampaign=${utmCampaign}, "+
                "paymentSystemProvider=${paymentSystemProvider}, "+
                "paymentIncreasePercent=${paymentIncreasePart}, "+
                "loaders=${loadersCount}, "+
                "isFragileCargo=${isFragileCargo})"
    }
}
