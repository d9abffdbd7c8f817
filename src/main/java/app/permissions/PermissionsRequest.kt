/*
 * Groups the permissions asked for, their listener, and requestTime.
 */
package app.permissions

class PermissionsRequest(
    val permissions: List<String>,
    val listener: PermissionsListener,
    val requestTime: Long
)
