/*
 * The four states an app update can be in: downloaded, downloading, cancelled or none.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper

enum class AppUpdateState {
    UPDATE_DOWNLOADED,
    UPDATE_DOWNLOADING,
    UPDATE_CANCELLED,
    NONE,
}
