/*
 * Moves the offset by one drag step without animating, clamped so it never goes below zero.
 */
package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal suspend fun DragOffsetUpdater(offsetY: Animatable<Float, AnimationVector1D>, dy: Float) {
    offsetY.snapTo((offsetY.value + dy).coerceAtLeast(0f))
}
