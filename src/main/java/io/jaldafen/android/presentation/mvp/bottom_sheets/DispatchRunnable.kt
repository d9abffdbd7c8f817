/*
 * Bundles an action and two captured values into one object that can run as a Runnable or be
 * called as a Kotlin function. run only forwards to invoke, which picks the work by kind, casts
 * the two values to the types that work needs and does it on the calling thread.
 */
package io.jaldafen.android.presentation.mvp.bottom_sheets

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection as Connection
import app.auth.session.ResponseMapper as UserFunctions
import app.bankcard.ResponseMapper
import app.compose.order.RemoteSyncCache
import app.editparams.UserTypeDaoImpl
import config.client.AppClientConfigDao_Impl
import data.repository.AppClientConfigSaveTask
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.appconfig.client.local.AppClientConfigEntry
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardDaoImpl

/**
 * Merged action on two captured values, chosen by [kind]: 4, 7 and 17 replace the cached
 * user, client config entries and bank cards with [second] (8 and 10: NetworkCacheWriteAction); 16 passes
 * [second] to the click callback [first].
 */
class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable, () -> Unit {

    override fun run() = invoke()

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> {
                val dao = (first as RemoteSyncCache).dao2 as UserTypeDaoImpl
                // Two separate performBlocking calls, each its own write transaction, run one
                // after the other: first the action that UserFunctions(10) builds, then the insert
                // of second as a User.
                performBlocking(dao.database, false, true, UserFunctions(10))
                performBlocking(dao.database, false, true) { c: Connection ->
                    dao._insertAdapterOfUserWallet.insert(c, second as User)
                }
            }
            7 -> AppClientConfigSaveTask(first, second).run()
            16 -> (first as (Any?) -> Unit).invoke(second)
            else -> {
                // Every kind other than 4, 7 and 16 comes here, with second cast unchecked to a
                // list of bank cards.
                val dao = (first as RemoteSyncCache).dao2 as BankCardDaoImpl
                performBlocking(dao.database, false, true, ResponseMapper(21))
                performBlocking(dao.database, false, true) { c: Connection ->
                    dao.__insertionAdapterOfBankCard.insert(c, second as List<BankCard>)
                }
            }
        }
    }
}
