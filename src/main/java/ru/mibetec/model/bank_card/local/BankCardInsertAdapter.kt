package ru.mibetec.model.bank_card.local

import N1.c_2
import androidx.room.EntityInsertAdapter
import com.zenberel.delivery.client.ui.about.DateTimeAdapter

class BankCardInsertAdapter : EntityInsertAdapter<BankCard>() {
    /**
     * An existing conflicting row is replaced. Column order must match the bind indexes 1 to 6.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `BankCard` (`id`,`bankCardNumberMask`,`type`,`isLastUsed`,`expirationDate`,`provider`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: c_2, entity: BankCard) {
        statement.b(1, entity.id.toLong())
        statement.u(2, entity.bankCardNumberMask)
        // Stores the enum constant name, not typeName. A null type goes through a separate call.
        val _tmpType: String? = entity.type?.name
        if (_tmpType == null) {
            statement.d(3)
        } else {
            statement.u(3, _tmpType)
        }
        // The flag is stored as 1 or 0.
        val _tmp: Int = if (entity.isLastUsed) 1 else 0
        statement.b(4, _tmp.toLong())
        val _tmp_1: Long = DateTimeAdapter.toMillis(entity.expirationDate)
        statement.b(5, _tmp_1)
        // Stores the label, which ProviderLookup turns back into a provider.
        val _tmpProvider: String? = entity.provider?.label
        if (_tmpProvider == null) {
            statement.d(6)
        } else {
            statement.u(6, _tmpProvider)
        }
    }
}
