package app.delivery.model

/**
 * The id of an existing order, as screens and the order form pass it on; equal ids are equal
 * params.
 */
data class OrderIdParams(val id: Long) {

    companion object {
        /** Whether two raw order ids name the same order. */
        @JvmStatic
        fun isSameId(first: Long, second: Long): Boolean = first == second
    }
}
