package app.dispatch

/** A callback that takes one value and returns nothing. */
fun interface ConsumerAction {
    fun invoke(value: Any?)
}
