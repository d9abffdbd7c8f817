package daltatra

/**
 * Room DAO of the DaltaTraStateRecord table; [DaltaTraDaoImpl] holds the database its queries run on.
 */
interface DaltaTraDao
