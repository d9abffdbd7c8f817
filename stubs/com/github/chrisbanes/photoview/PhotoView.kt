// Stand-in for com.github.chrisbanes:PhotoView (served only by JitPack, not here): an ImageView that
// fits its photo in the view and reports a tap on the photo, as fractions of the shown photo's size,
// to its OnPhotoTapListener. Zooming, which nothing in the app calls, is left out.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

class PhotoView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var photoTapListener: OnPhotoTapListener? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val listener = photoTapListener ?: return false
            val photo = drawable ?: return false
            // The photo's rectangle as the view shows it.
            val shown = RectF(0f, 0f, photo.intrinsicWidth.toFloat(), photo.intrinsicHeight.toFloat())
            imageMatrix.mapRect(shown)
            shown.offset(paddingLeft.toFloat(), paddingTop.toFloat())
            if (!shown.contains(e.x, e.y)) return false
            listener.onPhotoTap(this@PhotoView, (e.x - shown.left) / shown.width(), (e.y - shown.top) / shown.height())
            return true
        }
    })

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        photoTapListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = tapDetector.onTouchEvent(event) || super.onTouchEvent(event)
}
