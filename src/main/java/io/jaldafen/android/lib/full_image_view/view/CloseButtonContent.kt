/*
 * Builds the close-button bar as a three-argument function called with a scope, a Composer and a
 * change mask. It casts the composer, then runs a composable block that draws a full-width bar in
 * ImageViewerStyle.backgroundColor with an IconButton that calls onClose. The scope and
 * change-mask arguments are never read.
 */
package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Контент кнопки закрытия внутри AnimatedVisibility: фон, отступ под статус-бар
 * и кнопка, вызывающая [onClose].
 */
class CloseButtonContent(
    val onClose: () -> Unit,
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        // Throws ClassCastException if the second argument is not a Composer, so callers must pass
        // scope, composer and change mask in that order.
        val composerRef = composer as Composer
        // The background comes before statusBarsPadding, so the colour also fills the status-bar
        // area while the button sits below it.
        val containerModifier: Modifier = Modifier.fillMaxWidth()
            .background(ImageViewerStyle.backgroundColor, RectangleShape)
            .statusBarsPadding()
        (@Composable {
            Box(containerModifier, Alignment.TopStart) {
                val buttonModifier: Modifier = Modifier.padding(4.dp)
                // The close icon (FullImageContent).
                val iconContent = FullImageComposables.lambda as @Composable () -> Unit
                IconButton(onClose, buttonModifier, content = iconContent)
            }
        } as (Composer, Int) -> Unit)(composerRef, 0)
        // Function3 is declared with a non-null Any result, so Unit is returned.
        return Unit
    }
}
