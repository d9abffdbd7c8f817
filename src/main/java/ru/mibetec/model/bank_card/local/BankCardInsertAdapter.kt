/*
 * Maps a BankCard onto one INSERT OR REPLACE row, so a card whose id is already stored overwrites
 * the old row.
 */
package ru.mibetec.model.bank_card.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.zenberel.delivery.client.ui.about.DateTimeAdapter

class BankCardInsertAdapter : EntityInsertAdapter<BankCard>() {
    override fun createQuery(): String = "INSERT OR REPLACE INTO `BankCard` (`id`,`bankCardNumberMask`,`type`,`isLastUsed`,`expirationDate`,`provider`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SQLiteStatement, entity: BankCard) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.bankCardNumberMask)
        // Stores the enum constant name, such as VISA, and not its typeName or JSON name. A null
        // type becomes SQL NULL.
        val _tmpType: String? = entity.type?.name
        if (_tmpType == null) {
            statement.bindNull(3)
        } else {
            statement.bindText(3, _tmpType)
        }
        statement.bindLong(4, (if (entity.isLastUsed) 1 else 0).toLong())
        // The expiry date is stored as a long produced by DateTimeAdapter.toMillis.
        statement.bindLong(5, DateTimeAdapter.toMillis(entity.expirationDate))
        // The provider is stored by its label, such as "rfi_bank", and a null label binds SQL
        // NULL.
        val _tmpProvider: String? = entity.provider?.label
        if (_tmpProvider == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpProvider)
        }
    }
}
