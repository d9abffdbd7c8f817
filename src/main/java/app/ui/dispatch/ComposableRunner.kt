package app.ui.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Moved from LambdaDispatch2.kt, whose case 0 moved into UnavailableChatContent; both run it.
/**
 * Runs composable content with the composer and changed flags that the runtime hands a composable
 * lambda's block.
 */
@Suppress("UNCHECKED_CAST")
internal fun runComposable(content: @Composable () -> Unit, composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
