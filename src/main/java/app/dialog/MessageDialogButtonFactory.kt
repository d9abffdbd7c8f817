package app.dialog

import android.view.ContextThemeWrapper
import java.util.Locale
import ui.widget.DialogButton

/**
 * Builds the button of an AlertButtonSpec for the MessageDialog it captures. This was case 11 of
 * app.dispatch.ActionDispatcher, moved here whole so that the dialog needs none of the
 * dispatcher's other cases.
 */
class MessageDialogButtonFactory(
    val captured: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val dialog = captured as MessageDialog
        val option = p1 as AlertButtonSpec
        val context = dialog.context
        val wrapper = ContextThemeWrapper(context, option.style.styleRes)
        val button = DialogButton(wrapper, null, option.style.styleRes)
        val locale = Locale.getDefault()
        // Lowercase the title, then capitalize its first letter
        val title = option.title.toString().lowercase(locale)
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
        // Only the first letter is raised. For example, "SAVE ORDER" is shown as "Save
        // order".
        button.text = title
        button.setOnClickListener(ClickDispatcher(0, option, dialog))
        return button
    }
}
