/*
 * Maps a top-up method JSON object onto Kotlin properties through Gson SerializedName keys, for
 * example "payment_url" into paymentUrl. The private constructor keeps Kotlin callers from
 * building instances, which leaves reflective deserialization as the way to create one. Equality,
 * hashing and toString cover all five fields.
 */
package topupbalance

import com.google.gson.annotations.SerializedName

class TopUpBalanceMethodDto private constructor(
    @SerializedName("type")
    val billProvider: String,
    @SerializedName("payment_url")
    val paymentUrl: String,
    @SerializedName("redirect_success_url")
    val successUrl: String?,
    @SerializedName("redirect_fail_url")
    val failureUrl: String?,
    @SerializedName("callback_url")
    val callbackUrl: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TopUpBalanceMethodDto) {
            return false
        }
        if (billProvider != other.billProvider) {
            return false
        }
        if (paymentUrl != other.paymentUrl) {
            return false
        }
        if (successUrl != other.successUrl) {
            return false
        }
        if (failureUrl != other.failureUrl) {
            return false
        }
        if (callbackUrl != other.callbackUrl) {
            return false
        }
        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31. A null successUrl, failureUrl or
     * callbackUrl contributes 0 through Kotlin's nullable hashCode, which agrees with equals,
     * where two nulls compare equal.
     */
    override fun hashCode() =
        (((billProvider.hashCode() * 31 +
                paymentUrl.hashCode()) * 31 +
                successUrl.hashCode()) * 31 +
                failureUrl.hashCode()) * 31 +
                callbackUrl.hashCode()

    override fun toString() =
        "TopUpBalanceMethodDto(" +
                "billProvider=$billProvider, " +
                "paymentUrl=$paymentUrl, " +
                "successUrl=$successUrl, " +
                "failureUrl=$failureUrl, " +
                "callbackUrl=$callbackUrl" +
                ")"
}
