package app.bankcard

import io.reactivex.Single
import ru.mibetec.model.bank_card.local.BankCard

/** The user's bound bank cards: the cached list, and refreshes of it from the backend. */
interface BankCardProvider {
    fun getCards(): List<BankCard>

    fun refreshCards(): Single<List<BankCard>>

    /** Refreshes, and answers the given cards when the refresh fails or takes too long. */
    fun refreshCardsWithFallback(cards: List<BankCard>): Single<List<BankCard>>
}
