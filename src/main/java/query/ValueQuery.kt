package query

/**
 * Marks a query that reads one value from a temporal object.
 */
interface ValueQuery
