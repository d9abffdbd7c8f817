package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The order's chat button: its text is the number of unread messages, and it is empty when there are none. */
class MessagesButton(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun setUnread(count: Int) {
        text = if (count > 0) count.toString() else ""
        isSelected = count > 0
    }
}
