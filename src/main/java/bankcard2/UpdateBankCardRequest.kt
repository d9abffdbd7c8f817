/*
 * Request body that pairs a bank card id with its CVV2 value.
 */
package bankcard2

import com.google.gson.annotations.SerializedName as b

data class UpdateBankCardRequest(
    @b("bank_card_id") val bankCardId: Int,
    @b("cvv2") val cvv: String
)
