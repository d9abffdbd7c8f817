/*
 * Draws the statistics rows for the page at the given index, or skips the group when the change
 * flags and the composer allow it.
 */
package com.zenberel.delivery.client.ui.statistics

import androidx.compose.foundation.layout.H0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.google.accompanist.pager.PagerScope

/**
 * Content of a single statistics pager page.
 */
class PagerPageContent(val content: LoadedState) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // When bits 0x30 are clear, the composer is asked whether page changed, which sets bit 32
        // if it did and bit 16 if not.
        if ((flags and 0x30) == 0) {
            flags = flags or if ((composer as ComposerImpl).changed(page)) 32 else 16
        }
        // For example, flags 0x90 (page unchanged, bit 0 clear) give false, while 0xA0 gives true
        // because 0xA0 and 0x91 is 0x80.
        val parametersChanged = (flags and 0x91) != 144
        val composerImpl = composer as ComposerImpl
        if (composerImpl.M(flags and 1, parametersChanged)) {
            StatisticsRows(content.pages[page], H0_2.c, composerImpl, 48)
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
