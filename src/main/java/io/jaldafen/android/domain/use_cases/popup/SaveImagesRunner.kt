/*
 * Passes the list and base URL to PopUpImageStore.saveFiles; any Throwable it raises is logged
 * with its stack and not rethrown.
 */
package io.jaldafen.android.domain.use_cases.popup

import app.order.rating.PopUpImageStore
import sdklog.SdkLogger

// Saves the pop-up images, logging any failure.
private val SaveImagesRunner: suspend (ArrayList<String>, String) -> Unit = { needSavedFiles, baseUrl ->
    try {
        PopUpImageStore.saveFiles(baseUrl, needSavedFiles)
    } catch (throwable: Throwable) {
        SdkLogger.error("saveImages()", throwable.toString(), throwable)
    }
}
