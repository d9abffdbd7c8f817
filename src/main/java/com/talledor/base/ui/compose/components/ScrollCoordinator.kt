/*
 * Bundles a scroll state and a coroutine scope with a nullable pending index that starts null.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class ScrollCoordinator(
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope,
) {
    var pendingIndex: Int? = null
}
