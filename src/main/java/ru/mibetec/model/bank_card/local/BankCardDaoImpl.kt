/*
 * Wires the bank card DAO to the user database, keeping that database and an insert adapter for
 * BankCard rows.
 */
package ru.mibetec.model.bank_card.local

import androidx.room.RoomDatabase
import bankcard.BankCardDao
import com.zenberel.delivery.client.db.UserDatabase_Impl
import ru.mibetec.ui.tariff_details.page.DetailsPageHelper

class BankCardDaoImpl(__db: UserDatabase_Impl) : BankCardDao {
    val database: RoomDatabase

    val __insertionAdapterOfBankCard: BankCardInsertAdapter

    private val detailsPageHelper = DetailsPageHelper()

    init {
        // The user database is kept through its RoomDatabase type and refers to the same instance.
        this.database = __db
        this.__insertionAdapterOfBankCard = BankCardInsertAdapter()
    }
}
