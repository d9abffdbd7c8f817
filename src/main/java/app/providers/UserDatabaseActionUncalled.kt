// UserDatabaseAction's kinds that no caller in this app builds: the user database's schema steps
// 0-21 (the other version's migrations) and the ticket-date matchers 25 and 26 that R8 merged into
// it; moved here unchanged from UserDatabaseAction.kt; out of the build (README).
package app.providers

import app.db.query.SqliteDatabase
import com.zenberel.delivery.client.db.UserDatabase
import io.jaldafen.android.lib.network.responses.tickets.TicketDates

/**
 * Runs the call chosen by operationIndex on source and returns that call's result. The kind
 * decides what source must be: a SqliteDatabase for 0 to 21, a regex MatchResult for 25 and 26.
 */
internal fun UserDatabaseAction.uncalledKinds(source: Any?): Any? =
        when (operationIndex) {
            // Each branch casts source before calling. A null or wrongly typed source fails the
            // cast and throws before the step reaches the schema.
            0 -> UserDatabase.addInsuranceTemplateCodeToOrderForm(source as SqliteDatabase)
            1 -> UserDatabase.recreateRoomNetworkResource(source as SqliteDatabase)
            2 -> UserDatabase.addPaymentIncreasePercentToOrderForm(source as SqliteDatabase)
            3 -> UserDatabase.createPushStatusTable(source as SqliteDatabase)
            4 -> UserDatabase.addLoadersToOrderForm(source as SqliteDatabase)
            5 -> UserDatabase.resetComposeTablesAndUser(source as SqliteDatabase)
            6 -> UserDatabase.addFragileCargoToOrderForm(source as SqliteDatabase)
            7 -> UserDatabase.addHyperLocalAndThermoboxToOrderForm(source as SqliteDatabase)
            8 -> UserDatabase.addInvisibleMileInstructionsToAddress(source as SqliteDatabase)
            9 -> UserDatabase.recreateAddressDataRecord(source as SqliteDatabase)
            10 -> UserDatabase.addExpirationDateToBankCard(source as SqliteDatabase)
            11 -> UserDatabase.createAddressDataRecordWithApartmentFlags(source as SqliteDatabase)
            12 -> UserDatabase.addContactlessDeliveryToAddress(source as SqliteDatabase)
            13 -> UserDatabase.addEntranceAndFloorToAddress(source as SqliteDatabase)
            14 -> UserDatabase.createUserTable(source as SqliteDatabase)
            15 -> UserDatabase.fixDoorToDoorEnabledColumn(source as SqliteDatabase)
            16 -> UserDatabase.addProviderToBankCard(source as SqliteDatabase)
            17 -> UserDatabase.dropApartmentNumberNotRequired(source as SqliteDatabase)
            18 -> UserDatabase.createDaltaTraTable(source as SqliteDatabase)
            19 -> UserDatabase.dropDuringDayDeliveryIntervals(source as SqliteDatabase)
            20 -> UserDatabase.addSameDayNarrowMiddleWideIntervals(source as SqliteDatabase)
            21 -> UserDatabase.createSurveyAnswerTable(source as SqliteDatabase)
            // Kinds 25 and 26 hand a MatchResult to TicketDates rather than a database, and kinds
            // 22 to 24 have no branch here.
            25 -> TicketDates.a(source as MatchResult)
            26 -> TicketDates.b(source as MatchResult)
        }
