/*
 * Extends BaseResponse with the card list, which stays null when the JSON omits it.
 */
package bankcard2

import com.google.gson.annotations.SerializedName as b
import network.BaseResponse

class BankCardsResponse : BaseResponse() {
    @b("bank_cards")
    val bankCards: List<BankCardDto>? = null
}
