package ru.mibetec.client.ui.onboarding

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of dots indicating the number of items in
 * the adapter and the current position.
 */
class PageIndicatorDecoration(
    val fragment: OnBoardingFragment,
    val selectedColor: Int,
    val unselectedColor: Int,
    density: Float
) : RecyclerView.ItemDecoration() {
    /**
     * Sizes are dp scaled to pixels: at density 2, dots are 8 px, gaps 32 px, bottom margin 152
     * px.
     */
    val dotDiameter = 4 * density
    val dotSpacing = 16 * density
    val bottomMargin: Int = (76 * density).toInt()
    val interpolator = AccelerateDecelerateInterpolator()

    val paint: Paint = Paint().apply {
        strokeWidth =  dotDiameter
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    // Offset the recyclerview to accomodate the decoration on the bottom.
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = bottomMargin
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Throws if the RecyclerView has no adapter.
        val adapter = parent.adapter!!

        val itemCount = adapter.itemCount

        // Center horizontally, calculate width and subtract half from center.
        val totalLength = dotDiameter * itemCount
        // One gap fewer than dots: 3 items at density 1 give 12 px of dots plus 32 px of gaps, 44
        // px wide.
        val paddingBetweenItems = 0.coerceAtLeast(itemCount - 1) * dotSpacing
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // Center vertically in the allotted space.
        val indicatorPosY = parent.height - bottomMargin / 2f

        paint.color = unselectedColor

        // Draw the dots.
        var startX = indicatorStartX
        for (i in 0 until itemCount) {
            c.drawCircle(startX, indicatorPosY, dotDiameter / 2f, paint)
            startX += (dotSpacing + dotDiameter)
        }

        // Find active page (which should be highlighted) in the adapter. 
        val manager = parent.layoutManager as LinearLayoutManager
        val firstVisiblePosition = manager.findFirstVisibleItemPosition()
        // Until a position is known, only the unselected dots are drawn.
        if (firstVisiblePosition == RecyclerView.NO_POSITION) {
            return
        }

        // Find the first active item view
        val firstVisibleView = manager.findViewByPosition(firstVisiblePosition)!!
        val visibleWidth = firstVisibleView.width
        val firstVisibleStart = firstVisibleView.left
        val firstVisibleEnd = firstVisibleView.right
        // left turns negative as the page slides out, so this is the scrolled distance.
        val firstVisibleOffset = firstVisibleStart * -1f
        // Find the visible item view fraction, which used to calculate the next position for drawing the selection background.
        val itemOffset = (firstVisibleOffset / visibleWidth).toFloat()
        val offsetPixels = interpolator.getInterpolation(itemOffset)

        // Show the onboarding button when the user is on the second to last and last screen
        val pagesLayout = fragment.layoutManager
        pagesLayout?.let {
            // Fades in the button as the user scrolls from the second to last page.
            if (firstVisiblePosition == it.itemCount - 2) {
                fragment.binding.acceptButton.apply {
                    alpha = offsetPixels
                    visibility = View.VISIBLE
                    // Clicks are taken only once the button is nearly opaque, so a half-faded
                    // button ignores taps.
                    if (alpha > 0.99) {
                        setOnClickListener(OnBoardingClickListener(fragment, 3))
                    } else {
                        setOnClickListener(null)
                    }
                    isClickable = alpha > 0.99
                }
            }
            // Make the button fully visible as the user is on the last page.
            if (firstVisiblePosition == it.itemCount - 1) {
                fragment.binding.acceptButton.apply {
                    alpha = 1f
                    visibility = View.VISIBLE
                    setOnClickListener(OnBoardingClickListener(fragment, 4))
                    isClickable = true
                }
            }
        }

        paint.color = selectedColor

        // At rest the selected dot covers its page's dot exactly.
        if (offsetPixels == 0f) {
            c.drawCircle(
                indicatorStartX + firstVisiblePosition * (dotSpacing + dotDiameter),
                indicatorPosY,
                dotDiameter / 2f,
                paint
            )
        } else {
            val extent = dotDiameter + dotSpacing
            val xOffset = indicatorStartX + firstVisiblePosition * extent

            // While scrolling, move the selected dot toward the next one.
            c.drawCircle(
                dotSpacing * offsetPixels + dotDiameter * offsetPixels + xOffset,
                indicatorPosY,
                dotDiameter / 2f,
                paint
            )
        }
    }
}
