/*
 * Implements a composable body as a plain two-argument function taking a Composer and change
 * flags. If the flags let it skip, the composer jumps to the group end. Otherwise it resolves the
 * background colour and wraps it in a rectangle background modifier. It then runs content inside a
 * Box carrying that modifier.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import theme.AppTheme

/**
 * Box filled with [backgroundColor], or with the theme background color when the given one is unspecified.
 */
class ThemedBoxContent(
    val backgroundColor: Long,
    val content: ComposableLambda,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The low two bits of changed equal 2 only when inputs are known unchanged, so changed 2
        // lets the composer skip while 0 or 1 forces the body to run.
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer
        if (composerImpl.shouldExecute(shouldExecute, changed and 1)) {
            var color = backgroundColor
            // Unspecified is compared in its packed Long form, so backgroundColor must be passed
            // in that same packed form.
            if (color == Color.Unspecified.value.toLong()) {
                // Each branch opens a replace group with its own key, so the theme read stays in a
                // separate group; that group is closed right after either branch.
                composerImpl.startReplaceGroup(-1247599882)
                color = AppTheme.colors(composerImpl).background
            } else {
                composerImpl.startReplaceGroup(-1247599365)
            }
            composerImpl.endReplaceGroup()
            val shape: Shape = RectangleShape
            val modifier = androidx.compose.ui.Modifier.background(Color(color.toULong()), shape)
            // Passing 0 as content's change flags marks none of its inputs as known-unchanged.
            val contentChanged = 0
            // The node (a top-start box with the modifier) is emitted through Box.
            (@Composable { Box(modifier) {
            content.invoke(composerImpl, contentChanged)
            } } as (Composer, Int) -> Unit)(composerImpl, 0)
        } else {
            // Skipping jumps to the end of this group, so the previously emitted output is kept.
            composerImpl.skipToGroupEnd()
        }
        return Unit
    }
}
