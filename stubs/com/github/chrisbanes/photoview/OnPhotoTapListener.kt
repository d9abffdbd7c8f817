// Stand-in for com.github.chrisbanes:PhotoView (served only by JitPack, not here): PhotoView's tap
// callback, called with the tap's place in the shown photo as fractions of its width and height.
package com.github.chrisbanes.photoview

import android.widget.ImageView

fun interface OnPhotoTapListener {
    fun onPhotoTap(view: ImageView, x: Float, y: Float)
}
