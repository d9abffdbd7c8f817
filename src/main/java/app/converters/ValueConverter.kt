package app.converters

/**
 * Room type-converter instance that the order-form DAO keeps, one per converter class as Room does;
 * nothing calls a member of it. [kind] tells the converters apart.
 */
class ValueConverter(val kind: Int)
