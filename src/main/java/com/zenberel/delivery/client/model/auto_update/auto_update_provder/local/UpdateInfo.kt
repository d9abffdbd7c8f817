/*
 * Result of an update check: status, optional new version code and staleness in days.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

data class UpdateInfo(
    val id: Long,
    val status: UpdateStatus,
    val newVersionCode: Int?,
    val newVersionStalenessDays: Int,
)
