/*
 * Keeps a local copy of the bank cards. The network fetch unwraps the card list from the API
 * response, and each save swaps every stored card for the new set. clearAndRefresh empties storage
 * and signals the base resource that the data changed.
 */
package ru.mibetec.model.bank_card.local

import io.reactivex.Single
import ne.Database
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi
import app.core.time.Clock2 as Clock
import xg.BankCardResponse

class BankCardsNetworkResource(
    private val api: BankCardApi,
    private val database: Database,
    clock: Clock
) : RoomNetworkResource<List<BankCardResponse>, List<BankCard>>(
    clock = clock,
    database = database
) {

    private val key = "single"
    private val refreshInterval = Period.minutes(15)

    private val dao: BankCardDao = database.get(BankCardDao::class.java)

    override fun getOwnerId(): String = key

    override fun getUpdatePeriod(): Period = refreshInterval

    override fun fetchFromNetwork(): Single<List<BankCardResponse>> {
        return api.queryBankCards()
            .map { response -> response.bankCards }
    }

    override fun loadStoredData(): List<BankCard> {
        return dao.all
    }

    override fun saveToDatabase(response: List<BankCardResponse>) {
        val cards = response.map { BankCard(it) }

        // Clearing and inserting inside one transaction means no reader sees an empty or
        // half-filled table between the two steps.
        database.runInTransaction {
            dao.clear()
            dao.insertAll(cards)
        }
    }

    /**
     * Clears storage and refresh network resource.
     */
    fun clearAndRefresh() {
        // Unlike saveToDatabase, this clear runs outside a transaction, and notifyDataChanged is
        // called only once the rows are gone.
        dao.clear()
        notifyDataChanged()
    }
}
