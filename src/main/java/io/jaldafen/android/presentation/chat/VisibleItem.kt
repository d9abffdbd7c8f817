/*
 * Carries an item's index, offset and size as plain immutable values.
 */
package io.jaldafen.android.presentation.chat

data class VisibleItem(
        val index: Int,
        val offset: Int,
        val size: Int
)
