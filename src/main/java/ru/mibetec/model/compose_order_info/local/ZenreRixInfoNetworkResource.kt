/*
 * Caches matters and recent addresses from the API in the database and reports a one-day update
 * period to the base resource. Each response is mapped entry by entry, and entries whose mapper
 * throws are dropped; then both tables are replaced in one transaction. Reset clears both tables
 * and then notifies listeners.
 */
package ru.mibetec.model.compose_order_info.local

import app.core.time.Clock2 as Clock
import database.Database

import io.reactivex.Single

import logging.Logger

import org.joda.time.Period

import orderinfodto.ComposeOrderInfoResponse
import orderinfodto.MatterMapper
import orderinfodto.RecentAddressMapper

import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.compose_order_info.remote.ZenreRixInfoApi

class ZenreRixInfoNetworkResource(
    private val database: Database,
    private val api: ZenreRixInfoApi,
    private val clock: Clock
) : RoomNetworkResource<ZenreRixInfoData, ComposeOrderInfoResponse>(clock, database) {
    private val dao: ZenreRixInfoDao =
        database.getDao(ZenreRixInfoDao::class.java)

    override fun getOwnerId() = "ZenreRixInfo"

    override fun getUpdatePeriod(): Period = Period.days(1)

    override fun fetchFromNetwork(): Single<ComposeOrderInfoResponse> = api.queryZenreRixInfo()

    override fun loadStoredData(): ZenreRixInfoData =
        ZenreRixInfoData(dao.getMatters(), dao.getRecentAddresses())

    public override fun saveToDatabase(data: ComposeOrderInfoResponse) = saveData(data)

    fun reset() {
        // Both deletes share one transaction, so matters and addresses are not cleared one without
        // the other.
        database.runInTransaction {
            dao.deleteMatters()
            dao.deleteRecentAddresses()
        }
        notifyDataChanged()
    }

    protected fun saveData(obj: ComposeOrderInfoResponse) {
        // Entries that fail to parse are logged and skipped
        val matters = (obj.matters ?: listOf()).mapNotNull { input ->
            try {
                MatterMapper.map(input)
            } catch (e: Exception) {
                Logger.d(e) { "Failed to parse matter" }
                null
            }
        }
        val recentAddresses = (obj.recentAddresses ?: listOf()).mapNotNull { address ->
            try {
                RecentAddressMapper.map(address)
            } catch (e: Exception) {
                Logger.d(e) { "Failed to parse recent address" }
                null
            }
        }
        // Deletes and inserts run in one transaction, so a failed insert does not leave the tables
        // emptied.
        database.runInTransaction {
            dao.deleteMatters()
            dao.deleteRecentAddresses()
            dao.insertMatters(matters)
            dao.insertRecentAddresses(recentAddresses)
        }
    }
}
