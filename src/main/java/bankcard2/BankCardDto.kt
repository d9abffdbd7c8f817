/*
 * Gson-mapped bank card entry with a masked number, expiry, provider and last-used flag; only the
 * card type may be null.
 */
package bankcard2

import com.google.gson.annotations.SerializedName as b

data class BankCardDto(
    @b("bank_card_id")
    val bankCardId: Int,

    @b("bank_card_number_mask")
    val bankCardNumberMask: String,

    @b("card_type")
    val type: String?,

    @b("is_last_used")
    val isLastUsed: Boolean,

    @b("expiration_date")
    val expirationDate: String,

    @b("provider")
    val provider: String,
)
