/*
 * Runs the optional completion callback; a null callback does nothing.
 */
package io.jaldafen.android.data.service

internal fun deInitCompletion(onComplete: Runnable?) {
    onComplete?.run()
}
