/*
 * Reports the pager's current page on entry and whenever it changes, because the effect restarts
 * with its key.
 */
package io.jaldafen.android.lib.full_image_view.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun PageChangeCollector(onPageChanged: (Int) -> Unit, pagerState: PagerState) {
    LaunchedEffect(pagerState.currentPage) {
        onPageChanged(pagerState.currentPage)
    }
}
