package dao

/**
 * Room DAO of the PushStatus table; PushStatusDao_Impl holds the database its queries run on.
 */
interface PushStatusDao
