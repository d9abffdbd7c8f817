/*
 * Request body that names by id the bank card to unbind.
 */
package bankcard2

import com.google.gson.annotations.SerializedName as b

data class UnbindBankCardRequest(
    @b("bank_card_id") val bankCardId: Int
)
