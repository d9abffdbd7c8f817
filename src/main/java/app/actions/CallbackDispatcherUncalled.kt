// app.actions.CallbackDispatcher's operations that no caller in this app builds: the order-form
// response mappers 3 and 4 and the static database's schema steps 7-28 and the default (the other
// version's migrations) that R8 merged into it; moved here unchanged from CallbackDispatcher.kt;
// out of the build (README).
package app.actions

import app.dto.ZenreRixResponse
import com.zenberel.delivery.client.db.StaticDatabase
import ad.fromResponse

/**
 * Runs the step chosen by the receiver's operation value, casting arg to the type that step takes;
 * an arg of another type throws ClassCastException, and whatever the step returns is passed back
 * as Any?.
 */
internal fun CallbackDispatcher.uncalledOperations(arg: Any?): Any? {
        // Any operation value not matched below, such as 0, 5, 6 or 29, falls to
        // addNpsSurveyToAppServerConfig, so an unlisted value still runs that schema step with arg
        // cast to O1.b.
        return when (operation) {
            // Operations 3 and 4 hand the same ZenreRixResponse to fromResponse and differ only in
            // the flag: true for 3, false for 4.
            3 -> fromResponse(arg as ZenreRixResponse, true)
            4 -> fromResponse(arg as ZenreRixResponse, false)
            // From 7 to 28 each value maps to exactly one StaticDatabase step, all taking arg as
            // O1.b; for example, operation 15 runs addCurrentFlagToRegion.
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
