/*
 * Defines a Room database with six abstract DAO accessors and the full chain of schema migrations
 * from version 1 to 34. MIGRATIONS pairs each consecutive version step with a private helper that
 * receives the open SupportSQLiteDatabase and changes the schema with raw SQL, either directly
 * through execSQL or through the imported helpers migrateTableWithColumns and
 * migrateTableDeletingColumns (aliased as dropColumns). Those helpers take a table name plus the
 * complete CREATE statement of the table's shape after the step, so each step's string repeats
 * every column kept from earlier steps and must agree with the shape the previous step left. Only
 * the list fixes the order the steps run in; the helpers are declared in a different order.
 * Several steps drop or empty the order-form and address tables outright, so stored forms and
 * addresses do not survive them.
 */
package com.zenberel.delivery.client.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.compose.cache.OrderDao
import app.data.db.NetworkResourceStateDao
import app.editparams.UserDao
import bankcard.BankCardDao
import app.data.db.AppDatabase
import app.providers.CallbackMigration
import dao.PushStatusDao
import java.util.UUID
import ru.mibetec.base.utils.migrateTableDeletingColumns as dropColumns
import ru.mibetec.base.utils.migrateTableWithColumns
import ru.mibetec.model.bank_card.local.BankCard
import daltatra.DaltaTraDao

/**
 * Abstract Room database type. The DAO accessors below have no body here, so a concrete subclass
 * has to supply them, and the companion object holds the migrations that bring an older on-disk
 * schema forward one version at a time until it reaches 34, the last step listed.
 */
abstract class UserDatabase : RoomDatabase() {
    /**
     * Holds one AppDatabase built from this instance while the instance is being constructed;
     * since it is a val, the same object is kept for the whole life of this database.
     */
    val wrapper = AppDatabase(this)

    /**
     * Returns an OrderDao. This accessor and the five after it are abstract, so nothing in this
     * class creates a DAO; the concrete class that extends UserDatabase must provide each one.
     */
    abstract fun zenreRixDao(): OrderDao
    abstract fun pushStatusDao(): PushStatusDao
    abstract fun networkResourceStateDao(): NetworkResourceStateDao
    abstract fun bankCardDao(): BankCardDao
    abstract fun daltaTraDao(): DaltaTraDao
    abstract fun userDao(): UserDao

    /**
     * Static migration data and the private helpers it calls; none of it reads instance state, so
     * MIGRATIONS can be read without a database instance.
     */
    companion object {
        // One migration per schema version step, applied in order
        val MIGRATIONS = listOf(
            CallbackMigration(1, 2) {
                // Version 1 to 2 adds RoomNetworkResource and BankCard, then drops and rebuilds
                // the form and address tables, so any form or address saved at version 1 is gone
                // once this step has run.
                createNetworkResourceAndBankCardTables(it)
            },
            CallbackMigration(2, 3) {
                // Version 2 to 3 adds isCustomWeightChangedByUser to the form table; from here on
                // most column changes go through the table helpers rather than plain execSQL.
                addCustomWeightFlagToOrderForm(it)
            },
            CallbackMigration(3, 4) {
                // Version 3 to 4 only creates PushStatus; no existing table is touched, so no
                // stored row changes in this step.
                createPushStatusTable(it)
            },
            CallbackMigration(4, 5) {
                // Version 4 to 5 gives the form table hyperLocalVehicleTypeId and
                // isThermoboxRequired, both NOT NULL, so each is handed a value for rows that
                // already exist.
                addHyperLocalAndThermoboxToOrderForm(it)
            },
            CallbackMigration(5, 6) {
                // Version 5 to 6 adds the nullable invisibleMileNavigationInstructions column to
                // the address table.
                addInvisibleMileInstructionsToAddress(it)
            },
            CallbackMigration(6, 7) {
                // This step empties ZenreRixFormRecord and rebuilds the address table empty,
                // so every stored form and address is lost here.
                recreateAddressDataRecord(it)
            },
            CallbackMigration(7, 8) {
                // Version 7 to 8 gives BankCard a nullable expirationDate; the helper also
                // re-issues the address-table index.
                addExpirationDateToBankCard(it)
            },
            CallbackMigration(8, 9) {
                // Version 8 to 9 adds isContactlessDelivery to the address table as a NOT NULL
                // flag paired with false.
                addContactlessDeliveryToAddress(it)
            },
            CallbackMigration(9, 10) {
                // Version 9 to 10 adds the nullable entranceNumber and floorNumber columns to the
                // address table.
                addEntranceAndFloorToAddress(it)
            },
            CallbackMigration(10, 11) {
                // Version 10 to 11 creates the User table; no earlier step in the chain creates or
                // touches it.
                createUserTable(it)
            },
            CallbackMigration(11, 12) {
                // Version 11 to 12 adds a nullable insuranceTemplateCode to the form table; the
                // step from 27 to 28 removes it again.
                addInsuranceTemplateCodeToOrderForm(it)
            },
            CallbackMigration(12, 13) {
                // Version 12 to 13 adds a nullable isApartmentNumberNotRequired to the address
                // table; the step from 15 to 16 removes it again.
                addApartmentNumberNotRequiredToAddress(it)
            },
            CallbackMigration(13, 14) {
                // Version 13 to 14 turns isDoorToDoorEnabled from NOT NULL into nullable by
                // removing and re-adding the column, so its earlier values are not carried across.
                makeDoorToDoorNullable(it)
            },
            CallbackMigration(14, 15) {
                // Version 14 to 15 gives BankCard a NOT NULL provider column, filled from the
                // label of BankCard.Provider.UNKNOWN.
                addProviderToBankCard(it)
            },
            CallbackMigration(15, 16) {
                // Version 15 to 16 takes isApartmentNumberNotRequired back out of the address
                // table.
                dropApartmentNumberNotRequired(it)
            },
            CallbackMigration(16, 17) {
                // Version 16 to 17 creates DaltaTraStateRecord; no existing table changes.
                createDaltaTraTable(it)
            },
            CallbackMigration(17, 18) {
                // Version 17 to 18 removes the two duringDay interval columns that the rebuild at
                // 6 to 7 introduced.
                dropDuringDayDeliveryIntervals(it)
            },
            CallbackMigration(18, 19) {
                // Version 18 to 19 adds three nullable start and end interval pairs to the address
                // table, six columns in all.
                addSameDayNarrowMiddleWideIntervals(it)
            },
            CallbackMigration(19, 20) {
                // Version 19 to 20 creates SurveyAnswerRecord; the step from 28 to 29 drops it, so
                // a database past version 29 no longer has it.
                createSurveyAnswerTable(it)
            },
            CallbackMigration(20, 21) {
                // Version 20 to 21 adds isCodCashVoucherRequired to the address table, NOT NULL
                // and paired with false; the rebuild at 32 to 33 leaves it out again.
                addCodCashVoucherRequiredToAddress(it)
            },
            CallbackMigration(21, 22) {
                // Version 21 to 22 gives the form table a NOT NULL fillingId, filled from a single
                // random UUID.
                addFillingIdToOrderForm(it)
            },
            CallbackMigration(22, 23) {
                // Version 22 to 23 adds isCashVoucherIssueAllowed to User, NOT NULL and paired
                // with false; the step from 32 to 33 removes it.
                addCashVoucherIssueAllowedToUser(it)
            },
            CallbackMigration(23, 24) {
                // Version 23 to 24 adds the nullable defaultMotoboxFlagValue to User.
                addDefaultMotoboxFlagToUser(it)
            },
            CallbackMigration(24, 25) {
                // Version 24 to 25 adds isPaymentTypeChangedByUser to the form table, NOT NULL and
                // paired with false.
                addPaymentTypeChangedFlagToOrderForm(it)
            },
            CallbackMigration(25, 26) {
                // Version 25 to 26 removes passportIssueDate, birthDate, paymentMethods and
                // experiments from User.
                dropUserColumns(it)
            },
            CallbackMigration(26, 27) {
                // Version 26 to 27 removes hyperLocalVehicleTypeId from the form table;
                // insuranceTemplateCode is still present until the next step.
                recreateZenreRixFormWithHyperLocal(it)
            },
            CallbackMigration(27, 28) {
                // Version 27 to 28 removes insuranceTemplateCode from the form table.
                dropInsuranceTemplateCodeFromOrderForm(it)
            },
            CallbackMigration(28, 29) {
                // Version 28 to 29 drops SurveyAnswerRecord together with any rows it held.
                dropSurveyAnswerTable(it)
            },
            CallbackMigration(29, 30) {
                // Version 29 to 30 replaces RoomNetworkResource's two-column key with a single
                // text id and discards the rows it held.
                recreateRoomNetworkResource(it)
            },
            CallbackMigration(30, 31) {
                // Version 30 to 31 adds paymentIncreasePercent to the form table as REAL NOT NULL,
                // paired with 0.
                addPaymentIncreasePercentToOrderForm(it)
            },
            CallbackMigration(31, 32) {
                // Version 31 to 32 adds loaders to the form table as INTEGER NOT NULL, paired with
                // 0.
                addLoadersToOrderForm(it)
            },
            CallbackMigration(32, 33) {
                // Version 32 to 33 empties the form table, rebuilds the address table empty and
                // removes isCashVoucherIssueAllowed from User, all in one step.
                resetComposeTablesAndUser(it)
            },
            CallbackMigration(33, 34) {
                // Version 33 to 34 is the last entry; the form table gains isFragileCargo paired
                // with 0. A new schema version needs a new entry starting at 34, and a database
                // going from 30 to 34, for example, passes through the four entries from 30 to 31
                // onward.
                addFragileCargoToOrderForm(it)
            }
        )

        //region migrations
        private fun createNetworkResourceAndBankCardTables(db: SupportSQLiteDatabase) {
            // Step 1 to 2. RoomNetworkResource is keyed on the pair of ownerClassName and ownerId,
            // so one ownerId may appear once for each class name; lastSuccessfulUpdate is a
            // nullable INTEGER. Both new tables use IF NOT EXISTS, so a table of the same name
            // already present at version 1 is left as it is rather than causing an error.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `RoomNetworkResource` (" +
                        "`ownerClassName` TEXT NOT NULL, " +
                        "`ownerId` TEXT NOT NULL, " +
                        "`lastSuccessfulUpdate` INTEGER, " +
                        "PRIMARY KEY(`ownerClassName`, `ownerId`))"
            )
            // BankCard starts with four columns keyed on id; later steps add expirationDate at 7
            // to 8 and provider at 14 to 15, each by passing a longer version of this same
            // statement.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `BankCard` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`bankCardNumberMask` TEXT NOT NULL, " +
                        "`type` TEXT, " +
                        "`isLastUsed` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
            // DROP TABLE without IF EXISTS: SQLite raises an error when the table is missing,
            // which fails the whole step, so both the form and address tables have to exist at
            // version 1. Every form row is discarded here.
            db.execSQL("DROP TABLE ZenreRixFormRecord")
            // Address rows go as well; the table is created again below with a different column
            // set, and dropping it also removes any index it had, hence the CREATE INDEX at the
            // end.
            db.execSQL("DROP TABLE ComposeAddressDataRecord")
            // New form table. localId uses AUTOINCREMENT, so SQLite never hands out an id that a
            // deleted row once had. The is-prefixed flags are INTEGER NOT NULL, while origin,
            // formType and optimizedRoute are the TEXT columns that may not be null.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER NOT NULL, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL)"
            )
            // Each address row belongs to one form through parentId, a foreign key to
            // ZenreRixFormRecord.localId with ON DELETE CASCADE: while foreign key enforcement is
            // on, deleting a form deletes its addresses as well. The column named index is quoted
            // with backticks because INDEX is an SQL keyword, and every later statement for this
            // table quotes it the same way.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
            // Index on the child key parentId, made after the table exists; the same statement
            // follows almost every later rebuild of this table so that lookups of a form's
            // addresses keep an index to use.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 2 to 3. Adds isCustomWeightChangedByUser as INTEGER NOT NULL just after
         * vehicleTypeId. The helper gets the table name, the table's whole shape after the step
         * and the new column paired with 0; because the column may not be null, it is given a
         * number rather than null. The statement lists every column kept from the shape built at 1
         * to 2, since it describes the whole table, not only the change.
         */
        private fun addCustomWeightFlagToOrderForm(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER NOT NULL, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL)",
                "isCustomWeightChangedByUser" to 0
            )
        }

        /**
         * Step 4 to 5. Adds hyperLocalVehicleTypeId right after vehicleTypeId and
         * isThermoboxRequired at the end. Both are NOT NULL, so neither is paired with null: the
         * first gets the number 0 and the second the Kotlin Boolean false, so this one call hands
         * the helper both kinds of value. hyperLocalVehicleTypeId stays in the table until 26 to
         * 27 removes it, and every form statement up to then must keep it in this position.
         */
        private fun addHyperLocalAndThermoboxToOrderForm(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER NOT NULL, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL)",
                "hyperLocalVehicleTypeId" to 0,
                "isThermoboxRequired" to false
            )
        }

        /**
         * Step 10 to 11. The primary key is the text column single, not userId, so the table holds
         * at most one row per distinct single value and nothing makes userId unique. IF NOT EXISTS
         * means an existing User table is kept unchanged. Of these columns, passportIssueDate,
         * birthDate, paymentMethods and experiments are removed later at 25 to 26, and
         * isCashVoucherIssueAllowed and defaultMotoboxFlagValue are added between.
         */
        private fun createUserTable(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `User` (" +
                        "`userId` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`surname` TEXT, " +
                        "`middlename` TEXT, " +
                        "`phone` TEXT, " +
                        "`email` TEXT, " +
                        "`passportName` TEXT, " +
                        "`passportSurname` TEXT, " +
                        "`passportNumber` TEXT, " +
                        "`passportIssuer` TEXT, " +
                        "`passportAddress` TEXT, " +
                        "`passportIssueDate` INTEGER, " +
                        "`birthDate` INTEGER, " +
                        "`isEmailNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isEmailNewsEnabled` INTEGER NOT NULL, " +
                        "`isStripeTokenRequired` INTEGER NOT NULL, " +
                        "`isPerson` INTEGER NOT NULL, " +
                        "`balance` TEXT, " +
                        "`balanceAvailable` TEXT, " +
                        "`paymentMethods` TEXT NOT NULL, " +
                        "`senderNameForRecipients` TEXT, " +
                        "`areNamedSmsDisabled` INTEGER NOT NULL, " +
                        "`userType` TEXT, " +
                        "`unreadNotificationsCategoryIds` TEXT NOT NULL, " +
                        "`experiments` TEXT NOT NULL, " +
                        "`single` TEXT NOT NULL, PRIMARY KEY(`single`))"
            )
        }

        /**
         * Step 11 to 12. Adds a nullable insuranceTemplateCode directly after insurance and pairs
         * it with null, so existing forms start without a code. Column order in the CREATE
         * statement sets the column order of the table, and every later form statement keeps this
         * order until 27 to 28, so putting a new column elsewhere means editing each of those
         * statements too.
         */
        private fun addInsuranceTemplateCodeToOrderForm(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER NOT NULL, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL)",
                "insuranceTemplateCode" to null
            )
        }

        /**
         * Step 12 to 13. Adds isApartmentNumberNotRequired as a nullable INTEGER, unlike the other
         * is-prefixed address flags, which are NOT NULL; existing addresses therefore get null
         * rather than false. The statement also carries isContactlessDelivery from 8 to 9,
         * entranceNumber and floorNumber from 9 to 10 and the duringDay pair from 6 to 7, so it
         * must stay in step with what those migrations produced.
         */
        private fun addApartmentNumberNotRequiredToAddress(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ComposeAddressDataRecord",
                "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`isApartmentNumberNotRequired` INTEGER, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`duringDayDeliveryInterval_start` INTEGER, " +
                        "`duringDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "isApartmentNumberNotRequired" to null
            )
            // Re-creates the parentId index with IF NOT EXISTS: a no-op if the index is still
            // there after the helper has run, and a restore if it is not.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 13 to 14. SQLite's ALTER TABLE cannot change a column's NULL constraint in place,
         * so this runs two passes: the first takes isDoorToDoorEnabled out and the second puts it
         * back as a nullable INTEGER paired with null. Worked case: a form holding 1 in
         * isDoorToDoorEnabled before the step holds null after it, because the column is removed
         * before it is added back. Both statements have to match in every other column, or the
         * second pass would change more than this one flag.
         */
        private fun makeDoorToDoorNullable(db: SupportSQLiteDatabase) {
            // First pass: the form table's shape without isDoorToDoorEnabled, with the name of the
            // removed column as the last argument.
            db.dropColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL)",
                "isDoorToDoorEnabled"
            )
            // Second pass: the same columns plus isDoorToDoorEnabled, now without NOT NULL, placed
            // back between the SMS flags and isMotoboxRequired; all later form statements keep it
            // nullable.
            db.migrateTableWithColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL)",
                "isDoorToDoorEnabled" to null
            )
        }

        /**
         * Step 14 to 15. provider is TEXT NOT NULL, so existing cards need a value; they are given
         * the label of BankCard.Provider.UNKNOWN, read from the model enum when the step runs. If
         * that label is renamed, cards migrated afterwards get the new text while cards already
         * migrated keep the old one. The statement keeps expirationDate from 7 to 8.
         */
        private fun addProviderToBankCard(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "BankCard",
                "CREATE TABLE IF NOT EXISTS `BankCard` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`bankCardNumberMask` TEXT NOT NULL, " +
                        "`type` TEXT, " +
                        "`isLastUsed` INTEGER NOT NULL, " +
                        "`expirationDate` INTEGER, " +
                        "`provider` TEXT NOT NULL, PRIMARY KEY(`id`))",
                "provider" to BankCard.Provider.UNKNOWN.label
            )
        }

        /**
         * Step 19 to 20. One row per questionId, holding selectedAnswer as an INTEGER. The table
         * does not last: 28 to 29 drops it, so only databases that stop somewhere from version 20
         * to 28 ever hold it.
         */
        private fun createSurveyAnswerTable(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `SurveyAnswerRecord` (" +
                        "`questionId` INTEGER NOT NULL, " +
                        "`selectedAnswer` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`questionId`))"
            )
        }

        /**
         * Step 23 to 24. defaultMotoboxFlagValue is a nullable INTEGER paired with null, so a user
         * row has no value in it until something writes one. The statement still carries
         * isCashVoucherIssueAllowed from the previous step and the four columns that 25 to 26
         * later removes, since it has to describe the whole table as it stands after this step.
         */
        private fun addDefaultMotoboxFlagToUser(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "User",
                "CREATE TABLE IF NOT EXISTS `User` (" +
                        "`userId` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`surname` TEXT, " +
                        "`middlename` TEXT, " +
                        "`phone` TEXT, " +
                        "`email` TEXT, " +
                        "`passportName` TEXT, " +
                        "`passportSurname` TEXT, " +
                        "`passportNumber` TEXT, " +
                        "`passportIssuer` TEXT, " +
                        "`passportAddress` TEXT, " +
                        "`passportIssueDate` INTEGER, " +
                        "`birthDate` INTEGER, " +
                        "`isEmailNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isEmailNewsEnabled` INTEGER NOT NULL, " +
                        "`isStripeTokenRequired` INTEGER NOT NULL, " +
                        "`isPerson` INTEGER NOT NULL, " +
                        "`balance` TEXT, " +
                        "`balanceAvailable` TEXT, " +
                        "`paymentMethods` TEXT NOT NULL, " +
                        "`senderNameForRecipients` TEXT, " +
                        "`areNamedSmsDisabled` INTEGER NOT NULL, " +
                        "`userType` TEXT, " +
                        "`unreadNotificationsCategoryIds` TEXT NOT NULL, " +
                        "`experiments` TEXT NOT NULL, " +
                        "`isCashVoucherIssueAllowed` INTEGER NOT NULL, " +
                        "`defaultMotoboxFlagValue` INTEGER, " +
                        "`single` TEXT NOT NULL, PRIMARY KEY(`single`))",
                "defaultMotoboxFlagValue" to null
            )
        }

        /**
         * Step 31 to 32. Adds loaders as INTEGER NOT NULL paired with 0. This shape no longer has
         * hyperLocalVehicleTypeId or insuranceTemplateCode, removed at 26 to 27 and 27 to 28, and
         * already has paymentIncreasePercent from 30 to 31. The table name is unquoted in this
         * statement, which SQLite accepts because ZenreRixFormRecord is not a keyword.
         */
        private fun addLoadersToOrderForm(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS ZenreRixFormRecord (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`fillingId` TEXT NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`isPaymentTypeChangedByUser` INTEGER NOT NULL, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL, " +
                        "`paymentIncreasePercent` REAL NOT NULL, " +
                        "`loaders` INTEGER NOT NULL)",
                "loaders" to 0
            )
        }

        /**
         * Step 20 to 21. Adds isCodCashVoucherRequired after taking, as INTEGER NOT NULL paired
         * with false. The column lasts only until 32 to 33, whose freshly created address table
         * does not declare it. Here the foreign key clause and its closing parenthesis are split
         * across two string pieces; joined, they give the same clause as in the other statements.
         */
        private fun addCodCashVoucherRequiredToAddress(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ComposeAddressDataRecord", "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`isCodCashVoucherRequired` INTEGER NOT NULL, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`sameDayNarrowDeliveryInterval_start` INTEGER, " +
                        "`sameDayNarrowDeliveryInterval_end` INTEGER, " +
                        "`sameDayMiddleDeliveryInterval_start` INTEGER, " +
                        "`sameDayMiddleDeliveryInterval_end` INTEGER, " +
                        "`sameDayWideDeliveryInterval_start` INTEGER, " +
                        "`sameDayWideDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE " +
                        ")",
                "isCodCashVoucherRequired" to false
            )
            // Restores the parentId index if it is missing; IF NOT EXISTS makes the statement
            // harmless when the index is already in place.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 18 to 19. Adds the narrow, middle and wide same-day intervals, each as a nullable
         * INTEGER start and end column placed after sameDayDeliveryInterval. All six are paired
         * with null, so an existing address has none of the three intervals set. Every later
         * statement for this table, including the rebuild at 32 to 33, keeps these six columns in
         * this order.
         */
        private fun addSameDayNarrowMiddleWideIntervals(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ComposeAddressDataRecord", "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`sameDayNarrowDeliveryInterval_start` INTEGER, " +
                        "`sameDayNarrowDeliveryInterval_end` INTEGER, " +
                        "`sameDayMiddleDeliveryInterval_start` INTEGER, " +
                        "`sameDayMiddleDeliveryInterval_end` INTEGER, " +
                        "`sameDayWideDeliveryInterval_start` INTEGER, " +
                        "`sameDayWideDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "sameDayNarrowDeliveryInterval_start" to null,
                "sameDayNarrowDeliveryInterval_end" to null,
                "sameDayMiddleDeliveryInterval_start" to null,
                "sameDayMiddleDeliveryInterval_end" to null,
                "sameDayWideDeliveryInterval_start" to null,
                "sameDayWideDeliveryInterval_end" to null
            )
            // Ensures the parentId index exists after this step, as every other address-table
            // change here does.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 3 to 4. PushStatus is keyed by a text id and holds a NOT NULL text status; IF NOT
         * EXISTS means an existing table of that name is left as it is.
         */
        private fun createPushStatusTable(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `PushStatus` (" +
                        "`id` TEXT NOT NULL, " +
                        "`status` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
        }

        /**
         * Step 17 to 18. Removes both duringDay interval columns in one pass: the statement lists
         * the columns that remain, and the two trailing arguments name the ones taken out. Their
         * values are lost with them. These columns first appeared in the table that 6 to 7
         * created.
         */
        private fun dropDuringDayDeliveryIntervals(db: SupportSQLiteDatabase) {
            db.dropColumns(
                "ComposeAddressDataRecord",
                "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "duringDayDeliveryInterval_start",
                "duringDayDeliveryInterval_end"
            )
            // Ensures the parentId index exists after the columns are removed.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 15 to 16. Takes isApartmentNumberNotRequired back out three versions after 12 to 13
         * added it, discarding whatever values it held. The duringDay pair is still part of this
         * shape and only leaves at 17 to 18, so it has to stay listed here.
         */
        private fun dropApartmentNumberNotRequired(db: SupportSQLiteDatabase) {
            db.dropColumns(
                "ComposeAddressDataRecord", "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`duringDayDeliveryInterval_start` INTEGER, " +
                        "`duringDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "isApartmentNumberNotRequired"
            )
            // Ensures the parentId index exists after the column is removed.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 6 to 7. DELETE FROM keeps the form table and its AUTOINCREMENT counter, so if the
         * highest localId was 40 before this step, the next form inserted gets 41, not 1. The
         * address table is dropped and created again with the columns from 5 to 6 plus the
         * duringDay start and end pair, but without isContactlessDelivery, which 8 to 9 then adds.
         */
        private fun recreateAddressDataRecord(db: SupportSQLiteDatabase) {
            // Only the rows go; the form table keeps the shape left by 4 to 5, so the next
            // form-table change builds on it.
            db.execSQL("DELETE FROM ZenreRixFormRecord")
            // Dropping the table also removes its parentId index, which is why the CREATE INDEX at
            // the end of this step is needed.
            db.execSQL("DROP TABLE ComposeAddressDataRecord")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`duringDayDeliveryInterval_start` INTEGER, " +
                        "`duringDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
            // Restores the index lost with the dropped table; without it, finding the addresses of
            // one form has to scan the whole table.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 8 to 9. Adds isContactlessDelivery after isFinished as INTEGER NOT NULL paired with
         * false. When the chain runs straight through from before version 7, the 6 to 7 step has
         * already emptied the table, so no rows need filling; a database that stopped at version 7
         * or 8 may hold addresses saved since then, and those are the ones that get false.
         */
        private fun addContactlessDeliveryToAddress(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ComposeAddressDataRecord",
                "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`duringDayDeliveryInterval_start` INTEGER, " +
                        "`duringDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "isContactlessDelivery" to false
            )
            // Ensures the parentId index exists after the new column is added.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 16 to 17. One NOT NULL text value per integer id, so every row written must carry a
         * state string; IF NOT EXISTS leaves an existing table of that name unchanged.
         */
        private fun createDaltaTraTable(db: SupportSQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `DaltaTraStateRecord` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`daltaTraStateJson` TEXT NOT NULL, PRIMARY KEY(`id`))"
            )
        }

        /**
         * Step 5 to 6. Adds invisibleMileNavigationInstructions directly after address as nullable
         * TEXT. Here the foreign key clause is closed without a space before the parenthesis;
         * SQLite reads it the same as in the other statements.
         */
        private fun addInvisibleMileInstructionsToAddress(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ComposeAddressDataRecord",
                "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE)",
                "invisibleMileNavigationInstructions" to ""
            )
            // Ensures the parentId index exists after the new column is added.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 9 to 10. Adds entranceNumber and floorNumber as nullable TEXT between
         * isApartmentNumberAvailable and apartmentNumber, both paired with null so existing
         * addresses start without them. The statement keeps isContactlessDelivery from 8 to 9 and
         * the duringDay pair from 6 to 7, matching the table as the previous step left it.
         */
        private fun addEntranceAndFloorToAddress(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ComposeAddressDataRecord",
                "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`duringDayDeliveryInterval_start` INTEGER, " +
                        "`duringDayDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "entranceNumber" to null,
                "floorNumber" to null
            )
            // Ensures the parentId index exists after the new columns are added.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 21 to 22. fillingId is TEXT NOT NULL, so existing forms need a value. randomUUID is
         * called once, before the helper runs, so the whole step has one value to give: with three
         * saved forms, all three are paired with the same string. The statement still carries
         * hyperLocalVehicleTypeId and insuranceTemplateCode, both removed a few versions later.
         */
        private fun addFillingIdToOrderForm(db: SupportSQLiteDatabase) {
            // Produced once per run of this step, so each device that migrates gets its own value.
            val fillingId = UUID.randomUUID().toString()
            db.migrateTableWithColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`fillingId` TEXT NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL)",
                "fillingId" to fillingId
            )
            // Issues the address-table index even though this step only rebuilds the form table;
            // IF NOT EXISTS makes it a no-op when the index is already there.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 22 to 23. Adds isCashVoucherIssueAllowed just before single, as INTEGER NOT NULL
         * paired with false, so existing users start with the flag off. The User change at 32 to
         * 33 removes it again.
         */
        private fun addCashVoucherIssueAllowedToUser(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "User",
                "CREATE TABLE IF NOT EXISTS `User` (" +
                        "`userId` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`surname` TEXT, " +
                        "`middlename` TEXT, " +
                        "`phone` TEXT, " +
                        "`email` TEXT, " +
                        "`passportName` TEXT, " +
                        "`passportSurname` TEXT, " +
                        "`passportNumber` TEXT, " +
                        "`passportIssuer` TEXT, " +
                        "`passportAddress` TEXT, " +
                        "`passportIssueDate` INTEGER, " +
                        "`birthDate` INTEGER, " +
                        "`isEmailNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isEmailNewsEnabled` INTEGER NOT NULL, " +
                        "`isStripeTokenRequired` INTEGER NOT NULL, " +
                        "`isPerson` INTEGER NOT NULL, " +
                        "`balance` TEXT, " +
                        "`balanceAvailable` TEXT, " +
                        "`paymentMethods` TEXT NOT NULL, " +
                        "`senderNameForRecipients` TEXT, " +
                        "`areNamedSmsDisabled` INTEGER NOT NULL, " +
                        "`userType` TEXT, " +
                        "`unreadNotificationsCategoryIds` TEXT NOT NULL, " +
                        "`experiments` TEXT NOT NULL, " +
                        "`isCashVoucherIssueAllowed` INTEGER NOT NULL, " +
                        "`single` TEXT NOT NULL, PRIMARY KEY(`single`))",
                "isCashVoucherIssueAllowed" to false
            )
        }

        /**
         * Step 7 to 8. Adds expirationDate as a nullable INTEGER at the end of BankCard, paired
         * with null, so cards saved earlier have no expiration date until one is written.
         */
        private fun addExpirationDateToBankCard(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "BankCard",
                "CREATE TABLE IF NOT EXISTS `BankCard` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`bankCardNumberMask` TEXT NOT NULL, " +
                        "`type` TEXT, " +
                        "`isLastUsed` INTEGER NOT NULL, " +
                        "`expirationDate` INTEGER, PRIMARY KEY(`id`))",
                "expirationDate" to null
            )
            // Issues the address-table index as well, though this step only touches BankCard; IF
            // NOT EXISTS leaves an existing index untouched.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        }

        /**
         * Step 24 to 25. Adds isPaymentTypeChangedByUser right after paymentType, INTEGER NOT
         * NULL, paired with false so existing forms read as not changed by the user. The statement
         * carries fillingId after lastUpdate as 21 to 22 placed it.
         */
        private fun addPaymentTypeChangedFlagToOrderForm(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`fillingId` TEXT NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`hyperLocalVehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`isPaymentTypeChangedByUser` INTEGER NOT NULL, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL)",
                "isPaymentTypeChangedByUser" to false
            )
        }

        /**
         * Step 25 to 26. Rebuilds User without passportIssueDate, birthDate, paymentMethods and
         * experiments: the four trailing arguments name the removed columns and the statement
         * lists the rest, and values in the removed columns are lost. PRIMARY KEY(single) is
         * written here as a separate clause on its own string piece, which gives the same key as
         * before.
         */
        private fun dropUserColumns(db: SupportSQLiteDatabase) {
            db.dropColumns(
                "User",
                "CREATE TABLE IF NOT EXISTS `User` (" +
                        "`userId` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`surname` TEXT, " +
                        "`middlename` TEXT, " +
                        "`phone` TEXT, " +
                        "`email` TEXT, " +
                        "`passportName` TEXT, " +
                        "`passportSurname` TEXT, " +
                        "`passportNumber` TEXT, " +
                        "`passportIssuer` TEXT, " +
                        "`passportAddress` TEXT, " +
                        "`isEmailNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isEmailNewsEnabled` INTEGER NOT NULL, " +
                        "`isStripeTokenRequired` INTEGER NOT NULL, " +
                        "`isPerson` INTEGER NOT NULL, " +
                        "`balance` TEXT, " +
                        "`balanceAvailable` TEXT, " +
                        "`senderNameForRecipients` TEXT, " +
                        "`areNamedSmsDisabled` INTEGER NOT NULL, " +
                        "`userType` TEXT, " +
                        "`unreadNotificationsCategoryIds` TEXT NOT NULL, " +
                        "`isCashVoucherIssueAllowed` INTEGER NOT NULL, " +
                        "`defaultMotoboxFlagValue` INTEGER, " +
                        "`single` TEXT NOT NULL, " +
                        "PRIMARY KEY(`single`))",
                "passportIssueDate",
                "birthDate",
                "paymentMethods",
                "experiments"
            )
        }

        /**
         * Step 27 to 28. Removes insuranceTemplateCode; the statement is the one from 26 to 27
         * without that column, so a change to either of these two neighbouring steps has to be
         * made to the other as well.
         */
        private fun dropInsuranceTemplateCodeFromOrderForm(db: SupportSQLiteDatabase) {
            db.dropColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`fillingId` TEXT NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`isPaymentTypeChangedByUser` INTEGER NOT NULL, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL)",
                "insuranceTemplateCode"
            )
        }

        /**
         * Step 26 to 27. Removes hyperLocalVehicleTypeId from the form table while keeping
         * insuranceTemplateCode, which goes in the next step. Each form's hyper-local vehicle type
         * id is discarded here; vehicleTypeId stays.
         */
        private fun recreateZenreRixFormWithHyperLocal(db: SupportSQLiteDatabase) {
            db.dropColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`fillingId` TEXT NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`insuranceTemplateCode` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`isPaymentTypeChangedByUser` INTEGER NOT NULL, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL)",
                "hyperLocalVehicleTypeId"
            )
        }

        /**
         * Step 28 to 29. DROP TABLE without IF EXISTS needs SurveyAnswerRecord to be present,
         * which holds when 19 to 20 ran earlier in the chain; every saved answer goes with it.
         */
        private fun dropSurveyAnswerTable(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE SurveyAnswerRecord")
        }

        /**
         * Step 29 to 30. Replaces the composite key of ownerClassName and ownerId with a single
         * text id. Existing rows are not converted: the table is dropped, so every stored
         * lastSuccessfulUpdate is lost.
         */
        private fun recreateRoomNetworkResource(db: SupportSQLiteDatabase) {
            // Dropping first is needed because the CREATE below uses IF NOT EXISTS and would
            // otherwise leave the old table with its two-column key in place.
            db.execSQL("DROP TABLE RoomNetworkResource")
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS RoomNetworkResource (" +
                        "`id` TEXT NOT NULL, " +
                        "`lastSuccessfulUpdate` INTEGER, " +
                        "PRIMARY KEY(`id`))"
            )
        }

        /**
         * Step 30 to 31. Adds paymentIncreasePercent as REAL NOT NULL at the end, paired with 0 so
         * existing forms carry no increase. The column has REAL affinity, so SQLite stores an
         * integer written into it as a floating value.
         */
        private fun addPaymentIncreasePercentToOrderForm(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                "ZenreRixFormRecord", "CREATE TABLE IF NOT EXISTS ZenreRixFormRecord (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`fillingId` TEXT NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`isPaymentTypeChangedByUser` INTEGER NOT NULL, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL, " +
                        "`paymentIncreasePercent` REAL NOT NULL)",
                "paymentIncreasePercent" to 0
            )
        }

        /**
         * Step 32 to 33. Three changes in one step: every saved form row is deleted, the address
         * table is dropped and created again empty, and User loses isCashVoucherIssueAllowed. The
         * new address table also leaves out isCodCashVoucherRequired, so that column disappears
         * without a dropColumns call.
         */
        private fun resetComposeTablesAndUser(db: SupportSQLiteDatabase) {
            // The form table keeps its shape and, through AUTOINCREMENT, keeps counting localId on
            // from the old highest value.
            db.execSQL("DELETE FROM ZenreRixFormRecord")
            // Dropping removes both the address rows and the parentId index; the index is created
            // again after the new table.
            db.execSQL("DROP TABLE ComposeAddressDataRecord")
            // Same columns as the table after 20 to 21, except isCodCashVoucherRequired, which is
            // left out.
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`parentId` INTEGER NOT NULL, " +
                        "`addressId` TEXT, " +
                        "`index` INTEGER NOT NULL, " +
                        "`isAddressChangedByUser` INTEGER NOT NULL, " +
                        "`address` TEXT, " +
                        "`invisibleMileNavigationInstructions` TEXT, " +
                        "`isContactPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`contactPhone` TEXT, " +
                        "`isOrderPaymentHere` INTEGER NOT NULL, " +
                        "`isApartmentNumberChangedByUser` INTEGER NOT NULL, " +
                        "`isApartmentNumberAvailable` INTEGER NOT NULL, " +
                        "`entranceNumber` TEXT, " +
                        "`floorNumber` TEXT, " +
                        "`apartmentNumber` TEXT, " +
                        "`isDeliveryIntervalChangedByUser` INTEGER NOT NULL, " +
                        "`note` TEXT, " +
                        "`contactPerson` TEXT, " +
                        "`clientOrderId` TEXT, " +
                        "`moneyOperation` TEXT NOT NULL, " +
                        "`buyout` TEXT, " +
                        "`taking` TEXT, " +
                        "`weight` INTEGER, " +
                        "`isFinished` INTEGER NOT NULL, " +
                        "`isContactlessDelivery` INTEGER NOT NULL, " +
                        "`latitude` REAL, " +
                        "`longitude` REAL, " +
                        "`deliveryInterval_start` INTEGER, " +
                        "`deliveryInterval_end` INTEGER, " +
                        "`sameDayDeliveryInterval_start` INTEGER, " +
                        "`sameDayDeliveryInterval_end` INTEGER, " +
                        "`sameDayNarrowDeliveryInterval_start` INTEGER, " +
                        "`sameDayNarrowDeliveryInterval_end` INTEGER, " +
                        "`sameDayMiddleDeliveryInterval_start` INTEGER, " +
                        "`sameDayMiddleDeliveryInterval_end` INTEGER, " +
                        "`sameDayWideDeliveryInterval_start` INTEGER, " +
                        "`sameDayWideDeliveryInterval_end` INTEGER, " +
                        "FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            )
            // Rebuilds the index lost with the dropped table; the User change that follows does
            // not depend on it.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")

            // Unlike the form and address tables, User keeps its rows; only
            // isCashVoucherIssueAllowed is removed, so a saved user survives this step with
            // defaultMotoboxFlagValue intact.
            db.dropColumns(
                "User",
                "CREATE TABLE IF NOT EXISTS User (" +
                        "`userId` INTEGER NOT NULL, " +
                        "`name` TEXT, " +
                        "`surname` TEXT, " +
                        "`middlename` TEXT, " +
                        "`phone` TEXT, " +
                        "`email` TEXT, " +
                        "`passportName` TEXT, " +
                        "`passportSurname` TEXT, " +
                        "`passportNumber` TEXT, " +
                        "`passportIssuer` TEXT, " +
                        "`passportAddress` TEXT, " +
                        "`isEmailNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isEmailNewsEnabled` INTEGER NOT NULL, " +
                        "`isStripeTokenRequired` INTEGER NOT NULL, " +
                        "`isPerson` INTEGER NOT NULL, " +
                        "`balance` TEXT, " +
                        "`balanceAvailable` TEXT, " +
                        "`senderNameForRecipients` TEXT, " +
                        "`areNamedSmsDisabled` INTEGER NOT NULL, " +
                        "`userType` TEXT, " +
                        "`unreadNotificationsCategoryIds` TEXT NOT NULL, " +
                        "`defaultMotoboxFlagValue` INTEGER, " +
                        "`single` TEXT NOT NULL, PRIMARY KEY(`single`))",
                "isCashVoucherIssueAllowed"
            )
        }

        /**
         * Step 33 to 34. Adds isFragileCargo at the end as INTEGER NOT NULL paired with 0, so
         * existing forms read as not fragile. The parameter is named migration but it is the same
         * SupportSQLiteDatabase the other helpers call db, and the statement keeps
         * paymentIncreasePercent and loaders from the two steps before.
         */
        private fun addFragileCargoToOrderForm(migration: SupportSQLiteDatabase) {
            migration.migrateTableWithColumns(
                "ZenreRixFormRecord",
                "CREATE TABLE IF NOT EXISTS ZenreRixFormRecord (" +
                        "`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`origin` TEXT NOT NULL, " +
                        "`referenceOrderId` INTEGER, " +
                        "`lastUpdate` INTEGER NOT NULL, " +
                        "`fillingId` TEXT NOT NULL, " +
                        "`orderId` TEXT, " +
                        "`formType` TEXT NOT NULL, " +
                        "`vehicleTypeId` INTEGER NOT NULL, " +
                        "`isCustomWeightChangedByUser` INTEGER NOT NULL, " +
                        "`totalWeight` INTEGER, " +
                        "`isMatterChangedByUser` INTEGER NOT NULL, " +
                        "`matter` TEXT, " +
                        "`isCargoDimensionsChangedByUser` INTEGER NOT NULL, " +
                        "`cargoDimensions` TEXT, " +
                        "`promoCode` TEXT, " +
                        "`unverifiedPromoCode` TEXT, " +
                        "`isInsuranceChangedByUser` INTEGER NOT NULL, " +
                        "`insurance` TEXT, " +
                        "`maxInsurance` TEXT, " +
                        "`backPaymentInfo` TEXT, " +
                        "`paymentType` TEXT, " +
                        "`isPaymentTypeChangedByUser` INTEGER NOT NULL, " +
                        "`bankCardId` INTEGER, " +
                        "`isRouteOptimized` INTEGER NOT NULL, " +
                        "`optimizedRoute` TEXT NOT NULL, " +
                        "`isClientPhoneChangedByUser` INTEGER NOT NULL, " +
                        "`clientPhone` TEXT, " +
                        "`isSmsNotificationEnabled` INTEGER NOT NULL, " +
                        "`isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, " +
                        "`isDoorToDoorEnabled` INTEGER, " +
                        "`isMotoboxRequired` INTEGER NOT NULL, " +
                        "`isLoadingRequired` INTEGER NOT NULL, " +
                        "`isThermoboxRequired` INTEGER NOT NULL, " +
                        "`paymentIncreasePercent` REAL NOT NULL, " +
                        "`loaders` INTEGER NOT NULL, " +
                        "`isFragileCargo` INTEGER NOT NULL)",
                "isFragileCargo" to 0
            )
        }

        //endregion
    }
}
