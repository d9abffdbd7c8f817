/*
 * Adapts a fragment to a one-argument callback whose value type depends on the mode.
 */
package io.jaldafen.android.lib.full_image_view.view

// Mode 0 fades the dialog with the drag offset; any other mode handles a page change.
class FullImageViewCallback(private val fragment: FullImageFragment, private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (mode) {
            MODE_DRAG_OFFSET -> {
                // The cast throws if this mode receives anything other than a Float.
                val offset = value as Float
                fragment.dialog?.window?.let { window ->
                    window.attributes = window.attributes.apply {
                        // Opacity falls linearly with the offset: 600 gives 0.5, and 1200 or more
                        // gives 0.
                        alpha = (1f - offset / 1200f).coerceIn(0f, 1f)
                    }
                }
                Unit
            }
            else -> {
                val currentPage = value as Int
                fragment.currentPage = currentPage
                // A null entry for the page skips caching.
                fragment.drawables[currentPage]?.let { drawable ->
                    fragment.imageCache.cacheImageToFile(drawable, fragment.requireContext())
                }
                Unit
            }
        }
    }

    companion object {
        private const val MODE_DRAG_OFFSET = 0
    }
}
