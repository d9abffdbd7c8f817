package data.repository

/**
 * Room DAO of the Region table; [RegionLocalStore] holds the database its queries run on.
 */
interface RegionDao
