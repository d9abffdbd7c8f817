package app.order.sync

/**
 * The type of each screen's navigator field, which the injectors fill; the screens call nothing
 * on it.
 */
class Navigator
