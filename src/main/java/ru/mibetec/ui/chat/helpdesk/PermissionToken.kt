package ru.mibetec.ui.chat.helpdesk

/**
 * Holds a permission request that waits for its rationale to be accepted; proceed() goes on with
 * the request.
 */
class PermissionToken(private val continuation: () -> Unit) {

    fun proceed() = continuation()
}
