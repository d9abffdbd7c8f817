package app.compose.cache

/**
 * Room DAO of the order form records; [ZenreRixFormDaoImpl] holds the database its queries run on.
 */
interface OrderDao
