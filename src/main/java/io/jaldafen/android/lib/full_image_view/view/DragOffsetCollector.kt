/*
 * Reports each new offset value to the callback; it suspends until cancelled, because the snapshot
 * flow never completes.
 */
package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow

internal suspend fun DragOffsetCollector(offsetY: Animatable<Float, AnimationVector1D>, onDragOffsetChanged: (Float) -> Unit) {
    snapshotFlow { offsetY.value }
        .collect { onDragOffsetChanged(it) }
}
