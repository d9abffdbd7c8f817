package appconfig2

/**
 * Room DAO of the AppServerConfig table; [RoomStaticDao] holds the database its queries run on.
 */
interface AppServerConfigDao
