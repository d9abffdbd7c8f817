package data.db

/**
 * Room DAO of the Translation table; [StaticDao] holds the database its queries run on.
 */
interface TranslationsDao
