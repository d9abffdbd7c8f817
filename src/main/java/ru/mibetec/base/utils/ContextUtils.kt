/*
 * Context extension helpers that show alerts as a popup or a bottom panel, find the hosting
 * Activity, fetch colours and drawables, and defer soft-keyboard work until an EditText is laid
 * out. They also read night mode and start settings, URL or class-based intents. alert packs its
 * arguments into an AlertMessage and passes it to showAlert, which picks the dialog class from the
 * style. The keyboard helpers either post at once or wait for the next layout change. They then
 * remove their listener so it fires only once. ContextUtils exposes the colour lookup as a static
 * method for Java callers.
 */
package ru.mibetec.base.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import res.R
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.ui.alerts.AlertType
import ru.mibetec.base.ui.alerts.DAlertDialog
import ru.mibetec.base.ui.bottom_panel.BottomPanelAlertDialog

fun Context.showAlert(message: AlertMessage, style: AlertStyle) {
    when (style) {
        AlertStyle.POPUP_DIALOG -> DAlertDialog(this, message).show()
        AlertStyle.BOTTOM_SHEET_DIALOG -> BottomPanelAlertDialog(this, message).show()
    }
}

/**
 * primaryOption defaults to a neutral option whose label is read from the alert_default_option
 * string each time alert is called.
 */
fun Context.alert(
    style: AlertStyle = AlertStyle.POPUP_DIALOG,
    type: AlertType? = null,
    title: CharSequence? = null,
    message: CharSequence? = null,
    primaryOption: AlertMessageOption? = AlertMessageOption(
        resources.getString(R.string.alert_default_option),
        AlertMessageOption.Style.NEUTRAL,
        null
    ),
    secondaryOption: AlertMessageOption? = null,
    cancelable: Boolean = true,
    onCancelled: () -> Unit = {},
    onDismissed: () -> Unit = {}
) {
    showAlert(
        AlertMessage(
            type = type,
            title = title,
            message = message,
            primaryOption = primaryOption,
            secondaryOption = secondaryOption,
            cancelable = cancelable,
            onCancelled = { onCancelled() },
            onDismissed = { onDismissed() },
        ),
        style,
    )
}

/**
 * Unwraps ContextWrapper layers recursively until it finds an Activity. A context that wraps no
 * Activity, such as the application context, ends in null.
 */
fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> this.baseContext.getActivity()
        else -> null
    }
}

/**
 * Delegates to ContextCompat, which covers API-level differences in colour lookup.
 */
fun Context.getColorCompat(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

@JvmName("getDrawable")
fun Context.getDrawableCompat(drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)

fun Context.showKeyboardWhenLaidOut(view: EditText) {
    // Posts at once only when the view is laid out with no layout pending. Otherwise it waits for
    // the next layout change.
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
        view.post(SoftInputRunnable(view, this))
    } else {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, l: Int, t: Int, r: Int, b: Int,
                oldL: Int, oldT: Int, oldR: Int, oldB: Int,
            ) {
                // Removing the listener first makes it one-shot, so later layouts do not post
                // again.
                v.removeOnLayoutChangeListener(this)
                view.post(SoftInputRunnable(view, this@showKeyboardWhenLaidOut))
            }
        })
    }
}

fun Context.isNightMode(): Boolean {
    // Masks uiMode down to its night bits so that other bits, such as the UI mode type, do not
    // affect the comparison.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun Context.openAppSettings() {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    // Needed because the receiver may be a non-Activity context, such as the application.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The package URI points the settings screen at this app's own details page.
    val uri = Uri.fromParts("package", packageName, null)
    intent.data = uri
    this.startActivity(intent)
}


fun Context.openUrl(url: String) {
    startActivityForAction(Intent.ACTION_VIEW, Uri.parse(url))
}

/**
 * Follows the same layout check as showKeyboardWhenLaidOut, but builds SoftInputRunnable with the
 * context first and the view second.
 */
fun Context.hideKeyboardWhenLaidOut(view: EditText) {
    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
        view.post(SoftInputRunnable(this, view))
    } else {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, l: Int, t: Int, r: Int, b: Int,
                oldL: Int, oldT: Int, oldR: Int, oldB: Int,
            ) {
                // Removed before posting so the runnable is posted for only one layout pass.
                v.removeOnLayoutChangeListener(this)
                view.post(SoftInputRunnable(this@hideKeyboardWhenLaidOut, view))
            }
        })
    }
}

/**
 * Both starters hand the built intent to the startIntent extension, so how the launch is carried
 * out is decided there.
 */
fun Context.startActivityForAction(action: String, data: Uri) {
    Intent(action, data).startIntent(this)
}

/**
 * Builds an explicit intent for the given Activity class.
 */
fun Context.startActivityByClass(cls: KClass<out Activity>) {
    Intent(this, cls.java).startIntent(this)
}

object ContextUtils {
    @JvmStatic
    fun getColorCompat(context: Context, colorRes: Int): Int = context.getColorCompat(colorRes)
}
