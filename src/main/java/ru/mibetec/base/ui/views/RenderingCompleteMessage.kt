/*
 * Supplies a fixed log text marking that the invalidate render callback has fired.
 */
package ru.mibetec.base.ui.views

internal object RenderingCompleteMessage : () -> String {
    override fun invoke(): String = "Render callback by invalidate - triggered"
}
