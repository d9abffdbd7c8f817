package snackbar

import android.graphics.Color
import android.view.View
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
    parent: View? = null,
    duration: Duration? = null,
    onDismissed: (() -> Unit)? = null,
) {
    // Anchored to parent when given, else to the fragment's view, or to the activity's content while that view is not
    // placed yet (a ViewPager2 page is started before its view joins the pager); shown for duration when given.
    val anchor = parent ?: requireView().takeIf { it.parent != null } ?: requireActivity().findViewById(android.R.id.content)
    val snackbar = Snackbar.make(anchor, message, duration?.millis?.toInt() ?: Snackbar.LENGTH_LONG)
    val color = when (style) {
        SnackbarStyle.SUCCESS -> Color.rgb(46, 125, 50)
        SnackbarStyle.ERROR -> Color.rgb(198, 40, 40)
        SnackbarStyle.NEUTRAL -> Color.rgb(66, 66, 66)
    }
    snackbar.setBackgroundTint(color)
    snackbar.setTextColor(Color.WHITE)
    // Material's message style draws at 87% alpha, which leaves white under 4.5:1 on the green: the message draws whole.
    snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_text).alpha = 1f
    if (action != null) {
        snackbar.setAction(action.title) { action.onClickListener() }
        snackbar.setActionTextColor(Color.WHITE)
    }
    if (onDismissed != null) snackbar.addCallback(object : Snackbar.Callback() {
        override fun onDismissed(transientBottomBar: Snackbar?, event: Int) = onDismissed()
    })
    snackbar.show()
}

fun showFragmentSnackbar(fragment: Fragment, message: CharSequence, style: SnackbarStyle) {
    fragment.showFragmentSnackbar(message, style)
}
