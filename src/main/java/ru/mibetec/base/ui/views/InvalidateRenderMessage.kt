/*
 * Supplies a fixed log text for a render callback fired by invalidate.
 */
package ru.mibetec.base.ui.views

internal object InvalidateRenderMessage : () -> String {
    override operator fun invoke(): String = "Render callback by invalidate"
}
