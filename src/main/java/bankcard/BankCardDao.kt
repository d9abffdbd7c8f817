package bankcard

/**
 * Room DAO of the BankCard table; BankCardDaoImpl holds the database its queries run on.
 */
interface BankCardDao
