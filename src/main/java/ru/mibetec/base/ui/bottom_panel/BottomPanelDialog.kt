package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A panel that slides up from the bottom of the screen, full width; a subclass supplies its
 * content view.
 */
abstract class BottomPanelDialog(context: Context) : BottomSheetDialog(context) {

    abstract fun createContentView(inflater: LayoutInflater, layout: FrameLayout): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = FrameLayout(context)
        layout.addView(
            createContentView(LayoutInflater.from(context), layout),
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        setContentView(layout)
    }

    fun close() = dismiss()

    /** Opens the panel to its full height (the sheet animates unless it isn't shown yet). */
    fun expandPanel(animate: Boolean) {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
