package app.common.contract

import android.app.Dialog
import android.content.Context

/**
 * Base of the app's own dialogs: a framework dialog in the given theme.
 */
open class BaseDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
