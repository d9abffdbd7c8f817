package checks

/** One condition of the marketing SDK's checks; AllAllowLambda allows only when every one passes. */
fun interface Checker {
    fun check(): Boolean
}
