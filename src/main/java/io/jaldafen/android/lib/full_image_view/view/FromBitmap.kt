/*
 * Image entry holding an in-memory Bitmap, which the pager passes to Coil as its model.
 */
package io.jaldafen.android.lib.full_image_view.view

import android.graphics.Bitmap

data class FromBitmap(
    val bitmap: Bitmap
) : FullImageViewBase()
