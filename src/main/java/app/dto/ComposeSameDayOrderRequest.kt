/*
 * Describes a same-day order sent to the server. Each constructor value is kept in a private
 * read-only field whose @SerializedName gives the JSON key, so outside the class only reflection,
 * such as Gson uses, can read it. The hand-written equals, hashCode and toString walk the same
 * fields in constructor order. A field added to the constructor must be added to all three, or two
 * requests that differ only in that field would compare equal.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.utils.RetainedAtRuntime

/**
 * Every parameter is nullable. The defaults for backPaymentMethod ("none") and
 * paymentMethodAlternative (null) apply only when a caller leaves the argument out. Passing null
 * explicitly for backPaymentMethod stores null, not "none".
 */
class ComposeSameDayOrderRequest(
    @SerializedName("order_form_filling_id") private val fillingId: String?,
    @SerializedName("form_type") private val formType: String?,
    @SerializedName("order_id") private val orderId: String?,
    @SerializedName("advertising_info") private val advertisingInfo: ZenreRixAdvertisingInfoDto?,
    @SerializedName("backpayment_method") private val backPaymentMethod: String? = "none",
    @SerializedName("backpayment_details") private val backPaymentDetails: String?,
    @SerializedName("promo_code") @field:RetainedAtRuntime private val promoCode: String?,
    @SerializedName("matter") private val matter: String?,
    @SerializedName("payment_method") private val paymentMethod: String?,
    @SerializedName("client_payment_type") private val paymentMethodAlternative: String? = null,
    @SerializedName("bank_card_id") @field:RetainedAtRuntime private val bankCardId: Int?,
    @SerializedName("points") private val addresses: List<ComposeAddressDto>?,
    @SerializedName("sms_notification") private val isSmsNotificationEnabled: Boolean?,
    @SerializedName("recipients_sms_notification") private val isRecipientsSmsNotificationsEnabled: Boolean?,
    @SerializedName("total_weight") private val totalWeight: Int?,
    @SerializedName("client_phone") private val clientPhone: String?,
    @SerializedName("utm_source") private val utmSource: String?,
    @SerializedName("utm_campaign") private val utmCampaign: String?,
    @SerializedName("payment_system_provider") @field:RetainedAtRuntime private val paymentSystemProvider: String?,
    @SerializedName("payment_increase_part") @field:RetainedAtRuntime private val paymentIncreasePercent: Double?,
    @SerializedName("loaders_count") @field:RetainedAtRuntime private val loadersCount: Int?,
    @SerializedName("is_fragile_cargo") @field:RetainedAtRuntime private val isFragileCargo: Boolean?,
) {
    override fun equals(other: Any?): Boolean {
        // Identical references are equal without comparing any fields.
        if (this === other) return true
        // The class is final, so this check admits only ComposeSameDayOrderRequest instances and
        // also rejects null.
        if (other !is ComposeSameDayOrderRequest) return false

        // Each check uses Kotlin's null-safe ==, so two null fields match and a null never equals
        // a non-null value. The first mismatch returns false.
        if (fillingId != other.fillingId) return false
        if (formType != other.formType) return false
        if (orderId != other.orderId) return false
        // Delegates to ZenreRixAdvertisingInfoDto's own equals.
        if (advertisingInfo != other.advertisingInfo) return false
        if (backPaymentMethod != other.backPaymentMethod) return false
        if (backPaymentDetails != other.backPaymentDetails) return false
        if (promoCode != other.promoCode) return false
        if (matter != other.matter) return false
        if (paymentMethod != other.paymentMethod) return false
        if (paymentMethodAlternative != other.paymentMethodAlternative) return false
        if (bankCardId != other.bankCardId) return false
        // List equality compares sizes and then elements pairwise in order, so the same addresses
        // in a different order make the requests unequal.
        if (addresses != other.addresses) return false
        if (isSmsNotificationEnabled != other.isSmsNotificationEnabled) return false
        if (isRecipientsSmsNotificationsEnabled != other.isRecipientsSmsNotificationsEnabled) return false
        if (totalWeight != other.totalWeight) return false
        if (clientPhone != other.clientPhone) return false
        if (utmSource != other.utmSource) return false
        if (utmCampaign != other.utmCampaign) return false
        if (paymentSystemProvider != other.paymentSystemProvider) return false
        // Object equality, not IEEE comparison
        if ((paymentIncreasePercent as Any?) != (other.paymentIncreasePercent as Any?)) return false
        if (loadersCount != other.loadersCount) return false
        if (isFragileCargo != other.isFragileCargo) return false

        // Reached only when all 22 fields match.
        return true
    }

    // Folds every field in the order equals checks them, multiplying by 31 before adding each next
    // hash. A null field adds 0, and Int overflow simply wraps.
    override fun hashCode(): Int {
        var result = fillingId?.hashCode() ?: 0
        result = 31 * result + (formType?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (advertisingInfo?.hashCode() ?: 0)
        result = 31 * result + (backPaymentMethod?.hashCode() ?: 0)
        result = 31 * result + (backPaymentDetails?.hashCode() ?: 0)
        result = 31 * result + (promoCode?.hashCode() ?: 0)
        result = 31 * result + (matter?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (paymentMethodAlternative?.hashCode() ?: 0)
        result = 31 * result + (bankCardId?.hashCode() ?: 0)
        // List hashing depends on element order, like the list comparison in equals, so reordering
        // addresses usually changes the hash.
        result = 31 * result + (addresses?.hashCode() ?: 0)
        result = 31 * result + (isSmsNotificationEnabled?.hashCode() ?: 0)
        result = 31 * result + (isRecipientsSmsNotificationsEnabled?.hashCode() ?: 0)
        result = 31 * result + (totalWeight?.hashCode() ?: 0)
        result = 31 * result + (clientPhone?.hashCode() ?: 0)
        result = 31 * result + (utmSource?.hashCode() ?: 0)
        result = 31 * result + (utmCampaign?.hashCode() ?: 0)
        result = 31 * result + (paymentSystemProvider?.hashCode() ?: 0)
        // Boxed Double hashing uses the bit pattern, matching the boxed equality in equals: NaN
        // hashes the same as NaN, while 0.0 and -0.0 differ in both.
        result = 31 * result + (paymentIncreasePercent?.hashCode() ?: 0)
        result = 31 * result + (loadersCount?.hashCode() ?: 0)
        result = 31 * result + (isFragileCargo?.hashCode() ?: 0)
        // Example: with every field null the result is 0. With only isFragileCargo = true it is 31
        // * 0 + 1231 = 1231, since that field is folded last.
        return result
    }

    // Concatenates every field in constructor order. Null fields print as null, and nested values,
    // including the addresses list, use their own toString.
    override fun toString(): String {
        return "ComposeSameDayOrderRequest(" +
            "fillingId=" + fillingId +
            ", formType=" + formType +
            ", orderId=" + orderId +
            ", advertisingInfo=" + advertisingInfo +
            ", backPaymentMethod=" + backPaymentMethod +
            ", backPaymentDetails=" + backPaymentDetails +
            ", promoCode=" + promoCode +
            ", matter=" + matter +
            ", paymentMethod=" + paymentMethod +
            ", paymentMethodAlternative=" + paymentMethodAlternative +
            ", bankCardId=" + bankCardId +
            ", addresses=" + addresses +
            ", isSmsNotificationEnabled=" + isSmsNotificationEnabled +
            ", isRecipientsSmsNotificationsEnabled=" + isRecipientsSmsNotificationsEnabled +
            ", totalWeight=" + totalWeight +
            ", clientPhone=" + clientPhone +
            ", utmSource=" + utmSource +
            ", utmCampaign=" + utmCampaign +
            ", paymentSystemProvider=" + paymentSystemProvider +
            ", paymentIncreasePercent=" + paymentIncreasePercent +
            ", loaders=" + loadersCount +
            ", isFragileCargo=" + isFragileCargo +
            ")"
    }
}
