package ru.mibetec.model.bank_card.local

import androidx.room.RoomDatabase
import bankcard.BankCardDao
import com.zenberel.delivery.client.db.UserDatabase_Impl
import ru.mibetec.ui.tariff_details.page.DetailsPageHelper

/**
 * Each instance creates its own insert adapter and DetailsPageHelper.
 */
class BankCardDaoImpl(__db: UserDatabase_Impl) : BankCardDao {
    private val __db: RoomDatabase

    private val __insertionAdapterOfBankCard: BankCardInsertAdapter

    private val detailsPageHelper = DetailsPageHelper()

    init {
        this.__db = __db
        this.__insertionAdapterOfBankCard = BankCardInsertAdapter()
    }
}
