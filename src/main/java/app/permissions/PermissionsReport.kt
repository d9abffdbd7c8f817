package app.permissions

import com.talledor.base.permissions.PermissionsReport.Status

data class PermissionsReport(
    val statuses: LinkedHashMap<String, Status>
) {
    /**
     * Computed once at construction, so later changes to the map don't update it.
     */
    val hasPermanentlyDenied = statuses.values.any { it === Status.PERMANENTLY_DENIED }
}
