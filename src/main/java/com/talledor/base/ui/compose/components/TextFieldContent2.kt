/*
 * Decoration slot for a basic text field. It receives the core text field lambda and passes it,
 * together with the stored label, trailing content, colours and elevation, to the decoration box,
 * unless nothing changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.talledor.base.ui.compose.components

import androidx.compose.runtime.Composer

internal class TextFieldContent2(
    private val label: Function2<Composer, Int, Unit>?,
    private val trailingContent: Function3<Any?, Composer, Int, Unit>?,
    private val containerColor: Long,
    private val contentColor: Long,
    private val elevation: Float
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(coreTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // Only the coreTextField bits are checked, and by instance identity: a new lambda
            // object gives 4 and the same one gives 2.
            dirty = dirty or if (composer.changedInstance(coreTextField)) 4 else 2
        }
        // With changed 16 and the same lambda, dirty is 18, the masked value equals 18 and
        // shouldExecute receives false. Every other combination forces execution.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // dirty masked with 0xe passes on only the coreTextField bits.
            TextFieldComponents.DecorationBox(
                coreTextField,
                label,
                trailingContent,
                containerColor,
                contentColor,
                elevation,
                composer,
                dirty and 0xe
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
