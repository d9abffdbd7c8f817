/*
 * Image entry holding a URL string, which the pager passes to Coil as its model.
 */
package io.jaldafen.android.lib.full_image_view.view

data class FromUrl(
    val url: String
) : FullImageViewBase()
