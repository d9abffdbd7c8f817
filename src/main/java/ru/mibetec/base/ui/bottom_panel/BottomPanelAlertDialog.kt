/*
 * Builds the panel's content from an AlertMessage when the base dialog creates its view, adding
 * only the parts the message sets. The init block wires the message's cancel and dismiss callbacks
 * to the dialog, so they fire however the panel closes.
 */
package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption

/**
 * An alert in a bottom panel: icon, title, message, then its buttons one under another. A button
 * runs its action, then the panel closes.
 */
class BottomPanelAlertDialog(context: Context, private val message: AlertMessage) : BottomPanelDialog(context) {

    init {
        setCancelable(message.cancelable)
        // One flag governs both back and taps outside, so a non-cancelable alert ignores both.
        setCanceledOnTouchOutside(message.cancelable)
        setOnCancelListener { message.onCancelled() }
        setOnDismissListener { message.onDismissed() }
    }

    override fun createContentView(inflater: LayoutInflater, layout: FrameLayout): View {
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        message.type?.let { type -> content.addView(ImageView(context).apply { setImageResource(type.iconRes) }) }
        message.title?.let { title -> content.addView(TextView(context).apply { text = title }) }
        message.message?.let { text -> content.addView(TextView(context).apply { this.text = text }) }
        // listOfNotNull drops unset options, so the primary button comes first when present, and
        // an alert with neither option shows no buttons.
        listOfNotNull(message.primaryOption, message.secondaryOption).forEach { content.addView(button(it)) }
        return content
    }

    private fun button(option: AlertMessageOption) = Button(context).apply {
        text = option.title
        setOnClickListener {
            // The action runs before close, while the panel is still open; close then dismisses
            // it, which fires onDismissed.
            option.onClick?.invoke()
            close()
        }
    }
}
