package bankcard2

import P5.b

/**
 * Takes the same Int id that BankCardDto exposes as bankCardId.
 */
data class UnbindBankCardRequest(
    @b("bank_card_id") val bankCardId: Int
)
