/*
 * Defines a Room database that exposes ten DAOs and a wrapper built around itself, and carries the
 * chain of schema steps that brings an older on-device file up to the current layout. The
 * companion's MIGRATIONS list pairs each version step with one private function, and those
 * functions work only through raw SQL on the SupportSQLiteDatabase they receive. A step either
 * drops a table and issues a fresh CREATE statement, which discards its rows, or passes a complete
 * CREATE statement to the imported migrateTableWithColumns or migrateTableDeletingColumns helpers.
 * Each step assumes the tables that earlier steps left behind. The schema that remains after the
 * final step is what Room checks against its entities.
 */
package com.zenberel.delivery.client.db

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import appconfig2.AppServerConfigDao
import app.autoupdate.UpdateInfoDao
import config.client.AppClientConfigDao
import app.compose.order.ZenreRixInfoDao
import app.data.experiments.ExperimentsDao
import app.data.db.NetworkResourceStateDao
import app.providers.CallbackMigration
import app.data.db.AppDatabase as DatabaseWrapper
import data.repository.RegionDao
import ru.mibetec.base.utils.migrateTableDeletingColumns as dropColumns
import ru.mibetec.base.utils.migrateTableWithColumns
import syvevia.cache.SyveViaInserter
import data.db.TranslationsDao
import vehicle.VehicleTypeDao

/**
 * Room generates a concrete subclass of this abstract class that implements the abstract DAO
 * accessors. The companion's migration functions never use an instance and touch only the
 * SupportSQLiteDatabase passed to them.
 */
abstract class StaticDatabase : RoomDatabase() {

    /**
     * None of these accessors is called in this file. The migrations below reach the same database
     * through raw SQL, not through any DAO.
     */
    abstract fun updateInfoDao(): UpdateInfoDao

    abstract fun vehicleTypeDao(): VehicleTypeDao

    abstract fun regionDao(): RegionDao

    abstract fun networkResourceStateDao(): NetworkResourceStateDao

    abstract fun zenreRixInfoDao(): ZenreRixInfoDao

    abstract fun translationsDao(): TranslationsDao

    /**
     * The return type is SyveViaInserter rather than a name ending in Dao. Room can still generate
     * this accessor, as long as that type is a Room DAO.
     */
    abstract fun syveViaDao(): SyveViaInserter

    abstract fun appClientConfigDao(): AppClientConfigDao

    abstract fun appServerConfigDao(): AppServerConfigDao

    abstract fun experimentsDao(): ExperimentsDao

    /**
     * This runs during StaticDatabase's own initialization, which comes before the initializer of
     * the subclass Room generates. DatabaseWrapper therefore receives this before that subclass
     * has set its own fields. DatabaseWrapper is the local alias for the imported AppDatabase
     * type.
     */
    val wrapper: DatabaseWrapper = DatabaseWrapper(this)

    /**
     * Everything in the companion is static to the class and needs no database instance. The
     * private functions are reached only through the lambdas in MIGRATIONS.
     */
    companion object {

        // @JvmField makes this a static field on StaticDatabase for Java callers, instead of a
        // getter on the companion. Each CallbackMigration takes a start version, an end version
        // and a lambda that receives the SupportSQLiteDatabase. The entries rise from 1 to 44,
        // each starting where the previous one ends, and 4 is skipped. Room chains migrations by
        // version number, so a version-40 database runs 40→41, 41→42, 42→43 and 43→44 in that
        // order.
        @JvmField
        val MIGRATIONS: List<Migration> = listOf(
            CallbackMigration(1, 2) { db -> recreateRegionWithBounds(db) },
            CallbackMigration(2, 3) { db -> createAppServerConfigAndUpdateInfo(db) },
            CallbackMigration(3, 5) { db -> createVehicleTypeTable(db) },
            CallbackMigration(5, 6) { db -> recreateVehicleTypeWithSubtype(db) },
            CallbackMigration(6, 7) { db -> addOrderManagementProps(db) },
            CallbackMigration(7, 8) { db -> createSameDayWeightFeeSettings(db) },
            CallbackMigration(8, 9) { db -> recreateSameDayTariff(db) },
            CallbackMigration(9, 10) { db -> createTariffTable(db) },
            CallbackMigration(10, 11) { db -> createTopUpBalanceProviderTable(db) },
            CallbackMigration(11, 12) { db -> createHyperlocalTables(db) },
            CallbackMigration(12, 13) { db -> addMaxBuyoutAmount(db) },
            CallbackMigration(13, 14) { db -> addNpsSurveyToAppServerConfig(db) },
            CallbackMigration(14, 15) { db -> createExperimentTable(db) },
            CallbackMigration(15, 16) { db -> recreateRegionWithTimezoneName(db) },
            CallbackMigration(16, 17) { db -> addBankCardRequiredColumn(db) },
            CallbackMigration(17, 18) { db -> recreateAppServerConfigWithDuringDayMinPrice(db) },
            CallbackMigration(18, 19) { db -> dropMaxBuyoutAmountAndRegionBounds(db) },
            CallbackMigration(19, 20) { db -> createHyperlocalTariffTable(db) },
            CallbackMigration(20, 21) { db -> recreateTariffTables(db) },
            CallbackMigration(21, 22) { db -> recreateAppServerConfigWithMinBalance(db) },
            CallbackMigration(22, 23) { db -> createOrderPaymentProviderTable(db) },
            CallbackMigration(23, 24) { db -> createRoomInsuranceTemplateTable(db) },
            CallbackMigration(24, 25) { db -> recreateRoomSyveVia(db) },
            CallbackMigration(25, 26) { db -> addClientOrdersManualRefreshIntervalColumn(db) },
            CallbackMigration(26, 27) { db -> recreateTranslationTable(db) },
            CallbackMigration(27, 28) { db -> createCurrentFlagToRegion(db) },
            CallbackMigration(28, 29) { db -> dropDuringDayMinPriceColumn(db) },
            CallbackMigration(29, 30) { db -> dropSameDayTariffAvailableRightNow(db) },
            CallbackMigration(30, 31) { db -> addLegacyClientPaymentTypeEnabled(db) },
            CallbackMigration(31, 32) { db -> recreateAppServerConfigWithMaxInsurance(db) },
            CallbackMigration(32, 33) { db -> addMinTimeBetweenClientAddDeviceTokenSeconds(db) },
            CallbackMigration(33, 34) { db -> addMaxContactlessDeliveryInsuranceAmount(db) },
            CallbackMigration(34, 35) { db -> addAllowedPointMoneyOperationTypes(db) },
            CallbackMigration(35, 36) { db -> createRecentAddressAndOrderMatter(db) },
            CallbackMigration(36, 37) { db -> createJsonEntityAndDropLegacyTables(db) },
            CallbackMigration(37, 38) { db -> createMigrationPopupTable(db) },
            CallbackMigration(38, 39) { db -> dropMigrationPopup(db) },
            CallbackMigration(39, 40) { db -> recreateVehicleType(db) },
            CallbackMigration(40, 41) { db -> dropRoomInsuranceTemplate(db) },
            CallbackMigration(41, 42) { db -> recreateRoomNetworkResource(db) },
            CallbackMigration(42, 43) { db -> recreateVehicleTypeWithDimensions(db) },
            CallbackMigration(43, 44) { db -> recreateVehicleTypeWithLoadersCount(db) },
        )

        // Runs for 31→32. Compared with the layout from 30→31, the only new column is
        // maxInsuranceAmount INTEGER NOT NULL. This step uses a plain DROP and CREATE instead of
        // migrateTableWithColumns, so it discards every AppServerConfig row. Any row that the
        // helper calls in 32→33 and later find was written after this step emptied the table.
        private fun recreateAppServerConfigWithMaxInsurance(db: SupportSQLiteDatabase) {
            // Like every plain DROP TABLE in this file, this one has no IF EXISTS, so SQLite
            // raises an error when the table is absent and the upgrade stops there. Dropping also
            // removes the table's rows and its indexes.
            db.execSQL("DROP TABLE `AppServerConfig`")

            // maxInsuranceAmount is stored as INTEGER here, while amount columns such as
            // maxPointTakingAmount and minBalanceAmountForCreatingBuyout are TEXT.
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `isLegacyClientPaymentTypeEnabled` INTEGER NOT NULL, `maxInsuranceAmount` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        }

        // Runs for 5→6 and rebuilds two tables in one step. VehicleType gains isSubtype NOT NULL
        // over the 3→5 layout, and AppServerConfig gains the four SMS flag columns. Both tables
        // are dropped first, so any rows stored at version 5 in either of them are gone after this
        // step.
        private fun recreateVehicleTypeWithSubtype(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `VehicleType`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // Dropping VehicleType also removed its index, so the parentId index is created again
            // after each VehicleType rebuild in this file. The index_Table_column name is the
            // pattern Room uses for the indexes it compares in its schema check.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")

            // SuggestedAppVersion, created at 2→3, still declares a foreign key to AppServerConfig
            // while that table is dropped here. SQLite resolves foreign keys by table name, so the
            // reference points at the new table once the CREATE below runs.
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL)")
        }

        // Runs for 1→2, the first step. Region is dropped and recreated with timezoneOffset, an
        // optional map centre and zoom, and four optional bound coordinates, so version-1 rows do
        // not survive. regionId is the primary key, so inserting a second row with the same id
        // conflicts instead of adding a row.
        private fun recreateRegionWithBounds(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `Region`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffset` INTEGER NOT NULL, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, `boundNorthLat` REAL, `boundSouthLat` REAL, `boundWestLng` REAL, `boundEastLng` REAL, PRIMARY KEY(`regionId`))")
        }

        // Runs for 18→19 and rebuilds two unrelated tables in one step. AppServerConfig loses
        // maxBuyoutAmount relative to 17→18 and keeps minPrices_duringDayMinPrice. Region loses
        // the four bound columns that 1→2 added and 15→16 kept. Both rebuilds drop first, so
        // stored rows in either table are lost.
        private fun dropMaxBuyoutAmountAndRegionBounds(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
            db.execSQL("DROP TABLE `Region`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, PRIMARY KEY(`regionId`))")
        }

        // Runs for 29→30. The CREATE string is the SameDayTariff layout from 20→21 with
        // isAvailableRightNow left out, and that column name is passed as the last argument. The
        // call goes to migrateTableDeletingColumns, imported under the alias dropColumns, rather
        // than to a DROP and CREATE.
        private fun dropSameDayTariffAvailableRightNow(db: SupportSQLiteDatabase) {
            db.dropColumns(
                "SameDayTariff",
                "CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, `insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, `isContactlessDeliveryEnabled` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` TEXT, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "isAvailableRightNow"
            )
            // The CREATE string handed to the helper contains no index, so the parentId index is
            // issued here. IF NOT EXISTS turns this into a no-op when an index of that name is
            // already present.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")
        }

        // Runs for 6→7. AppServerConfig is rebuilt from scratch with maxPointTakingAmount TEXT
        // added after the SMS flags of 5→6. The new column is nullable, so the emptied table needs
        // no value for it. The trailing comma inside execSQL is legal Kotlin and passes no extra
        // argument.
        private fun addOrderManagementProps(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")

            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `maxPointTakingAmount` TEXT)",)
        }

        // Runs for 12→13. Against the 9→10 layout, AppServerConfig gains maxBuyoutAmount TEXT
        // between maxPointTakingAmount and the three minPrices_ columns. The drop discards
        // existing config rows.
        private fun addMaxBuyoutAmount(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")

            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `maxBuyoutAmount` TEXT, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT)",)
        }

        // Runs for 11→12 and touches four tables. VehicleType gains isAllowedInHyperlocalForm and
        // isDefaultInHyperlocalForm, both NOT NULL without defaults. SQLite accepts these only
        // because the table is dropped and recreated empty; adding such columns with ALTER TABLE
        // to a filled table would be refused. Two hyperlocal tables are then created, and
        // WeightFeeSettings is rebuilt.
        private fun createHyperlocalTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `VehicleType`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, `isAllowedInHyperlocalForm` INTEGER NOT NULL, `isDefaultInHyperlocalForm` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")
            // Each HyperlocalTariff row belongs to one AppServerConfig row through parentId.
            // HyperlocalWeightFeeSettings below belongs to a HyperlocalTariff row the same way,
            // giving a three-level chain. With ON DELETE CASCADE at each link, deleting a config
            // row removes its hyperlocal tariffs and their weight fee settings when SQLite
            // enforces foreign keys.
            db.execSQL("CREATE TABLE IF NOT EXISTS `HyperlocalTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `isBannerAvailable` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_HyperlocalTariff_parentId` ON `HyperlocalTariff` (`parentId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `HyperlocalWeightFeeSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `defaultWeightKg` INTEGER NOT NULL, `maxWeightKg` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `vehicleTypeId` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `HyperlocalTariff`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_HyperlocalWeightFeeSettings_parentId` ON `HyperlocalWeightFeeSettings` (`parentId`)")
            // This step needs WeightFeeSettings to exist at version 11, since the DROP has no IF
            // EXISTS. The new table ties each row to a Tariff row, the table built at 9→10. It
            // keeps vehicleTypeId as a plain integer with no foreign key to VehicleType, so
            // deleting a vehicle type leaves these rows untouched.
            db.execSQL("DROP TABLE `WeightFeeSettings`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WeightFeeSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `defaultWeightKg` INTEGER NOT NULL, `maxWeightKg` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `Tariff`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WeightFeeSettings_parentId` ON `WeightFeeSettings` (`parentId`)")
        }

        // Runs for 10→11. TopUpBalanceProvider is dropped, so it must already exist at version 10,
        // and is rebuilt as a child of AppServerConfig. The five RoomSyveVia-related tables are
        // then created with IF NOT EXISTS and no prior drop. On a database that already has one of
        // them, its old layout stays as it is.
        private fun createTopUpBalanceProviderTable(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `TopUpBalanceProvider`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `TopUpBalanceProvider` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `billProvider` TEXT NOT NULL, `minAmount` TEXT NOT NULL, `defaultAmount` TEXT NOT NULL, `isEmailRequired` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_TopUpBalanceProvider_parentId` ON `TopUpBalanceProvider` (`parentId`)")
            // These tables link to each other through plain integer columns (headerIconId,
            // detailsId, entryId, iconId) with no FOREIGN KEY clauses. SQLite therefore neither
            // checks nor cascades those links, and deleting an icon leaves cross-references to it
            // in place.
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaIcon` (`iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconName` TEXT NOT NULL, `badgeIndicated` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` (`headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `primaryAmountText` TEXT, `secondaryAmountText` TEXT, `headerIconId` INTEGER, `detailsId` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaEntry` (`entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `detailsId` INTEGER NOT NULL)")
            // The composite primary key lets each entry and icon pair appear only once; for
            // example, the pair (3, 7) can be inserted a single time. The key's index is led by
            // entryId, so the separate iconId index below is what serves lookups by icon alone.
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomEntryIconCrossRef` (`entryId` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, PRIMARY KEY(`entryId`, `iconId`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomEntryIconCrossRef_iconId` ON `RoomEntryIconCrossRef` (`iconId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `formType` TEXT NOT NULL)")
        }

        // Runs for 27→28. Region keeps the 18→19 columns and gains current INTEGER NOT NULL. That
        // column has no default, which SQLite accepts only because the table is recreated empty,
        // so any stored regions are discarded.
        private fun createCurrentFlagToRegion(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `Region`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, `current` INTEGER NOT NULL, PRIMARY KEY(`regionId`))")
        }

        // Runs for 30→31. The CREATE string equals the 28→29 layout plus
        // isLegacyClientPaymentTypeEnabled after privacyPolicyUrl, and the helper receives that
        // column name paired with 1. Unlike the drop-based steps, the rebuild of AppServerConfig
        // is left to migrateTableWithColumns.
        private fun addLegacyClientPaymentTypeEnabled(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                tableName = "AppServerConfig",
                newCreateCommand = "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `isLegacyClientPaymentTypeEnabled` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
                "isLegacyClientPaymentTypeEnabled" to 1,
            )
        }

        // Runs for 16→17, the first step that rebuilds AppServerConfig through
        // migrateTableWithColumns. The CREATE string is the 13→14 layout with
        // isBankCardRequiredForClientBuyout inserted after maxBuyoutAmount. The pair names that
        // column with 0.
        private fun addBankCardRequiredColumn(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                tableName = "AppServerConfig",
                newCreateCommand = "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `maxBuyoutAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
                "isBankCardRequiredForClientBuyout" to 0,
            )
        }

        // Runs for the single 3→5 entry. No entry starts or ends at 4, so Room reaches 5 from 3 in
        // one step, while a version-4 database would need an entry starting at 4. VehicleType is
        // created without a prior drop and has a self-referencing parentId. Its ON DELETE CASCADE
        // removes child types along with their parent when foreign keys are enforced.
        private fun createVehicleTypeTable(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")
            // AppServerConfig is rebuilt here without the isMotoboxRequired column that 2→3 added,
            // which leaves seven columns ending with isBuyoutAllowed.
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL)")
        }

        // Runs for 2→3. AppServerConfig is dropped and recreated with isMotoboxRequired added, and
        // UpdateInfo and SuggestedAppVersion are created. SuggestedAppVersion is created after
        // AppServerConfig and points at it through parentId with ON DELETE CASCADE. Deleting a
        // config row therefore deletes its suggested versions when foreign keys are enforced.
        private fun createAppServerConfigAndUpdateInfo(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isMotoboxRequired` INTEGER NOT NULL)")
            // newVersionCode is nullable but newVersionStalenessDays is not. A row with no version
            // code therefore still has to carry a staleness value, such as 0.
            db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `newVersionCode` INTEGER, `newVersionStalenessDays` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SuggestedAppVersion` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `version` TEXT NOT NULL, `releaseDateTime` TEXT NOT NULL, `delayDays` INTEGER NOT NULL, `displayIntervalDays` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_SuggestedAppVersion_parentId` ON `SuggestedAppVersion` (`parentId`)")
        }

        // Runs for 35→36 and only creates tables, so every other table keeps its rows. Both tables
        // use an AUTOINCREMENT localId, which SQLite never hands out again. For example, if ids 1
        // to 5 are inserted and 5 is deleted, the next insert gets 6.
        private fun createRecentAddressAndOrderMatter(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `RecentAddress` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER, `address` TEXT NOT NULL, `phone` TEXT, `note` TEXT, `location` TEXT, `contactPerson` TEXT, `buildingNumber` TEXT, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDoorToDoor` INTEGER NOT NULL, `invisibleMileNavigationInstructions` TEXT)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `OrderMatter` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `matterName` TEXT NOT NULL)")
        }

        // Runs for 40→41 and removes the table created at 23→24. Nothing is created in its place,
        // so RoomInsuranceTemplate is absent from every later schema.
        private fun dropRoomInsuranceTemplate(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `RoomInsuranceTemplate`")
        }

        // Runs for 38→39 and removes the MigrationPopup table created one step earlier. A database
        // upgraded straight from 37 creates it in 37→38 and drops it again within the same
        // upgrade.
        private fun dropMigrationPopup(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `MigrationPopup`")
        }

        // Runs for 39→40. The new VehicleType layout is the one from 5→6, without the two
        // hyperlocal form flags added at 11→12. The drop discards all stored vehicle types.
        private fun recreateVehicleType(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `VehicleType`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")
        }

        // Runs for 42→43. VehicleType gains maxHeightCm, maxLengthCm and maxWidthCm, all NOT NULL
        // without defaults, which the freshly emptied table accepts. The table name is unquoted in
        // the CREATE and backquoted in the DROP, and SQLite treats both spellings as the same
        // table.
        private fun recreateVehicleTypeWithDimensions(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `VehicleType`")
            db.execSQL("CREATE TABLE IF NOT EXISTS VehicleType (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isRequireLoadingEnabled` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, `maxHeightCm` INTEGER NOT NULL, `maxLengthCm` INTEGER NOT NULL, `maxWidthCm` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")
        }

        // Runs for 15→16. Region's timezoneOffset from 1→2 becomes timezoneOffsetSeconds, and a
        // nullable timezoneName is added. Because the table is dropped rather than copied, old
        // offsets are not carried into the renamed column.
        private fun recreateRegionWithTimezoneName(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `Region`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, `boundNorthLat` REAL, `boundSouthLat` REAL, `boundWestLng` REAL, `boundEastLng` REAL, PRIMARY KEY(`regionId`))")
        }

        // Runs for 17→18. AppServerConfig gets a fourth minPrices_ column,
        // minPrices_duringDayMinPrice, after the other three. This step's plain DROP empties
        // AppServerConfig, whatever the 16→17 helper call left in it.
        private fun recreateAppServerConfigWithDuringDayMinPrice(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `maxBuyoutAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        }

        // Runs for 28→29. The CREATE string is the 26→27 layout without
        // minPrices_duringDayMinPrice, and that same name is passed as the last argument to
        // migrateTableDeletingColumns, imported as dropColumns. Unlike the drop-based
        // AppServerConfig steps before it, this step hands the rebuild to the helper.
        private fun dropDuringDayMinPriceColumn(db: SupportSQLiteDatabase) {
            db.dropColumns(
                "AppServerConfig",
                "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
                "minPrices_duringDayMinPrice"
            )
        }

        // Runs for 37→38. MigrationPopup uses a plain INTEGER primary key on id, without
        // AUTOINCREMENT, so a second insert with an id already present conflicts. logoUrl and
        // newAppPackageName are NOT NULL, while every title and message column is nullable.
        private fun createMigrationPopupTable(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `MigrationPopup` (`id` INTEGER NOT NULL, `phase` TEXT NOT NULL, `showingPeriodHours` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `downloadButtonTitle` TEXT, `skipButtonTitle` TEXT, `logoUrl` TEXT NOT NULL, `newAppPackageName` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }

        // Runs for 22→23. The primary key is the provider text alone, not provider plus parentId,
        // so each provider value can be stored only once in the whole table. Inserting the same
        // provider under a second AppServerConfig row conflicts with the first row.
        private fun createOrderPaymentProviderTable(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `OrderPaymentProvider` (`provider` TEXT NOT NULL, `parentId` INTEGER NOT NULL, `title` TEXT, PRIMARY KEY(`provider`), FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_OrderPaymentProvider_parentId` ON `OrderPaymentProvider` (`parentId`)")
        }

        // Runs for 23→24. The AUTOINCREMENT id is the key, and templateId is an ordinary NOT NULL
        // column, so two rows may share the same templateId. The fee is held in two nullable
        // columns, an absolute amount as TEXT and a percent as REAL.
        private fun createRoomInsuranceTemplateTable(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomInsuranceTemplate` (`templateId` INTEGER NOT NULL, `templateCode` TEXT NOT NULL, `amout` TEXT NOT NULL, `absoluteFeeAmount` TEXT, `relativeFeePercent` REAL, `title` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        }

        // Runs for 33→34. The CREATE string is the 32→33 layout plus
        // maxContactlessDeliveryInsuranceAmount INTEGER NOT NULL after maxInsuranceAmount, and the
        // helper gets that column paired with 0. SameDayTariff and Tariff have columns of the same
        // name stored as TEXT; this one is a separate AppServerConfig column.
        private fun addMaxContactlessDeliveryInsuranceAmount(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                tableName = "AppServerConfig",
                newCreateCommand = "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `minTimeBetweenClientAddDeviceTokenSeconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `isLegacyClientPaymentTypeEnabled` INTEGER NOT NULL, `maxInsuranceAmount` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
                "maxContactlessDeliveryInsuranceAmount" to 0,
            )
        }

        // Runs for 32→33. It adds minTimeBetweenClientAddDeviceTokenSeconds after
        // clientOrdersManualRefreshIntervalMilliseconds and pairs it with 600. The rest of the
        // CREATE string matches the 31→32 layout column for column.
        private fun addMinTimeBetweenClientAddDeviceTokenSeconds(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                tableName = "AppServerConfig",
                newCreateCommand = "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `minTimeBetweenClientAddDeviceTokenSeconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `isLegacyClientPaymentTypeEnabled` INTEGER NOT NULL, `maxInsuranceAmount` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
                "minTimeBetweenClientAddDeviceTokenSeconds" to 600,
            )
        }

        // Runs for 20→21 and rebuilds AppServerConfig together with three of its child tables. All
        // four drops come first, and the parent is created before the children.
        // HyperlocalWeightFeeSettings, SameDayWeightFeeSettings and WeightFeeSettings are not
        // dropped. Since SQLite resolves foreign keys by table name, they now reference the
        // recreated HyperlocalTariff, SameDayTariff and Tariff.
        private fun recreateTariffTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("DROP TABLE `HyperlocalTariff`")
            db.execSQL("DROP TABLE `SameDayTariff`")
            db.execSQL("DROP TABLE `Tariff`")
            // Over the 19→20 layout, AppServerConfig gains isApiBasedReverseGeocodingEnabled,
            // isApiBasedDirectGeocodingEnabled and minAddressLenghtForGeocode, all NOT NULL,
            // between the bank-card flag and the thermal box flag.
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")

            // HyperlocalTariff gets the same layout that 19→20 gave it. The drop and create here
            // change no columns; they only clear its rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS `HyperlocalTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `isBannerAvailable` INTEGER NOT NULL, `isThermoboxCheckboxEnabled` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_HyperlocalTariff_parentId` ON `HyperlocalTariff` (`parentId`)")
            // Tariff gains isContactlessDeliveryEnabled and a NOT NULL TEXT
            // maxContactlessDeliveryInsuranceAmount over the 9→10 layout. SameDayTariff below
            // gains the same pair, but with the amount nullable, and keeps isAvailableRightNow
            // from 8→9.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `maxTotalWeightKg` INTEGER NOT NULL, `namedRecipientSmsNotificationFee` TEXT NOT NULL, `isContactlessDeliveryEnabled` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` TEXT NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tariff_parentId` ON `Tariff` (`parentId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isAvailableRightNow` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, `insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, `isContactlessDeliveryEnabled` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` TEXT, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")
        }

        // Runs for 21→22. AppServerConfig gains minBalanceAmountForCreatingBuyout TEXT after the
        // thermal box flag and keeps the three geocoding columns from 20→21. The new column is
        // nullable, and the drop leaves the table empty anyway.
        private fun recreateAppServerConfigWithMinBalance(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        }

        // Runs for 14→15. Experiment rows are keyed by code alone. segment and priority may both
        // be NULL, so a row can hold a code with neither value set.
        private fun createExperimentTable(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `Experiment` (`code` TEXT NOT NULL, `segment` INTEGER, `priority` INTEGER, PRIMARY KEY(`code`))")
        }

        // Runs for 25→26. The CREATE string is the 24→25 layout with
        // clientOrdersManualRefreshIntervalMilliseconds INTEGER NOT NULL after
        // isOrderPointApartmentNumberRequired, and the helper gets that column paired with 0.
        private fun addClientOrdersManualRefreshIntervalColumn(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                tableName = "AppServerConfig",
                newCreateCommand = "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
                "clientOrdersManualRefreshIntervalMilliseconds" to 0,
            )
        }

        // Runs for 43→44, the last entry in MIGRATIONS. VehicleType loses isRequireLoadingEnabled
        // and gains maxLoadersCount NOT NULL, and it keeps the dimension columns from 42→43. The
        // drop removes all stored types, so the VehicleType table in the final schema starts
        // empty.
        private fun recreateVehicleTypeWithLoadersCount(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `VehicleType`")
            db.execSQL("CREATE TABLE IF NOT EXISTS VehicleType (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, `maxHeightCm` INTEGER NOT NULL, `maxLengthCm` INTEGER NOT NULL, `maxWidthCm` INTEGER NOT NULL, `maxLoadersCount` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")
        }

        // Runs for 26→27 and changes two unrelated tables. Translation needs to exist already
        // because of the bare DROP. It is recreated keyed by code, so inserting a repeated code
        // conflicts instead of producing a second row.
        private fun recreateTranslationTable(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `Translation`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`code` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`code`))")
            // AppServerConfig goes through migrateTableWithColumns with eulaUrl and
            // privacyPolicyUrl, both TEXT NOT NULL, added after
            // clientOrdersManualRefreshIntervalMilliseconds. The call passes two pairs, one for
            // each new column.
            db.migrateTableWithColumns(
                tableName = "AppServerConfig",
                newCreateCommand = "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
                "eulaUrl" to "",
                "privacyPolicyUrl" to ""
            )
        }

        // Runs for 41→42. RoomNetworkResource is keyed by its text id, and lastSuccessfulUpdate is
        // nullable, so a row can exist with that column unset. The identifiers are unquoted here,
        // which SQLite reads the same as the backquoted form.
        private fun recreateRoomNetworkResource(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE RoomNetworkResource")
            db.execSQL("CREATE TABLE IF NOT EXISTS RoomNetworkResource (`id` TEXT NOT NULL, `lastSuccessfulUpdate` INTEGER, PRIMARY KEY(`id`))")
        }

        // Runs for 36→37. JsonEntity is created first as a table of text id and text json, keyed
        // by id. Then AppServerConfig and ten more tables are dropped and not recreated. After
        // this step the schema has neither AppServerConfig nor any of the tables that hung off it.
        private fun createJsonEntityAndDropLegacyTables(db: SupportSQLiteDatabase) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `JsonEntity` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))")

            // None of these DROP statements has IF EXISTS, so all eleven tables must exist at
            // version 36. A single missing table throws, which ends the upgrade.
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("DROP TABLE `DoorToDoorPrice`")

            db.execSQL("DROP TABLE `HyperlocalTariff`")
            db.execSQL("DROP TABLE `HyperlocalWeightFeeSettings`")
            db.execSQL("DROP TABLE `OrderPaymentProvider`")
            db.execSQL("DROP TABLE `SameDayTariff`")
            db.execSQL("DROP TABLE `SameDayWeightFeeSettings`")
            db.execSQL("DROP TABLE `SuggestedAppVersion`")
            db.execSQL("DROP TABLE `Tariff`")
            db.execSQL("DROP TABLE `TopUpBalanceProvider`")
            db.execSQL("DROP TABLE `WeightFeeSettings`")
        }


        // Runs for 34→35, the last step that rebuilds AppServerConfig before 36→37 drops it. The
        // CREATE string is the 33→34 layout with allowedPointMoneyOperationTypes TEXT NOT NULL
        // placed before the minPrices_ columns. It is paired with "" for the helper.
        private fun addAllowedPointMoneyOperationTypes(db: SupportSQLiteDatabase) {
            db.migrateTableWithColumns(
                tableName = "AppServerConfig",
                newCreateCommand = "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `clientOrdersManualRefreshIntervalMilliseconds` INTEGER NOT NULL, `minTimeBetweenClientAddDeviceTokenSeconds` INTEGER NOT NULL, `eulaUrl` TEXT NOT NULL, `privacyPolicyUrl` TEXT NOT NULL, `isLegacyClientPaymentTypeEnabled` INTEGER NOT NULL, `maxInsuranceAmount` INTEGER NOT NULL, `maxContactlessDeliveryInsuranceAmount` INTEGER NOT NULL, `allowedPointMoneyOperationTypes` TEXT NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
                "allowedPointMoneyOperationTypes" to "",
            )
        }

        // All five tariff details tables are dropped and rebuilt. Only RoomSyveVia differs
        // from the 10→11 schema: it gains availability as NOT NULL, which an empty table accepts
        // without a default.
        private fun recreateRoomSyveVia(db: SupportSQLiteDatabase) {
            // None of these five tables declares a FOREIGN KEY, so the drop order below is not
            // constrained by references between them.
            db.execSQL("DROP TABLE `RoomSyveViaIcon`")
            db.execSQL("DROP TABLE `RoomSyveViaHeader`")
            db.execSQL("DROP TABLE `RoomSyveViaEntry`")
            db.execSQL("DROP TABLE `RoomEntryIconCrossRef`")
            db.execSQL("DROP TABLE `RoomSyveVia`")

            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaIcon` (`iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconName` TEXT NOT NULL, `badgeIndicated` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` (`headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `primaryAmountText` TEXT, `secondaryAmountText` TEXT, `headerIconId` INTEGER, `detailsId` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaEntry` (`entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `detailsId` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomEntryIconCrossRef` (`entryId` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, PRIMARY KEY(`entryId`, `iconId`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomEntryIconCrossRef_iconId` ON `RoomEntryIconCrossRef` (`iconId`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`formType` TEXT NOT NULL, `availability` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")

            // AppServerConfig is handled in the same step through migrateTableWithColumns. The
            // string is the 21→22 layout with isOrderPointApartmentNumberRequired INTEGER NOT NULL
            // after minBalanceAmountForCreatingBuyout, and the pair names that column with false.
            db.migrateTableWithColumns(
                tableName = "AppServerConfig",
                newCreateCommand = "CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isApiBasedReverseGeocodingEnabled` INTEGER NOT NULL, `isApiBasedDirectGeocodingEnabled` INTEGER NOT NULL, `minAddressLenghtForGeocode` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minBalanceAmountForCreatingBuyout` TEXT, `isOrderPointApartmentNumberRequired` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)",
                "isOrderPointApartmentNumberRequired" to false
            )
        }

        // Runs for 19→20. HyperlocalTariff is dropped together with its parent and recreated after
        // it with isThermoboxCheckboxEnabled added. AppServerConfig gains
        // isAsapFormThermalBoxCheckboxEnabled after the bank-card flag and, as in 18→19, has no
        // maxBuyoutAmount. HyperlocalWeightFeeSettings is left in place and refers by name to the
        // new HyperlocalTariff.
        private fun createHyperlocalTariffTable(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("DROP TABLE `HyperlocalTariff`")

            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `isBankCardRequiredForClientBuyout` INTEGER NOT NULL, `isAsapFormThermalBoxCheckboxEnabled` INTEGER NOT NULL, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `minPrices_duringDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `HyperlocalTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `isBannerAvailable` INTEGER NOT NULL, `isThermoboxCheckboxEnabled` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_HyperlocalTariff_parentId` ON `HyperlocalTariff` (`parentId`)")
        }

        // Runs for 9→10. Tariff is dropped first, so a Tariff table must already exist at version
        // 9. It comes back as a child of AppServerConfig with a NOT NULL weight limit and a NOT
        // NULL text fee.
        private fun createTariffTable(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `Tariff`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `maxTotalWeightKg` INTEGER NOT NULL, `namedRecipientSmsNotificationFee` TEXT NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Tariff_parentId` ON `Tariff` (`parentId`)")

            // AppServerConfig is rebuilt after Tariff, with senderNameForRecipientsMaxStringLength
            // added. Tariff's foreign key names AppServerConfig, so it refers to this new table
            // once the CREATE runs, even though Tariff was created while the old table still
            // existed.
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT)")
        }

        // Runs for 13→14. AppServerConfig gains two nullable npsSurvey_ columns after the
        // minPrices_ ones and keeps maxBuyoutAmount from 12→13.
        private fun addNpsSurveyToAppServerConfig(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `senderNameForRecipientsMaxStringLength` INTEGER, `maxPointTakingAmount` TEXT, `maxBuyoutAmount` TEXT, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT, `npsSurvey_isTimeToShowNpsSurvey` INTEGER, `npsSurvey_previousNpsSurveyScore` INTEGER)")
        }

        // Runs for 7→8 and builds a three-level chain: AppServerConfig, then SameDayTariff owned
        // by a config row, then SameDayWeightFeeSettings owned by a SameDayTariff row. Every link
        // uses ON DELETE CASCADE, so deleting one config row removes its same-day tariffs and
        // their weight fee settings when foreign keys are enforced. AppServerConfig gains the
        // three minPrices_ columns here.
        private fun createSameDayWeightFeeSettings(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `AppServerConfig`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `AppServerConfig` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isOrderCreationAllowed` INTEGER NOT NULL, `isOrderStoreToGoEnabled` INTEGER NOT NULL, `currentRegionId` INTEGER NOT NULL, `appMinVersion` TEXT, `requiredAppVersion` TEXT, `isBuyoutAllowed` INTEGER NOT NULL, `isShowFlagSendMeSms` INTEGER NOT NULL, `defaultValueFlagSendMeSms` INTEGER NOT NULL, `isShowFlagSendSmsToRecipient` INTEGER NOT NULL, `defaultValueFlagSendSmsToRecipient` INTEGER NOT NULL, `maxPointTakingAmount` TEXT, `minPrices_standardMinPrice` TEXT, `minPrices_asapMinPrice` TEXT, `minPrices_sameDayMinPrice` TEXT)")

            // SameDayTariff is created with IF NOT EXISTS and no prior drop. On a database that
            // already holds a table of that name, the old layout stays and this step adds only the
            // index.
            db.execSQL("CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isAvailable` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, `insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")

            // SameDayWeightFeeSettings carries no vehicleTypeId column, unlike the
            // WeightFeeSettings and HyperlocalWeightFeeSettings layouts from 11→12.
            db.execSQL("CREATE TABLE IF NOT EXISTS `SameDayWeightFeeSettings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `defaultWeightKg` INTEGER NOT NULL, `maxWeightKg` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, FOREIGN KEY(`parentId`) REFERENCES `SameDayTariff`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayWeightFeeSettings_parentId` ON `SameDayWeightFeeSettings` (`parentId`)")
        }

        // Runs for 8→9. SameDayTariff's single isAvailable flag becomes two NOT NULL flags,
        // isEnabled and isAvailableRightNow, through a drop and create that discards stored rows.
        // SameDayWeightFeeSettings is kept and refers by name to the new table.
        private fun recreateSameDayTariff(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE `SameDayTariff`")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SameDayTariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `isAvailableRightNow` INTEGER NOT NULL, `maxInsuranceAmount` TEXT, `insurancePercent` REAL, `insurancePerAddressAmount` TEXT, `deliveryIntervalHours` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `AppServerConfig`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_SameDayTariff_parentId` ON `SameDayTariff` (`parentId`)")
        }
    }

}
