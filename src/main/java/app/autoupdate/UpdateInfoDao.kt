package app.autoupdate

/**
 * Room DAO of the single-row `UpdateInfo` table; [UpdateInfoDaoImpl] runs its queries.
 */
interface UpdateInfoDao
