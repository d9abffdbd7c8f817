package app.compose.order

/**
 * Room DAO of the order form info tables; [ZenreRixDao] holds the database its queries run on.
 */
interface ZenreRixInfoDao
