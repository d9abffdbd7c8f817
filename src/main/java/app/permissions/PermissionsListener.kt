package app.permissions

/**
 * Answers a permission request: all granted, a rationale to show before asking (proceed asks), or
 * the status of each permission once some were refused.
 */
interface PermissionsListener {
    fun onAllowed()

    fun onRationaleNeeded(proceed: () -> Unit)

    fun onDenied(report: PermissionsReport)
}
