package app.actions

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.dispatch.MessageProvider
import app.dto.ZenreRixResponse
import logging.Logger
import com.zenberel.delivery.client.db.StaticDatabase
import ad.ComposeAddressData
import ad.fromResponse
import io.jaldafen.android.data.db.triggers.TriggerDbEntity

/**
 * Single-argument callback whose behaviour is chosen by [operation].
 */
class CallbackDispatcher(val operation: Int) : (Any?) -> Any? {
    /**
     * Each operation casts arg to a fixed type, so a mismatched argument throws
     * ClassCastException. Operations 7 to 28 and every value above 28 take O1.b.
     */
    override fun invoke(arg: Any?): Any? {
        return when (operation) {
            0 -> {
                // The statement is closed in finally, so it is released even if step throws.
                val statement = (arg as SQLiteConnection).prepare("DELETE FROM triggerdbentity")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                null
            }
            1 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM triggerdbentity")
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column throws before any row is read.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val kindIndex = getColumnIndexOrThrow(statement, "kind")
                    val urlIndex = getColumnIndexOrThrow(statement, "url")
                    val comparisonIndex = getColumnIndexOrThrow(statement, "comparison")
                    val list = ArrayList<TriggerDbEntity>()
                    while (statement.step()) {
                        // id, url and comparison may be NULL and come back as null. kind is read
                        // as Long and narrowed to Int, so values outside the Int range are
                        // truncated.
                        val id = if (statement.isNull(idIndex)) null else statement.getText(idIndex)
                        val kind = statement.getLong(kindIndex).toInt()
                        val url = if (statement.isNull(urlIndex)) null else statement.getText(urlIndex)
                        val comparison = if (statement.isNull(comparisonIndex)) null else statement.getText(comparisonIndex)
                        list.add(TriggerDbEntity(id, kind, url, comparison))
                    }
                    // An empty table yields an empty list, not null.
                    list
                } finally {
                    statement.close()
                }
            }
            2 -> {
                Logger.logError(arg as Throwable, "ZenreRixForm", MessageProvider(5))
                // Returns Unit rather than null, unlike operation 0.
                Unit
            }
            // Operations 3 and 4 differ only in the boolean passed to fromResponse.
            3 -> fromResponse(arg as ZenreRixResponse, true)
            4 -> fromResponse(arg as ZenreRixResponse, false)
            5 -> {
                Logger.log(null, MessageProvider(3))
                Unit
            }
            6 -> {
                val oldData = arg as ComposeAddressData
                // copy leaves oldData unchanged and resets only this flag.
                oldData.copy(isApartmentNumberChangedByUser = false)
            }

            7 -> StaticDatabase.recreateRegionWithBounds(arg as O1.b)
            8 -> StaticDatabase.recreateAppServerConfigWithMinBalance(arg as O1.b)
            9 -> StaticDatabase.createAppServerConfigAndUpdateInfo(arg as O1.b)
            10 -> StaticDatabase.addOrderPaymentProviderTable(arg as O1.b)
            11 -> StaticDatabase.createRoomInsuranceTemplateTable(arg as O1.b)
            12 -> StaticDatabase.recreateRoomSyveVia(arg as O1.b)
            13 -> StaticDatabase.addClientOrdersManualRefreshIntervalColumn(arg as O1.b)
            14 -> StaticDatabase.recreateTranslationTable(arg as O1.b)
            15 -> StaticDatabase.addCurrentFlagToRegion(arg as O1.b)
            16 -> StaticDatabase.dropDuringDayMinPriceColumn(arg as O1.b)
            17 -> StaticDatabase.addSameDayTariffAvailableRightNow(arg as O1.b)
            18 -> StaticDatabase.recreateAppServerConfigWithMinPrices(arg as O1.b)
            19 -> StaticDatabase.addLegacyClientPaymentTypeEnabled(arg as O1.b)
            20 -> StaticDatabase.recreateAppServerConfigWithMaxInsurance(arg as O1.b)
            21 -> StaticDatabase.createVehicleTypeTable(arg as O1.b)
            22 -> StaticDatabase.addMinTimeBetweenClientAddDeviceTokenSeconds(arg as O1.b)
            23 -> StaticDatabase.addMaxContactlessDeliveryInsuranceAmount(arg as O1.b)
            24 -> StaticDatabase.addAllowedPointMoneyOperationTypes(arg as O1.b)
            25 -> StaticDatabase.createRecentAddressAndOrderMatter(arg as O1.b)
            26 -> StaticDatabase.createJsonEntityAndDropLegacyTables(arg as O1.b)
            27 -> StaticDatabase.createMigrationPopupTable(arg as O1.b)
            28 -> StaticDatabase.dropMigrationPopup(arg as O1.b)
            else -> StaticDatabase.addNpsSurveyToAppServerConfig(arg as O1.b)
        }
    }
}
