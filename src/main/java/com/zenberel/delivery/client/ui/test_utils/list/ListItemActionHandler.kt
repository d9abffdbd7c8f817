package com.zenberel.delivery.client.ui.test_utils.list

import ru.mibetec.model.bank_card.local.BankCard

/**
 * Mode 0 treats the argument as an index into items and runs the no-argument callback stored as
 * that Pair's second value; other modes compare card lists.
 */
class ListItemActionHandler(val items: List<*>, val mode: Int): (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> p1 as Int
            else -> p1 as List<BankCard>
        }. let {
            when (mode) {
                0 -> (items[p1 as Int] as Pair<*, *>).second.let { (it as () -> Unit).invoke() }
                // true when the new list holds a card that the current list lacks
                else -> (p1 as List<BankCard>).any { list -> items.none { (it as BankCard).id == list.id } }
            }
        }
    }
}
