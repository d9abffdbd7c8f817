package app.permissions

import app.permissions.PermissionsReport.Status

data class PermissionsReport(
    val statuses: LinkedHashMap<String, Status>
) {
    /**
     * Computed once at construction, so later changes to the map don't update it.
     */
    val hasPermanentlyDenied = statuses.values.any { it === Status.PERMANENTLY_DENIED }

    /** How the user answered one permission request. */
    enum class Status { GRANTED, DENIED, PERMANENTLY_DENIED }
}
