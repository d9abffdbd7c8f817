/*
 * Carries one SDK log record as read-only properties, including a free-form field map and an
 * optional throwable.
 */
package app.logging2

import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel

data class SdkLogEntry(
    val timestampMs: Long,
    val level: SdkLogLevel,
    val category: SdkLogCategory,
    val tag: String,
    val message: String,
    val fields: Map<String, Any?>,
    val throwable: Throwable?,
) {
}
