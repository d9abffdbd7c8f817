package app.bankcard

import bankcard2.BankCardBindingResponse
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.model.bank_card.local.BankCard

/** The user's bound bank cards: the cached list, and refreshes of it from the backend. */
interface BankCardProvider {
    fun getCards(): List<BankCard>

    fun refreshCards(): Single<List<BankCard>>

    /**
     * Refreshes, and answers whether the list now holds a card that the given cards lack; a failed
     * or slow refresh falls back to the given cards (false).
     */
    fun refreshCardsWithFallback(cards: List<BankCard>): Single<Boolean>

    /** Completes once a binding's card has been looked for among the refreshed cards. */
    fun waitForBinding(cards: List<BankCard>): Completable

    /** Unbinds the card; a response that is not successful fails with an ApiException. */
    fun unbindCard(id: Int): Completable

    /** Asks the backend for a card-binding page (its URL and the success and fail redirects). */
    fun requestNewBankCardBinding(): Single<BankCardBindingResponse>
}
