package storage

/**
 * A database file that the app opens.
 */
interface DatabaseContract
