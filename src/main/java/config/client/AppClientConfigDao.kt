package config.client

/**
 * Room DAO of the AppClientConfigEntry table; [AppClientConfigDao_Impl] holds the database its queries run on.
 */
interface AppClientConfigDao
