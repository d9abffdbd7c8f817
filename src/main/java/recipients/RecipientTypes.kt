package recipients

/** A conversation is shown to this user when the server addresses it to a user, or names no recipient type. */
fun recipientTypeIsRight(recipientType: String?): Boolean = recipientType == null || recipientType == "user"
