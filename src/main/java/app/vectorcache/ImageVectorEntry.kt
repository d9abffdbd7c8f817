package app.vectorcache

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Pairs a cached ImageVector with an integer of configuration flags, compared by value.
 */
data class ImageVectorEntry(val imageVector: ImageVector, val configFlags: Int)
