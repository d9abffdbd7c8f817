/*
 * Supplies Room with the create, drop, open, migrate and validate steps for five Room databases
 * through one delegate class. Each constructor takes one database implementation type, passes that
 * database's schema version and identity hashes up to RoomOpenDelegate, and fixes schemaIndex.
 * Every override then switches on schemaIndex to pick that database's table set. createAllTables
 * writes the tables and the room_master_table row, and dropAllTables clears them for a destructive
 * rebuild. onOpen turns on foreign keys where a schema has any, and onValidateSchema compares each
 * live table with a fixed TableInfo after migrations. The CREATE statements, the TableInfo blocks
 * and the constructor hash for one schema must change together.
 */
package database

import androidx.room.OpenDelegateAccess
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zenberel.delivery.client.db.StaticDatabase_Impl
import com.zenberel.delivery.client.db.UserDatabase_Impl
import io.jaldafen.android.data.db.CarrotSdkDB_Impl
import io.jaldafen.android.data.db.PushDB_Impl
import ru.mibetec.model.attribution.local.AttributionDatabase_Impl

/**
 * Shared open delegate for several Room databases; [schemaIndex] selects the schema:
 * 0 static, 1 user, 2 attribution, 3 Carrot SDK, 4 push.
 */
class DatabaseOpenDelegate : RoomOpenDelegate {
  /**
   * Room runs this when it creates a new database file, and again after dropAllTables during a
   * destructive rebuild, so both paths get the same statements. Every CREATE uses IF NOT EXISTS,
   * so a table that already exists under the same name is left as it is, whatever its columns are.
   * Only onValidateSchema would notice such a difference. Each branch ends by writing its identity
   * hash. That hash must equal the second constructor argument for the same schemaIndex, or Room
   * rejects the database when it next opens it.
   */
  override fun createAllTables(connection: SQLiteConnection) {
    // Branches 0 to 3 belong to the StaticDatabase_Impl, UserDatabase_Impl,
    // AttributionDatabase_Impl and CarrotSdkDB_Impl constructors. The else branch runs only for
    // schemaIndex 4, because no constructor sets any other value. A new schema index that lacks
    // its own branch here and in the four other switches would silently get the schema-4 tables.
    when (schemaIndex) {
      0 -> {
        // Keyed on `key` alone, so the table holds at most one value per key, and writing an
        // existing key conflicts unless the writer asks SQLite to replace the row. Both columns
        // reject NULL, so a setting with no value can only be represented by having no row at all.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `AppClientConfigEntry` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        // segment and priority are nullable INTEGER columns, so an experiment row can be stored
        // with a code and neither of the other two values. code is the key, so each experiment
        // code appears at most once.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Experiment` (`code` TEXT NOT NULL, `segment` INTEGER, `priority` INTEGER, PRIMARY KEY(`code`))")
        // id is the only key. The json column is plain required TEXT that SQLite does not parse,
        // so any text is accepted at write time, and any checking of its contents happens only in
        // code that reads it back.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `JsonEntity` (`id` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // localId is an AUTOINCREMENT rowid alias. An insert that leaves localId out therefore
        // gets a value above every id ever used in this table, even after deletes. matterName has
        // no unique index, so the same name can be stored in several rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `OrderMatter` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `matterName` TEXT NOT NULL)")
        // Only address and isDoorToDoor are required; every other field, including sequence, may
        // be NULL. isDoorToDoor is an INTEGER NOT NULL with no DEFAULT, so every insert must
        // supply it. sequence has no index, so a query ordered by it sorts the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RecentAddress` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER, `address` TEXT NOT NULL, `phone` TEXT, `note` TEXT, `location` TEXT, `contactPerson` TEXT, `buildingNumber` TEXT, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDoorToDoor` INTEGER NOT NULL, `invisibleMileNavigationInstructions` TEXT)")
        // regionId is a plain INTEGER key, not AUTOINCREMENT. current is a required integer with
        // no unique index, so the schema allows any number of rows to hold the same current value.
        // timezoneOffsetSeconds is required, while timezoneName and the three map columns may be
        // NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Region` (`regionId` INTEGER NOT NULL, `regionName` TEXT NOT NULL, `timezoneOffsetSeconds` INTEGER NOT NULL, `timezoneName` TEXT, `mapCenterLat` REAL, `mapCenterLng` REAL, `initialZoom` INTEGER, `current` INTEGER NOT NULL, PRIMARY KEY(`regionId`))")
        // One row per (entryId, iconId) pair, so linking the same icon to the same entry twice
        // violates the key. No foreign keys are declared, so neither id is checked against
        // RoomSyveViaEntry or RoomSyveViaIcon, and deleting those rows leaves these
        // links in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomEntryIconCrossRef` (`entryId` INTEGER NOT NULL, `iconId` INTEGER NOT NULL, PRIMARY KEY(`entryId`, `iconId`))")
        // The composite primary key begins with entryId, so lookups by entryId already use the
        // key's own index. This extra index serves lookups by iconId alone, for example finding
        // every entry linked to one icon. SQLite drops it together with its table, which is why
        // dropAllTables has no DROP INDEX.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RoomEntryIconCrossRef_iconId` ON `RoomEntryIconCrossRef` (`iconId`)")
        // The same definition is created again in schema 1. The two copies live in different
        // databases and are validated separately. A change to this table must therefore be made in
        // both CREATE statements and in both TableInfo blocks. lastSuccessfulUpdate has no
        // DEFAULT, so it stays NULL until a value is written.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomNetworkResource` (`id` TEXT NOT NULL, `lastSuccessfulUpdate` INTEGER, PRIMARY KEY(`id`))")
        // RoomSyveViaEntry and RoomSyveViaHeader refer to this table's id through their detailsId
        // columns. Neither declares a foreign key, so deleting a row here removes nothing from
        // those tables. AUTOINCREMENT keeps a deleted id from being handed to a later row, so the
        // stale detailsId values never come to name a different row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveVia` (`formType` TEXT NOT NULL, `availability` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // detailsId has no foreign key, so these rows stay when their RoomSyveVia row is
        // deleted. AUTOINCREMENT keeps entryId values from being reused after a delete.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaEntry` (`title` TEXT NOT NULL, `detailsId` INTEGER NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // headerIconId may be NULL, and like detailsId it has no foreign key. Neither value is
        // checked against RoomSyveViaIcon or RoomSyveVia, so deleting those rows leaves headers
        // that hold ids which no longer exist. detailsId has no index, so finding the headers of
        // one RoomSyveVia row scans this whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaHeader` (`primaryBadgeText` TEXT, `secondaryBadgeText` TEXT, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `primaryAmountText` TEXT, `secondaryAmountText` TEXT, `headerIconId` INTEGER, `detailsId` INTEGER NOT NULL, `headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // iconId is the value that RoomEntryIconCrossRef.iconId and RoomSyveViaHeader.headerIconId
        // hold. With AUTOINCREMENT, a deleted icon's id is never handed out again. A stale link
        // left in either of those tables therefore can never come to name a newer icon.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomSyveViaIcon` (`iconName` TEXT NOT NULL, `badgeIndicated` INTEGER NOT NULL, `iconId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // One value per code, and both columns are required, so a translation that is missing can
        // only be an absent row, never a NULL value.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Translation` (`code` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`code`))")
        // Each insert that leaves id out gets a fresh AUTOINCREMENT id, so repeated inserts add
        // rows rather than replacing one. Nothing in the schema limits this table to a single row.
        // newVersionCode may be NULL, while newVersionStalenessDays must be given on every insert.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UpdateInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `status` TEXT NOT NULL, `newVersionCode` INTEGER, `newVersionStalenessDays` INTEGER NOT NULL)")
        // parentId names another row of this same table. While foreign_keys is on, a row with a
        // non-NULL parentId can be written only once that parent row exists, and deleting a type
        // also deletes the rows whose parentId names it. For example, with rows 5 (parentId NULL)
        // and 7 (parentId 5), deleting 5 removes 7 as well, while deleting 7 leaves 5. A NULL
        // parentId is never checked. isSubtype is a separate column, and no constraint ties it to
        // parentId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `VehicleType` (`vehicleTypeId` INTEGER NOT NULL, `parentId` INTEGER, `isSubtype` INTEGER NOT NULL, `name` TEXT NOT NULL, `clientMobileAppLocalName` TEXT, `description` TEXT, `rawTags` TEXT NOT NULL, `maxWeightKg` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isCreateOrderAllowed` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `isMotoboxRequiredEnabled` INTEGER NOT NULL, `isCargoDimensionEnabled` INTEGER NOT NULL, `maxHeightCm` INTEGER NOT NULL, `maxLengthCm` INTEGER NOT NULL, `maxWidthCm` INTEGER NOT NULL, `maxLoadersCount` INTEGER NOT NULL, PRIMARY KEY(`vehicleTypeId`), FOREIGN KEY(`parentId`) REFERENCES `VehicleType`(`vehicleTypeId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Gives the cascade in the foreign key above an index on the child column, so deleting a
        // parent type finds its children without scanning the table. onValidateSchema expects
        // exactly this index name, unique = false, and ascending order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_VehicleType_parentId` ON `VehicleType` (`parentId`)")
        // This is Room's bookkeeping table. dropAllTables never drops it, so during a destructive
        // rebuild this IF NOT EXISTS keeps the old table, and the next statement overwrites its
        // row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // id is the primary key and its value here is fixed, so INSERT OR REPLACE always leaves
        // exactly one row and swaps in the new hash instead of adding a row. The hash is the same
        // string the StaticDatabase_Impl constructor passes as its identity hash, and Room
        // compares the stored value with it when the database opens.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6591d10a27c8608fb5211dea9a9c25c')")
      }
      1 -> {
        // Keyed by a plain INTEGER id without AUTOINCREMENT. isLastUsed is a required integer with
        // no unique index, so the schema does not limit how many cards hold the same value.
        // ZenreRixFormRecord.bankCardId stores these ids without a foreign key, so deleting a card
        // leaves forms holding its id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BankCard` (`id` INTEGER NOT NULL, `bankCardNumberMask` TEXT NOT NULL, `type` TEXT, `isLastUsed` INTEGER NOT NULL, `expirationDate` INTEGER, `provider` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The foreign key names ZenreRixFormRecord, which is created two statements later.
        // SQLite accepts a reference to a table that does not exist yet and checks it only when
        // rows are written, so this order works. Deleting a form row removes its address rows
        // through the cascade, but only while foreign_keys is on, as set in onOpen. The column
        // named `index` is an SQL keyword, so any raw query on it must quote it with backticks, as
        // done here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ComposeAddressDataRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` INTEGER NOT NULL, `addressId` TEXT, `index` INTEGER NOT NULL, `isAddressChangedByUser` INTEGER NOT NULL, `address` TEXT, `invisibleMileNavigationInstructions` TEXT, `isContactPhoneChangedByUser` INTEGER NOT NULL, `contactPhone` TEXT, `isOrderPaymentHere` INTEGER NOT NULL, `isApartmentNumberChangedByUser` INTEGER NOT NULL, `isApartmentNumberAvailable` INTEGER NOT NULL, `entranceNumber` TEXT, `floorNumber` TEXT, `apartmentNumber` TEXT, `isDeliveryIntervalChangedByUser` INTEGER NOT NULL, `note` TEXT, `contactPerson` TEXT, `clientOrderId` TEXT, `moneyOperation` TEXT NOT NULL, `buyout` TEXT, `taking` TEXT, `weight` INTEGER, `isFinished` INTEGER NOT NULL, `isContactlessDelivery` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `deliveryInterval_start` INTEGER, `deliveryInterval_end` INTEGER, `sameDayDeliveryInterval_start` INTEGER, `sameDayDeliveryInterval_end` INTEGER, `sameDayNarrowDeliveryInterval_start` INTEGER, `sameDayNarrowDeliveryInterval_end` INTEGER, `sameDayMiddleDeliveryInterval_start` INTEGER, `sameDayMiddleDeliveryInterval_end` INTEGER, `sameDayWideDeliveryInterval_start` INTEGER, `sameDayWideDeliveryInterval_end` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `ZenreRixFormRecord`(`localId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Without this index, every cascading delete from ZenreRixFormRecord would scan this
        // whole table to find the matching parentId rows.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ComposeAddressDataRecord_parentId` ON `ComposeAddressDataRecord` (`parentId`)")
        // Parent of ComposeAddressDataRecord through localId. AUTOINCREMENT keeps a deleted form's
        // localId from being reused, so no later form can inherit an old id. vehicleTypeId must be
        // present, but nothing checks it. VehicleType exists only in the schema-0 database, and an
        // SQLite foreign key cannot reach a table in another database. optimizedRoute is required,
        // while most other content columns may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ZenreRixFormRecord` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, `referenceOrderId` INTEGER, `lastUpdate` INTEGER NOT NULL, `fillingId` TEXT NOT NULL, `orderId` TEXT, `formType` TEXT NOT NULL, `vehicleTypeId` INTEGER NOT NULL, `isCustomWeightChangedByUser` INTEGER NOT NULL, `totalWeight` INTEGER, `isMatterChangedByUser` INTEGER NOT NULL, `matter` TEXT, `isCargoDimensionsChangedByUser` INTEGER NOT NULL, `cargoDimensions` TEXT, `promoCode` TEXT, `unverifiedPromoCode` TEXT, `isInsuranceChangedByUser` INTEGER NOT NULL, `insurance` TEXT, `maxInsurance` TEXT, `backPaymentInfo` TEXT, `paymentType` TEXT, `isPaymentTypeChangedByUser` INTEGER NOT NULL, `bankCardId` INTEGER, `isRouteOptimized` INTEGER NOT NULL, `optimizedRoute` TEXT NOT NULL, `isClientPhoneChangedByUser` INTEGER NOT NULL, `clientPhone` TEXT, `isSmsNotificationEnabled` INTEGER NOT NULL, `isRecipientsSmsNotificationsEnabled` INTEGER NOT NULL, `isDoorToDoorEnabled` INTEGER, `isMotoboxRequired` INTEGER NOT NULL, `isLoadingRequired` INTEGER NOT NULL, `isThermoboxRequired` INTEGER NOT NULL, `paymentIncreasePercent` REAL NOT NULL, `loaders` INTEGER NOT NULL, `isFragileCargo` INTEGER NOT NULL)")
        // One status per id. Both columns are required, and writing an id that already exists
        // conflicts unless the writer asks SQLite to replace the row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PushStatus` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Identical to the schema-0 definition, but this is a separate table inside this database
        // with its own rows, so the two copies never share data.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RoomNetworkResource` (`id` TEXT NOT NULL, `lastSuccessfulUpdate` INTEGER, PRIMARY KEY(`id`))")
        // The primary key is the text column `single`, not userId. Rows are therefore unique by
        // single, and two rows may carry the same userId. unreadNotificationsCategoryIds is
        // required text, so even with nothing to record, a non-NULL string must be written.
        // balance and balanceAvailable are TEXT, so SQL comparisons on them are textual: '10'
        // sorts before '9'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`userId` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `middlename` TEXT, `phone` TEXT, `email` TEXT, `passportName` TEXT, `passportSurname` TEXT, `passportNumber` TEXT, `passportIssuer` TEXT, `passportAddress` TEXT, `isEmailNotificationsEnabled` INTEGER NOT NULL, `isEmailNewsEnabled` INTEGER NOT NULL, `isStripeTokenRequired` INTEGER NOT NULL, `isPerson` INTEGER NOT NULL, `balance` TEXT, `balanceAvailable` TEXT, `senderNameForRecipients` TEXT, `areNamedSmsDisabled` INTEGER NOT NULL, `userType` TEXT, `unreadNotificationsCategoryIds` TEXT NOT NULL, `defaultMotoboxFlagValue` INTEGER, `single` TEXT NOT NULL, PRIMARY KEY(`single`))")
        // id is a plain INTEGER key that the writer supplies. daltaTraStateJson is one required
        // TEXT column that the schema does not inspect, so any string is accepted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DaltaTraStateRecord` (`id` INTEGER NOT NULL, `daltaTraStateJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The same fixed-id replace as in branch 0. This hash must equal the identity hash passed
        // by the UserDatabase_Impl constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '62d650ddd22c93737b055f9a937d7e3f')")
      }
      2 -> {
        // attributionSource is the key, so the table holds at most one row per source, and a
        // second write for the same source conflicts unless the row is replaced. installTime is
        // required and campaign is optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Attribution` (`attributionSource` TEXT NOT NULL, `mediaSource` TEXT NOT NULL, `campaign` TEXT, `installTime` INTEGER NOT NULL, PRIMARY KEY(`attributionSource`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Must equal the identity hash passed by the AttributionDatabase_Impl constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '688c408f6b5ea2a2b063de4092d2e328')")
      }
      3 -> {
        // ReadMessage, SendingMessageToBroadcastReceiver, ClosedMessage, ExpirationMessage and
        // ShowedPush each hold only an id key, so they act as id sets: a row being present is the
        // whole record. Inserting an id that is already present conflicts unless the insert
        // ignores or replaces it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ReadMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SendingMessageToBroadcastReceiver` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by id. localUri and url are both required and neither is unique, so two ids may
        // point at the same url or the same local file.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SavedFile` (`id` TEXT NOT NULL, `localUri` TEXT NOT NULL, `url` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ClosedMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ExpirationMessage` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Apart from id, every column may be NULL, so a row can be written with any subset of
        // fields filled. The INTEGER columns read, first, inSendingProcess, attachSize and
        // repliedToRemoved can all come back as NULL, not only as numbers. created is TEXT, so
        // ordering by it compares strings rather than numbers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FailSendingMessage` (`id` TEXT NOT NULL, `randomId` TEXT, `conversationId` TEXT, `created` TEXT, `body` TEXT, `bodyJson` TEXT, `read` INTEGER, `type` TEXT, `sentVia` TEXT, `first` INTEGER, `direction` TEXT, `status` TEXT, `replyType` TEXT, `messageFrom` TEXT, `attachPath` TEXT, `inSendingProcess` INTEGER, `attachType` TEXT, `attachMimeType` TEXT, `attachFilename` TEXT, `attachSize` INTEGER, `attachmentsCached` TEXT, `repliedToId` TEXT, `repliedToType` TEXT, `repliedToBody` TEXT, `repliedToSenderName` TEXT, `repliedToRemoved` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ShowedPush` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // All five columns are required. expirationTime is an INTEGER with no index, so selecting
        // rows by it scans the whole table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PopUpDbEntity` (`id` TEXT NOT NULL, `state` TEXT NOT NULL, `bodyJson` TEXT NOT NULL, `expirationTime` INTEGER NOT NULL, `backgroundColor` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // kind is a required integer, and url and comparison are required text. Nothing in the
        // schema limits which kind values may appear.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TriggerDbEntity` (`id` TEXT NOT NULL, `kind` INTEGER NOT NULL, `url` TEXT NOT NULL, `comparison` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Unlike the other tables, this name is in snake case. onValidateSchema and dropAllTables
        // use the same literal name, so renaming the table means changing all three places.
        // messageId is the key, giving one actions row per message. conversationId has no index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bot_actions` (`messageId` TEXT NOT NULL, `conversationId` TEXT NOT NULL, `actionsJson` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`messageId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Must equal the identity hash passed by the CarrotSdkDB_Impl constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84dde4c80db43346dccbeb55f55347de')")
      }
      else -> {
        // The schema-4 database holds only this id set. Its definition matches ShowedPush in
        // schema 3, but the two tables live in different databases and never share rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ShowedPush` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Must equal the identity hash passed by the PushDB_Impl constructor. The else branch is
        // the only place where this hash is written.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da5c59bfcb9f97692583faf45ae9db9e')")
      }
    }
  }

  /**
   * Room calls this for a destructive rebuild, before createAllTables. Every statement uses IF
   * EXISTS, so a table missing from an older file is skipped instead of failing the rebuild.
   * room_master_table is left in place, and createAllTables later overwrites its row. A table
   * added to createAllTables must be added here too. Otherwise its old copy survives the rebuild
   * and is then kept as it is by CREATE TABLE IF NOT EXISTS.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
    // Same branch layout as createAllTables, and again the else branch serves only schema 4.
    when (schemaIndex) {
      0 -> {
        // In SQLite, dropping a table also drops its indices. That is why
        // index_RoomEntryIconCrossRef_iconId and index_VehicleType_parentId have no DROP
        // statements of their own.
        connection.execSQL("DROP TABLE IF EXISTS `AppClientConfigEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `Experiment`")
        connection.execSQL("DROP TABLE IF EXISTS `JsonEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `OrderMatter`")
        connection.execSQL("DROP TABLE IF EXISTS `RecentAddress`")
        connection.execSQL("DROP TABLE IF EXISTS `Region`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomEntryIconCrossRef`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomNetworkResource`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSyveVia`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSyveViaEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSyveViaHeader`")
        connection.execSQL("DROP TABLE IF EXISTS `RoomSyveViaIcon`")
        connection.execSQL("DROP TABLE IF EXISTS `Translation`")
        connection.execSQL("DROP TABLE IF EXISTS `UpdateInfo`")
        connection.execSQL("DROP TABLE IF EXISTS `VehicleType`")
      }
      1 -> {
        // No table in schema 1 has a foreign key pointing at BankCard, so it can be dropped first.
        connection.execSQL("DROP TABLE IF EXISTS `BankCard`")
        // The child table is dropped before its parent. DROP TABLE first deletes all rows, so
        // dropping ComposeAddressDataRecord first means the delete on ZenreRixFormRecord finds
        // no referencing rows to cascade into.
        connection.execSQL("DROP TABLE IF EXISTS `ComposeAddressDataRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `ZenreRixFormRecord`")
        connection.execSQL("DROP TABLE IF EXISTS `PushStatus`")
        // Drops only this database's copy of RoomNetworkResource; the schema-0 copy lives in
        // another database and is not touched.
        connection.execSQL("DROP TABLE IF EXISTS `RoomNetworkResource`")
        connection.execSQL("DROP TABLE IF EXISTS `User`")
        connection.execSQL("DROP TABLE IF EXISTS `DaltaTraStateRecord`")
      }
      2 -> {
        // Attribution is the only table in schema 2, and the master table stays, as in every
        // branch.
        connection.execSQL("DROP TABLE IF EXISTS `Attribution`")
      }
      3 -> {
        // These ten drops mirror the ten creates of branch 3 one for one. None of these tables
        // declares a foreign key, so their order does not matter.
        connection.execSQL("DROP TABLE IF EXISTS `ReadMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `SendingMessageToBroadcastReceiver`")
        connection.execSQL("DROP TABLE IF EXISTS `SavedFile`")
        connection.execSQL("DROP TABLE IF EXISTS `ClosedMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `ExpirationMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `FailSendingMessage`")
        connection.execSQL("DROP TABLE IF EXISTS `ShowedPush`")
        connection.execSQL("DROP TABLE IF EXISTS `PopUpDbEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TriggerDbEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `bot_actions`")
      }
      else -> {
        // Drops only schema 4's ShowedPush. Schema 3's table of the same name lives in a different
        // database.
        connection.execSQL("DROP TABLE IF EXISTS `ShowedPush`")
      }
    }
  }

  /**
   * Empty for every schemaIndex. A brand-new database therefore holds only the tables, indices and
   * hash row from createAllTables, with no seeded rows.
   */
  override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * Called when Room opens the database, after any creation or migration. In SQLite the
   * foreign_keys setting belongs to the connection and is off by default, so it must be set again
   * on every open. Without it, the cascades in schemas 0 and 1 would not run and parent ids would
   * go unchecked.
   */
  override fun onOpen(connection: SQLiteConnection) {
    when (schemaIndex) {
      0 -> {
        connection.execSQL("PRAGMA foreign_keys = ON")
        OpenDelegateAccess.internalInitInvalidationTracker(database, connection)
      }
      1 -> {
        connection.execSQL("PRAGMA foreign_keys = ON")
        OpenDelegateAccess.internalInitInvalidationTracker(database, connection)
      }
      2 -> {
        // Schema 2 has no foreign keys, so only the tracker is set up.
        OpenDelegateAccess.internalInitInvalidationTracker(database, connection)
      }
      3 -> {
        OpenDelegateAccess.internalInitInvalidationTracker(database, connection)
      }
      else -> {
        OpenDelegateAccess.internalInitInvalidationTracker(database, connection)
      }
    }
  }

  // Unused no-op connection callbacks.
  private fun noOpCreate(connection: SQLiteConnection) {
  }

  private fun noOpPreMigrate(connection: SQLiteConnection) {
  }

  private fun noOpPushCreate(connection: SQLiteConnection) {
  }

  private fun noOpPushPreMigrate(connection: SQLiteConnection) {
  }

  /**
   * Does nothing before migrations for any schema, so migration code starts on the file exactly as
   * it was.
   */
  override fun onPreMigrate(connection: SQLiteConnection) {
  }

  /**
   * Room runs this after the migrations and after onValidateSchema has accepted the result. All
   * five branches make the same call, so the outcome does not depend on schemaIndex even though
   * the call sits inside the switch. None of the CREATE statements in this class defines an FTS
   * table.
   */
  override fun onPostMigrate(connection: SQLiteConnection) {
    when (schemaIndex) {
      0 -> {
        // Drop all FTS-triggers used for synchronizing with external-content FTS tables.
        dropFtsSyncTriggers(connection)
      }
      1 -> {
        // Drop all FTS-triggers used for synchronizing with external-content FTS tables.
        dropFtsSyncTriggers(connection)
      }
      2 -> {
        // Drop all FTS-triggers used for synchronizing with external-content FTS tables.
        dropFtsSyncTriggers(connection)
      }
      3 -> {
        // Drop all FTS-triggers used for synchronizing with external-content FTS tables.
        dropFtsSyncTriggers(connection)
      }
      else -> {
        // Drop all FTS-triggers used for synchronizing with external-content FTS tables.
        dropFtsSyncTriggers(connection)
      }
    }
  }

  /**
   * Room calls this after migrations and treats a false result as a failed migration, raising an
   * error that carries the message. Each branch builds the expected TableInfo for one table at a
   * time, reads the live table with read, and returns at the first mismatch. Only the first
   * differing table is reported, even if several differ. Equality covers each column's name, type,
   * NOT NULL flag and key position, plus foreign keys and indices, so any change to a CREATE
   * statement needs the same change here.
   */
  override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
    // Every branch leaves through a return. A branch's final ValidationResult(true, null) is
    // reached only when every table checked before it matched.
    return when (schemaIndex) {
      0 -> {
        // Columns go into a map keyed by column name. Their order here need not follow the CREATE
        // statement, because maps compare by key.
        val _columnsAppClientConfigEntry = mutableMapOf<String, TableInfo.Column>()
        // run only groups the puts; its result is not used.
        run {
          // primaryKeyPosition 1 marks the first, and here only, key column, while 0 marks a
          // column outside the key. defaultValue = null means no DEFAULT clause is expected, which
          // matches the CREATE statement.
          _columnsAppClientConfigEntry.put("key", TableInfo.Column(name = "key", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsAppClientConfigEntry.put("value", TableInfo.Column(name = "value", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        // An empty set means the live table must have no foreign keys at all. Adding one to the
        // CREATE statement without adding it here makes this table fail validation.
        val _foreignKeysAppClientConfigEntry = mutableSetOf<TableInfo.ForeignKey>()
        // Likewise, an empty index set means the live table must have no index created with CREATE
        // INDEX.
        val _indicesAppClientConfigEntry = mutableSetOf<TableInfo.Index>()
        val _infoAppClientConfigEntry = TableInfo(name = "AppClientConfigEntry", columns = _columnsAppClientConfigEntry, foreignKeys = _foreignKeysAppClientConfigEntry, indices = _indicesAppClientConfigEntry)
        // read describes the table as it currently exists on this connection. If a migration
        // failed to create the table, the description has no columns, cannot equal the expected
        // one, and the check below returns false.
        val _existingAppClientConfigEntry = read(connection, "AppClientConfigEntry")
        // The result depends on equals, not on identity: two descriptions built separately are
        // equal when all of their parts match.
        if (!_infoAppClientConfigEntry.equals(_existingAppClientConfigEntry)) {
          // The message starts with the table name, then the entity class in parentheses, then the
          // expected and found descriptions. trimMargin removes each line's leading indentation up
          // to and including the bar, so the source indentation never reaches the text.
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |AppClientConfigEntry(ru.mibetec.model.appconfig.client.local.AppClientConfigEntry).
                | Expected:
                |$_infoAppClientConfigEntry
                | Found:
                |$_existingAppClientConfigEntry
                """.trimMargin()
          )
        }
        val _columnsExperiment = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsExperiment.put("code", TableInfo.Column(name = "code", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // notNull = false for segment, and for priority below, matches their nullable columns. A
          // NOT NULL added to either column in SQL without changing it here makes validation fail
          // after the next migration.
          _columnsExperiment.put("segment", TableInfo.Column(name = "segment", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsExperiment.put("priority", TableInfo.Column(name = "priority", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysExperiment = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesExperiment = mutableSetOf<TableInfo.Index>()
        val _infoExperiment = TableInfo(name = "Experiment", columns = _columnsExperiment, foreignKeys = _foreignKeysExperiment, indices = _indicesExperiment)
        val _existingExperiment = read(connection, "Experiment")
        if (!_infoExperiment.equals(_existingExperiment)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |Experiment(ru.mibetec.client.model.shared.experiments.Experiment).
                | Expected:
                |$_infoExperiment
                | Found:
                |$_existingExperiment
                """.trimMargin()
          )
        }
        // id is the sole key and json is plain required TEXT, so this check covers the column's
        // type and nullability but never its contents.
        val _columnsJsonEntity = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsJsonEntity.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsJsonEntity.put("json", TableInfo.Column(name = "json", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysJsonEntity = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesJsonEntity = mutableSetOf<TableInfo.Index>()
        val _infoJsonEntity = TableInfo(name = "JsonEntity", columns = _columnsJsonEntity, foreignKeys = _foreignKeysJsonEntity, indices = _indicesJsonEntity)
        val _existingJsonEntity = read(connection, "JsonEntity")
        if (!_infoJsonEntity.equals(_existingJsonEntity)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |JsonEntity(ru.mibetec.client.model.shared.json.JsonEntity).
                | Expected:
                |$_infoJsonEntity
                | Found:
                |$_existingJsonEntity
                """.trimMargin()
          )
        }
        val _columnsOrderMatter = mutableMapOf<String, TableInfo.Column>()
        run {
          // Column takes no AUTOINCREMENT flag, as its parameters show, so this check cannot tell
          // whether the keyword is present on localId. Adding or removing it passes validation
          // unnoticed.
          _columnsOrderMatter.put("localId", TableInfo.Column(name = "localId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsOrderMatter.put("matterName", TableInfo.Column(name = "matterName", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysOrderMatter = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesOrderMatter = mutableSetOf<TableInfo.Index>()
        val _infoOrderMatter = TableInfo(name = "OrderMatter", columns = _columnsOrderMatter, foreignKeys = _foreignKeysOrderMatter, indices = _indicesOrderMatter)
        val _existingOrderMatter = read(connection, "OrderMatter")
        if (!_infoOrderMatter.equals(_existingOrderMatter)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |OrderMatter(ru.mibetec.model.compose_order_info.local.OrderMatter).
                | Expected:
                |$_infoOrderMatter
                | Found:
                |$_existingOrderMatter
                """.trimMargin()
          )
        }
        // Thirteen columns are expected, one for each column in the RecentAddress CREATE
        // statement. A column added in SQL without a matching put here, or the other way round,
        // fails validation.
        val _columnsRecentAddress = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsRecentAddress.put("localId", TableInfo.Column(name = "localId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("sequence", TableInfo.Column(name = "sequence", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("address", TableInfo.Column(name = "address", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("phone", TableInfo.Column(name = "phone", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("note", TableInfo.Column(name = "note", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("location", TableInfo.Column(name = "location", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("contactPerson", TableInfo.Column(name = "contactPerson", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("buildingNumber", TableInfo.Column(name = "buildingNumber", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("entranceNumber", TableInfo.Column(name = "entranceNumber", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("floorNumber", TableInfo.Column(name = "floorNumber", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("apartmentNumber", TableInfo.Column(name = "apartmentNumber", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("isDoorToDoor", TableInfo.Column(name = "isDoorToDoor", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRecentAddress.put("invisibleMileNavigationInstructions", TableInfo.Column(name = "invisibleMileNavigationInstructions", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysRecentAddress = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRecentAddress = mutableSetOf<TableInfo.Index>()
        val _infoRecentAddress = TableInfo(name = "RecentAddress", columns = _columnsRecentAddress, foreignKeys = _foreignKeysRecentAddress, indices = _indicesRecentAddress)
        val _existingRecentAddress = read(connection, "RecentAddress")
        if (!_infoRecentAddress.equals(_existingRecentAddress)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |RecentAddress(ru.mibetec.model.compose_order_info.local.RecentAddress).
                | Expected:
                |$_infoRecentAddress
                | Found:
                |$_existingRecentAddress
                """.trimMargin()
          )
        }
        val _columnsRegion = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsRegion.put("regionId", TableInfo.Column(name = "regionId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRegion.put("regionName", TableInfo.Column(name = "regionName", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRegion.put("timezoneOffsetSeconds", TableInfo.Column(name = "timezoneOffsetSeconds", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRegion.put("timezoneName", TableInfo.Column(name = "timezoneName", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // The REAL type of the two coordinate columns is part of the comparison. Declaring them
          // INTEGER here while the SQL stays REAL makes the check fail.
          _columnsRegion.put("mapCenterLat", TableInfo.Column(name = "mapCenterLat", type = "REAL",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRegion.put("mapCenterLng", TableInfo.Column(name = "mapCenterLng", type = "REAL",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRegion.put("initialZoom", TableInfo.Column(name = "initialZoom", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRegion.put("current", TableInfo.Column(name = "current", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysRegion = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRegion = mutableSetOf<TableInfo.Index>()
        val _infoRegion = TableInfo(name = "Region", columns = _columnsRegion, foreignKeys = _foreignKeysRegion, indices = _indicesRegion)
        val _existingRegion = read(connection, "Region")
        if (!_infoRegion.equals(_existingRegion)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |Region(ru.mibetec.model.region.local.Region).
                | Expected:
                |$_infoRegion
                | Found:
                |$_existingRegion
                """.trimMargin()
          )
        }
        val _columnsRoomEntryIconCrossRef = mutableMapOf<String, TableInfo.Column>()
        run {
          // entryId at position 1 and iconId at position 2 mirror PRIMARY KEY(`entryId`,
          // `iconId`). Reordering the SQL key to (iconId, entryId) would give positions 2 and 1
          // and fail this check, even though the columns themselves are unchanged.
          _columnsRoomEntryIconCrossRef.put("entryId", TableInfo.Column(name = "entryId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomEntryIconCrossRef.put("iconId", TableInfo.Column(name = "iconId", type = "INTEGER",notNull = true, primaryKeyPosition = 2, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysRoomEntryIconCrossRef = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomEntryIconCrossRef = mutableSetOf<TableInfo.Index>()
        // Matches the CREATE INDEX: not unique, one column, ascending. Only the index made by
        // CREATE INDEX is listed here; the primary key's own index is not.
        _indicesRoomEntryIconCrossRef.add(TableInfo.Index(name = "index_RoomEntryIconCrossRef_iconId", unique = false, columns = listOf("iconId"), orders = listOf("ASC")))
        val _infoRoomEntryIconCrossRef = TableInfo(name = "RoomEntryIconCrossRef", columns = _columnsRoomEntryIconCrossRef, foreignKeys = _foreignKeysRoomEntryIconCrossRef, indices = _indicesRoomEntryIconCrossRef)
        val _existingRoomEntryIconCrossRef = read(connection, "RoomEntryIconCrossRef")
        if (!_infoRoomEntryIconCrossRef.equals(_existingRoomEntryIconCrossRef)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |RoomEntryIconCrossRef(ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef).
                | Expected:
                |$_infoRoomEntryIconCrossRef
                | Found:
                |$_existingRoomEntryIconCrossRef
                """.trimMargin()
          )
        }
        // This block and its twin in branch 1 are identical, because each database checks its own
        // copy of the table.
        val _columnsRoomNetworkResource = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsRoomNetworkResource.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomNetworkResource.put("lastSuccessfulUpdate", TableInfo.Column(name = "lastSuccessfulUpdate", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysRoomNetworkResource = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomNetworkResource = mutableSetOf<TableInfo.Index>()
        val _infoRoomNetworkResource = TableInfo(name = "RoomNetworkResource", columns = _columnsRoomNetworkResource, foreignKeys = _foreignKeysRoomNetworkResource, indices = _indicesRoomNetworkResource)
        val _existingRoomNetworkResource = read(connection, "RoomNetworkResource")
        if (!_infoRoomNetworkResource.equals(_existingRoomNetworkResource)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |RoomNetworkResource(ru.mibetec.base.model.base.RoomNetworkResourceState).
                | Expected:
                |$_infoRoomNetworkResource
                | Found:
                |$_existingRoomNetworkResource
                """.trimMargin()
          )
        }
        val _columnsRoomSyveVia = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsRoomSyveVia.put("formType", TableInfo.Column(name = "formType", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveVia.put("availability", TableInfo.Column(name = "availability", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // id holds primaryKeyPosition 1 even though it is put last. Its place in the map has no
          // effect on the comparison.
          _columnsRoomSyveVia.put("id", TableInfo.Column(name = "id", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysRoomSyveVia = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomSyveVia = mutableSetOf<TableInfo.Index>()
        val _infoRoomSyveVia = TableInfo(name = "RoomSyveVia", columns = _columnsRoomSyveVia, foreignKeys = _foreignKeysRoomSyveVia, indices = _indicesRoomSyveVia)
        val _existingRoomSyveVia = read(connection, "RoomSyveVia")
        if (!_infoRoomSyveVia.equals(_existingRoomSyveVia)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |RoomSyveVia(ru.mibetec.model.tariff_details.storage.RoomSyveVia).
                | Expected:
                |$_infoRoomSyveVia
                | Found:
                |$_existingRoomSyveVia
                """.trimMargin()
          )
        }
        val _columnsRoomSyveViaEntry = mutableMapOf<String, TableInfo.Column>()
        run {
          // title is required, and detailsId is required but has no foreign key entry, which
          // matches the SQL, where the column is not declared as a reference either.
          _columnsRoomSyveViaEntry.put("title", TableInfo.Column(name = "title", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaEntry.put("detailsId", TableInfo.Column(name = "detailsId", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaEntry.put("entryId", TableInfo.Column(name = "entryId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysRoomSyveViaEntry = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomSyveViaEntry = mutableSetOf<TableInfo.Index>()
        val _infoRoomSyveViaEntry = TableInfo(name = "RoomSyveViaEntry", columns = _columnsRoomSyveViaEntry, foreignKeys = _foreignKeysRoomSyveViaEntry, indices = _indicesRoomSyveViaEntry)
        val _existingRoomSyveViaEntry = read(connection, "RoomSyveViaEntry")
        if (!_infoRoomSyveViaEntry.equals(_existingRoomSyveViaEntry)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |RoomSyveViaEntry(ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry).
                | Expected:
                |$_infoRoomSyveViaEntry
                | Found:
                |$_existingRoomSyveViaEntry
                """.trimMargin()
          )
        }
        val _columnsRoomSyveViaHeader = mutableMapOf<String, TableInfo.Column>()
        run {
          // Nine columns, with headerId as the key at position 1. The badge, amount and
          // headerIconId columns are notNull = false to match their nullable SQL columns.
          _columnsRoomSyveViaHeader.put("primaryBadgeText", TableInfo.Column(name = "primaryBadgeText", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaHeader.put("secondaryBadgeText", TableInfo.Column(name = "secondaryBadgeText", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaHeader.put("title", TableInfo.Column(name = "title", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaHeader.put("subtitle", TableInfo.Column(name = "subtitle", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaHeader.put("primaryAmountText", TableInfo.Column(name = "primaryAmountText", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaHeader.put("secondaryAmountText", TableInfo.Column(name = "secondaryAmountText", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaHeader.put("headerIconId", TableInfo.Column(name = "headerIconId", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaHeader.put("detailsId", TableInfo.Column(name = "detailsId", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaHeader.put("headerId", TableInfo.Column(name = "headerId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysRoomSyveViaHeader = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomSyveViaHeader = mutableSetOf<TableInfo.Index>()
        val _infoRoomSyveViaHeader = TableInfo(name = "RoomSyveViaHeader", columns = _columnsRoomSyveViaHeader, foreignKeys = _foreignKeysRoomSyveViaHeader, indices = _indicesRoomSyveViaHeader)
        val _existingRoomSyveViaHeader = read(connection, "RoomSyveViaHeader")
        if (!_infoRoomSyveViaHeader.equals(_existingRoomSyveViaHeader)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |RoomSyveViaHeader(ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader).
                | Expected:
                |$_infoRoomSyveViaHeader
                | Found:
                |$_existingRoomSyveViaHeader
                """.trimMargin()
          )
        }
        val _columnsRoomSyveViaIcon = mutableMapOf<String, TableInfo.Column>()
        run {
          // iconId is the key, and iconName and badgeIndicated are both required, just as the
          // create statement declares them.
          _columnsRoomSyveViaIcon.put("iconName", TableInfo.Column(name = "iconName", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaIcon.put("badgeIndicated", TableInfo.Column(name = "badgeIndicated", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomSyveViaIcon.put("iconId", TableInfo.Column(name = "iconId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysRoomSyveViaIcon = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomSyveViaIcon = mutableSetOf<TableInfo.Index>()
        val _infoRoomSyveViaIcon = TableInfo(name = "RoomSyveViaIcon", columns = _columnsRoomSyveViaIcon, foreignKeys = _foreignKeysRoomSyveViaIcon, indices = _indicesRoomSyveViaIcon)
        val _existingRoomSyveViaIcon = read(connection, "RoomSyveViaIcon")
        if (!_infoRoomSyveViaIcon.equals(_existingRoomSyveViaIcon)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |RoomSyveViaIcon(ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon).
                | Expected:
                |$_infoRoomSyveViaIcon
                | Found:
                |$_existingRoomSyveViaIcon
                """.trimMargin()
          )
        }
        val _columnsTranslation = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsTranslation.put("code", TableInfo.Column(name = "code", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsTranslation.put("value", TableInfo.Column(name = "value", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysTranslation = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesTranslation = mutableSetOf<TableInfo.Index>()
        val _infoTranslation = TableInfo(name = "Translation", columns = _columnsTranslation, foreignKeys = _foreignKeysTranslation, indices = _indicesTranslation)
        val _existingTranslation = read(connection, "Translation")
        if (!_infoTranslation.equals(_existingTranslation)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |Translation(ru.mibetec.base.translations.local.Translation).
                | Expected:
                |$_infoTranslation
                | Found:
                |$_existingTranslation
                """.trimMargin()
          )
        }
        val _columnsUpdateInfo = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsUpdateInfo.put("id", TableInfo.Column(name = "id", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUpdateInfo.put("status", TableInfo.Column(name = "status", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUpdateInfo.put("newVersionCode", TableInfo.Column(name = "newVersionCode", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // newVersionStalenessDays is notNull = true while newVersionCode is notNull = false, so
          // the two INTEGER columns differ only in nullability, exactly as in the SQL.
          _columnsUpdateInfo.put("newVersionStalenessDays", TableInfo.Column(name = "newVersionStalenessDays", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysUpdateInfo = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesUpdateInfo = mutableSetOf<TableInfo.Index>()
        val _infoUpdateInfo = TableInfo(name = "UpdateInfo", columns = _columnsUpdateInfo, foreignKeys = _foreignKeysUpdateInfo, indices = _indicesUpdateInfo)
        val _existingUpdateInfo = read(connection, "UpdateInfo")
        if (!_infoUpdateInfo.equals(_existingUpdateInfo)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |UpdateInfo(com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo).
                | Expected:
                |$_infoUpdateInfo
                | Found:
                |$_existingUpdateInfo
                """.trimMargin()
          )
        }
        // Seventeen columns are expected. parentId is the only nullable INTEGER among them, which
        // is what lets a row have no parent.
        val _columnsVehicleType = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsVehicleType.put("vehicleTypeId", TableInfo.Column(name = "vehicleTypeId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("parentId", TableInfo.Column(name = "parentId", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("isSubtype", TableInfo.Column(name = "isSubtype", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("name", TableInfo.Column(name = "name", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("clientMobileAppLocalName", TableInfo.Column(name = "clientMobileAppLocalName", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("description", TableInfo.Column(name = "description", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("rawTags", TableInfo.Column(name = "rawTags", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("maxWeightKg", TableInfo.Column(name = "maxWeightKg", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("sortOrder", TableInfo.Column(name = "sortOrder", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("isCreateOrderAllowed", TableInfo.Column(name = "isCreateOrderAllowed", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("isDefault", TableInfo.Column(name = "isDefault", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("isMotoboxRequiredEnabled", TableInfo.Column(name = "isMotoboxRequiredEnabled", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("isCargoDimensionEnabled", TableInfo.Column(name = "isCargoDimensionEnabled", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("maxHeightCm", TableInfo.Column(name = "maxHeightCm", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("maxLengthCm", TableInfo.Column(name = "maxLengthCm", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("maxWidthCm", TableInfo.Column(name = "maxWidthCm", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsVehicleType.put("maxLoadersCount", TableInfo.Column(name = "maxLoadersCount", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysVehicleType = mutableSetOf<TableInfo.ForeignKey>()
        // Describes the self-reference with the same actions as the SQL: CASCADE on delete and NO
        // ACTION on update. Changing either action in the CREATE statement without changing it
        // here makes every later validation of this table fail.
        _foreignKeysVehicleType.add(TableInfo.ForeignKey(referenceTable = "VehicleType", onDelete = "CASCADE", onUpdate = "NO ACTION", columnNames = listOf("parentId"), referenceColumnNames = listOf("vehicleTypeId")))
        val _indicesVehicleType = mutableSetOf<TableInfo.Index>()
        // Matches index_VehicleType_parentId. The index name is part of the comparison, so
        // renaming the index in SQL requires renaming it here too.
        _indicesVehicleType.add(TableInfo.Index(name = "index_VehicleType_parentId", unique = false, columns = listOf("parentId"), orders = listOf("ASC")))
        val _infoVehicleType = TableInfo(name = "VehicleType", columns = _columnsVehicleType, foreignKeys = _foreignKeysVehicleType, indices = _indicesVehicleType)
        val _existingVehicleType = read(connection, "VehicleType")
        if (!_infoVehicleType.equals(_existingVehicleType)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |VehicleType(ru.mibetec.model.vehicle_type.local.VehicleType).
                | Expected:
                |$_infoVehicleType
                | Found:
                |$_existingVehicleType
                """.trimMargin()
          )
        }
        // Reached only after all fifteen tables of schema 0 have matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      1 -> {
        // Schema 1 checks its seven tables in the order they are created, starting with BankCard.
        val _columnsBankCard = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsBankCard.put("id", TableInfo.Column(name = "id", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsBankCard.put("bankCardNumberMask", TableInfo.Column(name = "bankCardNumberMask", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsBankCard.put("type", TableInfo.Column(name = "type", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsBankCard.put("isLastUsed", TableInfo.Column(name = "isLastUsed", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsBankCard.put("expirationDate", TableInfo.Column(name = "expirationDate", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsBankCard.put("provider", TableInfo.Column(name = "provider", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysBankCard = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesBankCard = mutableSetOf<TableInfo.Index>()
        val _infoBankCard = TableInfo(name = "BankCard", columns = _columnsBankCard, foreignKeys = _foreignKeysBankCard, indices = _indicesBankCard)
        val _existingBankCard = read(connection, "BankCard")
        if (!_infoBankCard.equals(_existingBankCard)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |BankCard(ru.mibetec.model.bank_card.local.BankCard).
                | Expected:
                |$_infoBankCard
                | Found:
                |$_existingBankCard
                """.trimMargin()
          )
        }
        // Each delivery interval is stored as two separate nullable INTEGER columns, such as
        // deliveryInterval_start and deliveryInterval_end. Nothing in the schema keeps a start
        // before its end or requires both halves to be present together.
        val _columnsComposeAddressDataRecord = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsComposeAddressDataRecord.put("localId", TableInfo.Column(name = "localId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("parentId", TableInfo.Column(name = "parentId", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("addressId", TableInfo.Column(name = "addressId", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // The map key and column name are the bare word index. Backtick quoting matters only in
          // SQL text, not in this TableInfo description.
          _columnsComposeAddressDataRecord.put("index", TableInfo.Column(name = "index", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("isAddressChangedByUser", TableInfo.Column(name = "isAddressChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("address", TableInfo.Column(name = "address", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("invisibleMileNavigationInstructions", TableInfo.Column(name = "invisibleMileNavigationInstructions", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("isContactPhoneChangedByUser", TableInfo.Column(name = "isContactPhoneChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("contactPhone", TableInfo.Column(name = "contactPhone", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("isOrderPaymentHere", TableInfo.Column(name = "isOrderPaymentHere", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("isApartmentNumberChangedByUser", TableInfo.Column(name = "isApartmentNumberChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("isApartmentNumberAvailable", TableInfo.Column(name = "isApartmentNumberAvailable", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("entranceNumber", TableInfo.Column(name = "entranceNumber", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("floorNumber", TableInfo.Column(name = "floorNumber", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("apartmentNumber", TableInfo.Column(name = "apartmentNumber", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("isDeliveryIntervalChangedByUser", TableInfo.Column(name = "isDeliveryIntervalChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("note", TableInfo.Column(name = "note", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("contactPerson", TableInfo.Column(name = "contactPerson", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("clientOrderId", TableInfo.Column(name = "clientOrderId", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("moneyOperation", TableInfo.Column(name = "moneyOperation", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("buyout", TableInfo.Column(name = "buyout", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("taking", TableInfo.Column(name = "taking", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("weight", TableInfo.Column(name = "weight", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("isFinished", TableInfo.Column(name = "isFinished", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("isContactlessDelivery", TableInfo.Column(name = "isContactlessDelivery", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("latitude", TableInfo.Column(name = "latitude", type = "REAL",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("longitude", TableInfo.Column(name = "longitude", type = "REAL",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("deliveryInterval_start", TableInfo.Column(name = "deliveryInterval_start", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("deliveryInterval_end", TableInfo.Column(name = "deliveryInterval_end", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("sameDayDeliveryInterval_start", TableInfo.Column(name = "sameDayDeliveryInterval_start", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("sameDayDeliveryInterval_end", TableInfo.Column(name = "sameDayDeliveryInterval_end", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("sameDayNarrowDeliveryInterval_start", TableInfo.Column(name = "sameDayNarrowDeliveryInterval_start", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("sameDayNarrowDeliveryInterval_end", TableInfo.Column(name = "sameDayNarrowDeliveryInterval_end", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("sameDayMiddleDeliveryInterval_start", TableInfo.Column(name = "sameDayMiddleDeliveryInterval_start", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("sameDayMiddleDeliveryInterval_end", TableInfo.Column(name = "sameDayMiddleDeliveryInterval_end", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("sameDayWideDeliveryInterval_start", TableInfo.Column(name = "sameDayWideDeliveryInterval_start", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsComposeAddressDataRecord.put("sameDayWideDeliveryInterval_end", TableInfo.Column(name = "sameDayWideDeliveryInterval_end", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysComposeAddressDataRecord = mutableSetOf<TableInfo.ForeignKey>()
        // Must match the FOREIGN KEY clause: parentId to ZenreRixFormRecord.localId, CASCADE on
        // delete, NO ACTION on update. read reports the live clause, so a migration that rebuilt
        // this table without its foreign key fails here.
        _foreignKeysComposeAddressDataRecord.add(TableInfo.ForeignKey(referenceTable = "ZenreRixFormRecord", onDelete = "CASCADE", onUpdate = "NO ACTION", columnNames = listOf("parentId"), referenceColumnNames = listOf("localId")))
        val _indicesComposeAddressDataRecord = mutableSetOf<TableInfo.Index>()
        // The index name, the non-unique flag and the ASC order must all match the CREATE INDEX on
        // parentId.
        _indicesComposeAddressDataRecord.add(TableInfo.Index(name = "index_ComposeAddressDataRecord_parentId", unique = false, columns = listOf("parentId"), orders = listOf("ASC")))
        val _infoComposeAddressDataRecord = TableInfo(name = "ComposeAddressDataRecord", columns = _columnsComposeAddressDataRecord, foreignKeys = _foreignKeysComposeAddressDataRecord, indices = _indicesComposeAddressDataRecord)
        val _existingComposeAddressDataRecord = read(connection, "ComposeAddressDataRecord")
        if (!_infoComposeAddressDataRecord.equals(_existingComposeAddressDataRecord)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |ComposeAddressDataRecord(ru.mibetec.model.compose_order.storage.ComposeAddressDataRecord).
                | Expected:
                |$_infoComposeAddressDataRecord
                | Found:
                |$_existingComposeAddressDataRecord
                """.trimMargin()
          )
        }
        // The parent table is checked after its child. The order does not matter here, because
        // each table is compared on its own.
        val _columnsZenreRixFormRecord = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsZenreRixFormRecord.put("localId", TableInfo.Column(name = "localId", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("origin", TableInfo.Column(name = "origin", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("referenceOrderId", TableInfo.Column(name = "referenceOrderId", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("lastUpdate", TableInfo.Column(name = "lastUpdate", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("fillingId", TableInfo.Column(name = "fillingId", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("orderId", TableInfo.Column(name = "orderId", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("formType", TableInfo.Column(name = "formType", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("vehicleTypeId", TableInfo.Column(name = "vehicleTypeId", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isCustomWeightChangedByUser", TableInfo.Column(name = "isCustomWeightChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("totalWeight", TableInfo.Column(name = "totalWeight", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isMatterChangedByUser", TableInfo.Column(name = "isMatterChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("matter", TableInfo.Column(name = "matter", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isCargoDimensionsChangedByUser", TableInfo.Column(name = "isCargoDimensionsChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("cargoDimensions", TableInfo.Column(name = "cargoDimensions", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("promoCode", TableInfo.Column(name = "promoCode", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("unverifiedPromoCode", TableInfo.Column(name = "unverifiedPromoCode", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isInsuranceChangedByUser", TableInfo.Column(name = "isInsuranceChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("insurance", TableInfo.Column(name = "insurance", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("maxInsurance", TableInfo.Column(name = "maxInsurance", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("backPaymentInfo", TableInfo.Column(name = "backPaymentInfo", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("paymentType", TableInfo.Column(name = "paymentType", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isPaymentTypeChangedByUser", TableInfo.Column(name = "isPaymentTypeChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // bankCardId is nullable and has no foreign key, either in the SQL or in the empty set
          // below, so forms and cards are linked only by matching values.
          _columnsZenreRixFormRecord.put("bankCardId", TableInfo.Column(name = "bankCardId", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isRouteOptimized", TableInfo.Column(name = "isRouteOptimized", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("optimizedRoute", TableInfo.Column(name = "optimizedRoute", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isClientPhoneChangedByUser", TableInfo.Column(name = "isClientPhoneChangedByUser", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("clientPhone", TableInfo.Column(name = "clientPhone", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isSmsNotificationEnabled", TableInfo.Column(name = "isSmsNotificationEnabled", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isRecipientsSmsNotificationsEnabled", TableInfo.Column(name = "isRecipientsSmsNotificationsEnabled", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isDoorToDoorEnabled", TableInfo.Column(name = "isDoorToDoorEnabled", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isMotoboxRequired", TableInfo.Column(name = "isMotoboxRequired", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isLoadingRequired", TableInfo.Column(name = "isLoadingRequired", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isThermoboxRequired", TableInfo.Column(name = "isThermoboxRequired", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // A required REAL column: the value is stored as a floating-point number and must be
          // supplied on every insert.
          _columnsZenreRixFormRecord.put("paymentIncreasePercent", TableInfo.Column(name = "paymentIncreasePercent", type = "REAL",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("loaders", TableInfo.Column(name = "loaders", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsZenreRixFormRecord.put("isFragileCargo", TableInfo.Column(name = "isFragileCargo", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysZenreRixFormRecord = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesZenreRixFormRecord = mutableSetOf<TableInfo.Index>()
        val _infoZenreRixFormRecord = TableInfo(name = "ZenreRixFormRecord", columns = _columnsZenreRixFormRecord, foreignKeys = _foreignKeysZenreRixFormRecord, indices = _indicesZenreRixFormRecord)
        val _existingZenreRixFormRecord = read(connection, "ZenreRixFormRecord")
        if (!_infoZenreRixFormRecord.equals(_existingZenreRixFormRecord)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |ZenreRixFormRecord(ru.mibetec.model.compose_order.storage.ZenreRixFormRecord).
                | Expected:
                |$_infoZenreRixFormRecord
                | Found:
                |$_existingZenreRixFormRecord
                """.trimMargin()
          )
        }
        // Two required TEXT columns keyed on id, matching PushStatus in createAllTables.
        val _columnsPushStatus = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsPushStatus.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPushStatus.put("status", TableInfo.Column(name = "status", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysPushStatus = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesPushStatus = mutableSetOf<TableInfo.Index>()
        val _infoPushStatus = TableInfo(name = "PushStatus", columns = _columnsPushStatus, foreignKeys = _foreignKeysPushStatus, indices = _indicesPushStatus)
        val _existingPushStatus = read(connection, "PushStatus")
        if (!_infoPushStatus.equals(_existingPushStatus)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |PushStatus(ru.mibetec.model.analytics.systems.mibetec.local.PushStatus).
                | Expected:
                |$_infoPushStatus
                | Found:
                |$_existingPushStatus
                """.trimMargin()
          )
        }
        val _columnsRoomNetworkResource = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsRoomNetworkResource.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsRoomNetworkResource.put("lastSuccessfulUpdate", TableInfo.Column(name = "lastSuccessfulUpdate", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysRoomNetworkResource = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesRoomNetworkResource = mutableSetOf<TableInfo.Index>()
        val _infoRoomNetworkResource = TableInfo(name = "RoomNetworkResource", columns = _columnsRoomNetworkResource, foreignKeys = _foreignKeysRoomNetworkResource, indices = _indicesRoomNetworkResource)
        val _existingRoomNetworkResource = read(connection, "RoomNetworkResource")
        if (!_infoRoomNetworkResource.equals(_existingRoomNetworkResource)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |RoomNetworkResource(ru.mibetec.base.model.base.RoomNetworkResourceState).
                | Expected:
                |$_infoRoomNetworkResource
                | Found:
                |$_existingRoomNetworkResource
                """.trimMargin()
          )
        }
        val _columnsUser = mutableMapOf<String, TableInfo.Column>()
        run {
          // primaryKeyPosition 0 means userId is not part of the key.
          _columnsUser.put("userId", TableInfo.Column(name = "userId", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("name", TableInfo.Column(name = "name", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("surname", TableInfo.Column(name = "surname", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("middlename", TableInfo.Column(name = "middlename", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("phone", TableInfo.Column(name = "phone", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("email", TableInfo.Column(name = "email", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("passportName", TableInfo.Column(name = "passportName", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("passportSurname", TableInfo.Column(name = "passportSurname", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("passportNumber", TableInfo.Column(name = "passportNumber", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("passportIssuer", TableInfo.Column(name = "passportIssuer", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("passportAddress", TableInfo.Column(name = "passportAddress", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("isEmailNotificationsEnabled", TableInfo.Column(name = "isEmailNotificationsEnabled", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("isEmailNewsEnabled", TableInfo.Column(name = "isEmailNewsEnabled", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("isStripeTokenRequired", TableInfo.Column(name = "isStripeTokenRequired", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("isPerson", TableInfo.Column(name = "isPerson", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("balance", TableInfo.Column(name = "balance", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("balanceAvailable", TableInfo.Column(name = "balanceAvailable", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("senderNameForRecipients", TableInfo.Column(name = "senderNameForRecipients", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("areNamedSmsDisabled", TableInfo.Column(name = "areNamedSmsDisabled", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("userType", TableInfo.Column(name = "userType", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("unreadNotificationsCategoryIds", TableInfo.Column(name = "unreadNotificationsCategoryIds", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsUser.put("defaultMotoboxFlagValue", TableInfo.Column(name = "defaultMotoboxFlagValue", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          // single carries primaryKeyPosition 1, matching PRIMARY KEY(`single`) at the end of the
          // User CREATE statement.
          _columnsUser.put("single", TableInfo.Column(name = "single", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysUser = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesUser = mutableSetOf<TableInfo.Index>()
        val _infoUser = TableInfo(name = "User", columns = _columnsUser, foreignKeys = _foreignKeysUser, indices = _indicesUser)
        val _existingUser = read(connection, "User")
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |User(ru.mibetec.client.model.auth.local.User).
                | Expected:
                |$_infoUser
                | Found:
                |$_existingUser
                """.trimMargin()
          )
        }
        // An INTEGER key plus one required TEXT column, matching the DaltaTraStateRecord
        // statement.
        val _columnsDaltaTraStateRecord = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsDaltaTraStateRecord.put("id", TableInfo.Column(name = "id", type = "INTEGER",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsDaltaTraStateRecord.put("daltaTraStateJson", TableInfo.Column(name = "daltaTraStateJson", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysDaltaTraStateRecord = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesDaltaTraStateRecord = mutableSetOf<TableInfo.Index>()
        val _infoDaltaTraStateRecord = TableInfo(name = "DaltaTraStateRecord", columns = _columnsDaltaTraStateRecord, foreignKeys = _foreignKeysDaltaTraStateRecord, indices = _indicesDaltaTraStateRecord)
        val _existingDaltaTraStateRecord = read(connection, "DaltaTraStateRecord")
        if (!_infoDaltaTraStateRecord.equals(_existingDaltaTraStateRecord)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |DaltaTraStateRecord(ru.mibetec.model.volume_discount.storage.DaltaTraStateRecord).
                | Expected:
                |$_infoDaltaTraStateRecord
                | Found:
                |$_existingDaltaTraStateRecord
                """.trimMargin()
          )
        }
        // Reached only when all seven schema-1 tables have matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      2 -> {
        // Schema 2 has only this one table to check before it returns.
        val _columnsAttribution = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsAttribution.put("attributionSource", TableInfo.Column(name = "attributionSource", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsAttribution.put("mediaSource", TableInfo.Column(name = "mediaSource", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsAttribution.put("campaign", TableInfo.Column(name = "campaign", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsAttribution.put("installTime", TableInfo.Column(name = "installTime", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysAttribution = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesAttribution = mutableSetOf<TableInfo.Index>()
        val _infoAttribution = TableInfo(name = "Attribution", columns = _columnsAttribution, foreignKeys = _foreignKeysAttribution, indices = _indicesAttribution)
        val _existingAttribution = read(connection, "Attribution")
        if (!_infoAttribution.equals(_existingAttribution)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |Attribution(ru.mibetec.model.attribution.local.Attribution).
                | Expected:
                |$_infoAttribution
                | Found:
                |$_existingAttribution
                """.trimMargin()
          )
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      3 -> {
        // Schema 3 checks its ten tables in creation order. Each of the five id-only tables
        // expects a single TEXT key column and nothing else, so adding a column to any of them in
        // SQL needs a matching put.
        val _columnsReadMessage = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsReadMessage.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysReadMessage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesReadMessage = mutableSetOf<TableInfo.Index>()
        val _infoReadMessage = TableInfo(name = "ReadMessage", columns = _columnsReadMessage, foreignKeys = _foreignKeysReadMessage, indices = _indicesReadMessage)
        val _existingReadMessage = read(connection, "ReadMessage")
        if (!_infoReadMessage.equals(_existingReadMessage)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |ReadMessage(io.jaldafen.android.data.db.messages.ReadMessage).
                | Expected:
                |$_infoReadMessage
                | Found:
                |$_existingReadMessage
                """.trimMargin()
          )
        }
        val _columnsSendingMessageToBroadcastReceiver = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsSendingMessageToBroadcastReceiver.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysSendingMessageToBroadcastReceiver = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSendingMessageToBroadcastReceiver = mutableSetOf<TableInfo.Index>()
        val _infoSendingMessageToBroadcastReceiver = TableInfo(name = "SendingMessageToBroadcastReceiver", columns = _columnsSendingMessageToBroadcastReceiver, foreignKeys = _foreignKeysSendingMessageToBroadcastReceiver, indices = _indicesSendingMessageToBroadcastReceiver)
        val _existingSendingMessageToBroadcastReceiver = read(connection, "SendingMessageToBroadcastReceiver")
        if (!_infoSendingMessageToBroadcastReceiver.equals(_existingSendingMessageToBroadcastReceiver)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |SendingMessageToBroadcastReceiver(io.jaldafen.android.data.db.messages.SendingMessageToBroadcastReceiver).
                | Expected:
                |$_infoSendingMessageToBroadcastReceiver
                | Found:
                |$_existingSendingMessageToBroadcastReceiver
                """.trimMargin()
          )
        }
        val _columnsSavedFile = mutableMapOf<String, TableInfo.Column>()
        run {
          // SavedFile's id is the key, and the two notNull = true entries below, localUri and url,
          // match the required SQL columns.
          _columnsSavedFile.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsSavedFile.put("localUri", TableInfo.Column(name = "localUri", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsSavedFile.put("url", TableInfo.Column(name = "url", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysSavedFile = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesSavedFile = mutableSetOf<TableInfo.Index>()
        val _infoSavedFile = TableInfo(name = "SavedFile", columns = _columnsSavedFile, foreignKeys = _foreignKeysSavedFile, indices = _indicesSavedFile)
        val _existingSavedFile = read(connection, "SavedFile")
        if (!_infoSavedFile.equals(_existingSavedFile)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |SavedFile(io.jaldafen.android.data.db.files.SavedFile).
                | Expected:
                |$_infoSavedFile
                | Found:
                |$_existingSavedFile
                """.trimMargin()
          )
        }
        val _columnsClosedMessage = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsClosedMessage.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysClosedMessage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesClosedMessage = mutableSetOf<TableInfo.Index>()
        val _infoClosedMessage = TableInfo(name = "ClosedMessage", columns = _columnsClosedMessage, foreignKeys = _foreignKeysClosedMessage, indices = _indicesClosedMessage)
        val _existingClosedMessage = read(connection, "ClosedMessage")
        if (!_infoClosedMessage.equals(_existingClosedMessage)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |ClosedMessage(io.jaldafen.android.data.db.messages.ClosedMessage).
                | Expected:
                |$_infoClosedMessage
                | Found:
                |$_existingClosedMessage
                """.trimMargin()
          )
        }
        val _columnsExpirationMessage = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsExpirationMessage.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysExpirationMessage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesExpirationMessage = mutableSetOf<TableInfo.Index>()
        val _infoExpirationMessage = TableInfo(name = "ExpirationMessage", columns = _columnsExpirationMessage, foreignKeys = _foreignKeysExpirationMessage, indices = _indicesExpirationMessage)
        val _existingExpirationMessage = read(connection, "ExpirationMessage")
        if (!_infoExpirationMessage.equals(_existingExpirationMessage)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |ExpirationMessage(io.jaldafen.android.data.db.messages.ExpirationMessage).
                | Expected:
                |$_infoExpirationMessage
                | Found:
                |$_existingExpirationMessage
                """.trimMargin()
          )
        }
        // Twenty-six columns are expected, and every column except id is notNull = false.
        val _columnsFailSendingMessage = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsFailSendingMessage.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("randomId", TableInfo.Column(name = "randomId", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("conversationId", TableInfo.Column(name = "conversationId", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("created", TableInfo.Column(name = "created", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("body", TableInfo.Column(name = "body", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("bodyJson", TableInfo.Column(name = "bodyJson", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("read", TableInfo.Column(name = "read", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("type", TableInfo.Column(name = "type", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("sentVia", TableInfo.Column(name = "sentVia", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("first", TableInfo.Column(name = "first", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("direction", TableInfo.Column(name = "direction", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("status", TableInfo.Column(name = "status", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("replyType", TableInfo.Column(name = "replyType", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("messageFrom", TableInfo.Column(name = "messageFrom", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("attachPath", TableInfo.Column(name = "attachPath", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("inSendingProcess", TableInfo.Column(name = "inSendingProcess", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("attachType", TableInfo.Column(name = "attachType", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("attachMimeType", TableInfo.Column(name = "attachMimeType", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("attachFilename", TableInfo.Column(name = "attachFilename", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("attachSize", TableInfo.Column(name = "attachSize", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("attachmentsCached", TableInfo.Column(name = "attachmentsCached", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("repliedToId", TableInfo.Column(name = "repliedToId", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("repliedToType", TableInfo.Column(name = "repliedToType", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("repliedToBody", TableInfo.Column(name = "repliedToBody", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("repliedToSenderName", TableInfo.Column(name = "repliedToSenderName", type = "TEXT",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsFailSendingMessage.put("repliedToRemoved", TableInfo.Column(name = "repliedToRemoved", type = "INTEGER",notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysFailSendingMessage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesFailSendingMessage = mutableSetOf<TableInfo.Index>()
        val _infoFailSendingMessage = TableInfo(name = "FailSendingMessage", columns = _columnsFailSendingMessage, foreignKeys = _foreignKeysFailSendingMessage, indices = _indicesFailSendingMessage)
        val _existingFailSendingMessage = read(connection, "FailSendingMessage")
        if (!_infoFailSendingMessage.equals(_existingFailSendingMessage)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |FailSendingMessage(io.jaldafen.android.data.db.messages.FailSendingMessage).
                | Expected:
                |$_infoFailSendingMessage
                | Found:
                |$_existingFailSendingMessage
                """.trimMargin()
          )
        }
        // The same expected description that the else branch uses for schema 4's ShowedPush.
        val _columnsShowedPush = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsShowedPush.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysShowedPush = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesShowedPush = mutableSetOf<TableInfo.Index>()
        val _infoShowedPush = TableInfo(name = "ShowedPush", columns = _columnsShowedPush, foreignKeys = _foreignKeysShowedPush, indices = _indicesShowedPush)
        val _existingShowedPush = read(connection, "ShowedPush")
        if (!_infoShowedPush.equals(_existingShowedPush)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |ShowedPush(io.jaldafen.android.data.db.messages.ShowedPush).
                | Expected:
                |$_infoShowedPush
                | Found:
                |$_existingShowedPush
                """.trimMargin()
          )
        }
        val _columnsPopUpDbEntity = mutableMapOf<String, TableInfo.Column>()
        run {
          // All five columns are required; expirationTime is the only INTEGER.
          _columnsPopUpDbEntity.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPopUpDbEntity.put("state", TableInfo.Column(name = "state", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPopUpDbEntity.put("bodyJson", TableInfo.Column(name = "bodyJson", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPopUpDbEntity.put("expirationTime", TableInfo.Column(name = "expirationTime", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsPopUpDbEntity.put("backgroundColor", TableInfo.Column(name = "backgroundColor", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysPopUpDbEntity = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesPopUpDbEntity = mutableSetOf<TableInfo.Index>()
        val _infoPopUpDbEntity = TableInfo(name = "PopUpDbEntity", columns = _columnsPopUpDbEntity, foreignKeys = _foreignKeysPopUpDbEntity, indices = _indicesPopUpDbEntity)
        val _existingPopUpDbEntity = read(connection, "PopUpDbEntity")
        if (!_infoPopUpDbEntity.equals(_existingPopUpDbEntity)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |PopUpDbEntity(io.jaldafen.android.data.db.popup.PopUpDbEntity).
                | Expected:
                |$_infoPopUpDbEntity
                | Found:
                |$_existingPopUpDbEntity
                """.trimMargin()
          )
        }
        val _columnsTriggerDbEntity = mutableMapOf<String, TableInfo.Column>()
        run {
          // kind is INTEGER and the other columns are TEXT, all required.
          _columnsTriggerDbEntity.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsTriggerDbEntity.put("kind", TableInfo.Column(name = "kind", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsTriggerDbEntity.put("url", TableInfo.Column(name = "url", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsTriggerDbEntity.put("comparison", TableInfo.Column(name = "comparison", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysTriggerDbEntity = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesTriggerDbEntity = mutableSetOf<TableInfo.Index>()
        val _infoTriggerDbEntity = TableInfo(name = "TriggerDbEntity", columns = _columnsTriggerDbEntity, foreignKeys = _foreignKeysTriggerDbEntity, indices = _indicesTriggerDbEntity)
        val _existingTriggerDbEntity = read(connection, "TriggerDbEntity")
        if (!_infoTriggerDbEntity.equals(_existingTriggerDbEntity)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |TriggerDbEntity(io.jaldafen.android.data.db.triggers.TriggerDbEntity).
                | Expected:
                |$_infoTriggerDbEntity
                | Found:
                |$_existingTriggerDbEntity
                """.trimMargin()
          )
        }
        val _columnsBotActions = mutableMapOf<String, TableInfo.Column>()
        run {
          // messageId is the TEXT key. created is a required INTEGER, unlike
          // FailSendingMessage.created, which is TEXT.
          _columnsBotActions.put("messageId", TableInfo.Column(name = "messageId", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsBotActions.put("conversationId", TableInfo.Column(name = "conversationId", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsBotActions.put("actionsJson", TableInfo.Column(name = "actionsJson", type = "TEXT",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
          _columnsBotActions.put("created", TableInfo.Column(name = "created", type = "INTEGER",notNull = true, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysBotActions = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesBotActions = mutableSetOf<TableInfo.Index>()
        // The name given here is the SQL table name bot_actions, so it must stay equal to the
        // literal used in createAllTables and dropAllTables.
        val _infoBotActions = TableInfo(name = "bot_actions", columns = _columnsBotActions, foreignKeys = _foreignKeysBotActions, indices = _indicesBotActions)
        val _existingBotActions = read(connection, "bot_actions")
        if (!_infoBotActions.equals(_existingBotActions)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |bot_actions(io.jaldafen.android.data.db.messages.BotActionsEntity).
                | Expected:
                |$_infoBotActions
                | Found:
                |$_existingBotActions
                """.trimMargin()
          )
        }
        // Reached only when all ten schema-3 tables have matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
      else -> {
        // Schema 4 checks only ShowedPush.
        val _columnsShowedPush = mutableMapOf<String, TableInfo.Column>()
        run {
          _columnsShowedPush.put("id", TableInfo.Column(name = "id", type = "TEXT",notNull = true, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        }
        val _foreignKeysShowedPush = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesShowedPush = mutableSetOf<TableInfo.Index>()
        val _infoShowedPush = TableInfo(name = "ShowedPush", columns = _columnsShowedPush, foreignKeys = _foreignKeysShowedPush, indices = _indicesShowedPush)
        val _existingShowedPush = read(connection, "ShowedPush")
        if (!_infoShowedPush.equals(_existingShowedPush)) {
          return RoomOpenDelegate.ValidationResult(
            false,
            """
                |ShowedPush(io.jaldafen.android.data.db.messages.ShowedPush).
                | Expected:
                |$_infoShowedPush
                | Found:
                |$_existingShowedPush
                """.trimMargin()
          )
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
  }

  /**
   * Chosen when the argument's static type is StaticDatabase_Impl. It passes RoomOpenDelegate the
   * schema version 44, the identity hash that branch 0 of createAllTables stores, and a second
   * hash. When the database opens, Room refuses it if the stored hash equals neither of these two
   * strings.
   */
  constructor(
    database: StaticDatabase_Impl,
  ) : super(
    44,
    "f6591d10a27c8608fb5211dea9a9c25c",
    "357220d6b9c10076581761e1d460bfc4",
  ) {
    // Stored so that onOpen can hand the database to the invalidation tracker.
    this.database = database
    // Fixes this delegate to branch 0 of every switch for its whole lifetime, because schemaIndex
    // is a val and cannot change afterward.
    this.schemaIndex = 0
  }

  /**
   * UserDatabase_Impl gets version 34 and the identity hash that branch 1 writes, and the body
   * selects that branch.
   */
  constructor(
    database: UserDatabase_Impl,
  ) : super(
    34,
    "62d650ddd22c93737b055f9a937d7e3f",
    "4d13110e2deeb19fe81ef723c676a86d",
  ) {
    this.database = database
    this.schemaIndex = 1
  }

  /**
   * AttributionDatabase_Impl gets version 2 and the identity hash that branch 2 writes.
   */
  constructor(
    database: AttributionDatabase_Impl,
  ) : super(
    2,
    "688c408f6b5ea2a2b063de4092d2e328",
    "ac7086fb0777c24d911e32ea28d2e816",
  ) {
    this.database = database
    this.schemaIndex = 2
  }

  /**
   * CarrotSdkDB_Impl gets version 28 and the identity hash that branch 3 writes.
   */
  constructor(
    database: CarrotSdkDB_Impl,
  ) : super(
    28,
    "84dde4c80db43346dccbeb55f55347de",
    "13d8b46f50a6b49493ab4edef00e8fc5",
  ) {
    this.database = database
    this.schemaIndex = 3
  }

  /**
   * PushDB_Impl gets version 2 and the identity hash written by the else branch. It is the only
   * constructor that sets schemaIndex to 4.
   */
  constructor(
    database: PushDB_Impl,
  ) : super(
    2,
    "da5c59bfcb9f97692583faf45ae9db9e",
    "8d342da188d826927a9a4de67bc2cecd",
  ) {
    this.database = database
    this.schemaIndex = 4
  }

  /**
   * Declared without an initializer, so Kotlin requires every constructor to assign it. Each of
   * the five constructors does, each with a different value from 0 to 4.
   */
  val schemaIndex: Int

  /**
   * Typed as RoomDatabase so that one field can hold any of the five implementations. Within this
   * class, only onOpen reads it.
   */
  val database: RoomDatabase
}
