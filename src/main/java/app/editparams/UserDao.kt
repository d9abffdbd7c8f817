package app.editparams

/**
 * Room DAO of the User table; [UserTypeDaoImpl] holds the database its queries run on.
 */
interface UserDao
