package snackbar

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.snackbar.SnackbarActionConfig
import com.google.android.material.snackbar.Snackbar
import org.joda.time.Duration
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle

/** Shows [message] in a Material snackbar on the fragment's view, green, red or grey by [style]. */
fun Fragment.showFragmentSnackbar(
    message: CharSequence,
    style: SnackbarStyle,
    action: SnackbarActionConfig? = null,
    duration: Duration? = null,
    dismissCallback: (() -> Unit)? = null
) {
    val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
    val color = when (style) {
        SnackbarStyle.SUCCESS -> Color.rgb(46, 125, 50)
        SnackbarStyle.ERROR -> Color.rgb(198, 40, 40)
        SnackbarStyle.NEUTRAL -> Color.rgb(66, 66, 66)
    }
    snackbar.setBackgroundTint(color)
    snackbar.setTextColor(Color.WHITE)
    if (action != null) {
        snackbar.setAction(action.title) { action.onClickListener() }
        snackbar.setActionTextColor(Color.WHITE)
    }
    if (duration != null) snackbar.duration = duration.millis.toInt()
    if (dismissCallback != null) {
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = dismissCallback()
        })
    }
    snackbar.show()
}

fun showFragmentSnackbar(fragment: Fragment, message: CharSequence, style: SnackbarStyle) {
    fragment.showFragmentSnackbar(message, style)
}
