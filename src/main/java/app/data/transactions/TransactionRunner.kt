package app.data.transactions

/**
 * Runs work in one database transaction: all of it is written, or none of it.
 */
interface TransactionRunner {
    fun runInTransaction(action: Runnable)
}
