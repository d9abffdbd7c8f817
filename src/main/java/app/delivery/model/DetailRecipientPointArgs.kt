package app.delivery.model

/**
 * The id of a recipient point, as its detail screen takes it; equal ids are equal args.
 */
data class DetailRecipientPointArgs(val id: Long) {

    companion object {
        /** Whether two raw recipient point ids name the same point. */
        @JvmStatic
        fun isSameId(first: Long, second: Long): Boolean = first == second
    }
}
