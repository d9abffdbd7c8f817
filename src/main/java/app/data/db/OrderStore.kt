package app.data.db

/**
 * A database that keeps the update state of the resources cached in it.
 */
interface OrderStore {
    fun networkResourceStateDao(): NetworkResourceStateDao
}
