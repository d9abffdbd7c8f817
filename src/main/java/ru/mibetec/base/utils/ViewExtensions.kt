/*
 * Visibility, sizing, text, keyboard and phone helpers for views and fragments, most of them
 * aliases of a few core functions. show, hide and makeInvisible set the three visibility states,
 * and setVisible picks between show and hide. The other calls forward to extension helpers such as
 * dpToPx or setOnUrlClickListener. The objects at the end repeat common operations as static
 * methods for Java. The file shares the Java facade class BaseExtensionsKt with other files, so
 * functions whose JVM signatures would collide carry their own @JvmName.
 */
@file:JvmName("BaseExtensionsKt")
@file:JvmMultifileClass

package ru.mibetec.base.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

// Visibility: shown is VISIBLE, hidden is GONE (it takes no room), invisible keeps its room.
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.visible() = show()

fun View.gone() = hide()

/**
 * False gives GONE, not INVISIBLE; only makeInvisible and its aliases keep the view's room.
 */
fun View.visible(isVisible: Boolean) = setVisible(isVisible)

/**
 * Both properties read true only for VISIBLE, so an INVISIBLE view reads false. Without the
 * JvmName pairs, their setters would compile to setVisible(View, boolean), the same signature as
 * the function below.
 */
@get:JvmName("isShownAsVisible")
@set:JvmName("setShownAsVisible")
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

@get:JvmName("isVisibleView")
@set:JvmName("setVisibleView")
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(value)

fun View.setVisible(isVisible: Boolean) {
    if (isVisible) show() else hide()
}

fun View.setVisibleOrGone(isVisible: Boolean) = setVisible(isVisible)

fun View.visibleOrGone(isVisible: Boolean) = setVisible(isVisible)

fun View.makeVisible() = show()

fun View.makeGone() = hide()

fun View.beVisible() = show()

fun View.beInvisible() = makeInvisible()

fun View.showView() = show()

fun View.hideView() = hide()

fun View.hideInvisible() = makeInvisible()

fun View.expand() = show()

fun View.collapse() = hide()

fun View.setPaddingBottom(bottom: Int) = setPadding(paddingLeft, paddingTop, paddingRight, bottom)

fun View.clearElevation() {
    elevation = 0f
}

/**
 * The clicked view is not passed to action, and a later click listener set on the view replaces
 * this one.
 */
fun View.setClickAction(action: () -> Unit) = setOnClickListener { action() }

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun isEventInside(view: View, event: MotionEvent): Boolean = view.isTouchInside(event)

fun <T : ViewBinding> Fragment.viewBinding(inflate: (LayoutInflater, ViewGroup?, Boolean) -> T): ReadOnlyProperty<Fragment, T> =
    viewBindingOf(inflate)

// Density conversions for the different owners of resources.
fun Fragment.dpToPxFromFragment(dp: Int): Int = dpToPx(dp)

/**
 * Renamed for Java because the receiver form above also compiles to dpToPxFromFragment(Fragment,
 * int); the pairs below rename the receiver form instead.
 */
@JvmName("dpToPxFromFragmentOf")
fun dpToPxFromFragment(fragment: Fragment, dp: Int): Int = fragment.dpToPx(dp)

@JvmName("dpToPxFromViewAsReceiver")
fun View.dpToPxFromView(dp: Int): Int = dpToPx(dp)

fun dpToPxFromView(view: View, dp: Int): Int = view.dpToPx(dp)

@JvmName("dpToPxFromResourcesAsReceiver")
fun Resources.dpToPxFromResources(dp: Int): Int = dpToPx(dp)

fun dpToPxFromResources(resources: Resources, dp: Int): Int = resources.dpToPx(dp)

@JvmName("dpToPxFromContextOwnerAsReceiver")
fun Dialog.dpToPxFromContextOwner(dp: Int): Int = context.dpToPx(dp)

fun dpToPxFromContextOwner(dialog: Dialog, dp: Int): Int = dialog.context.dpToPx(dp)

fun Fragment.getColorFromFragment(@ColorRes color: Int): Int = getColor(color)

@JvmName("getColorFromFragmentOf")
fun getColorFromFragment(fragment: Fragment, @ColorRes color: Int): Int = fragment.getColor(color)

fun ViewBinding.getColorFromBinding(@ColorRes color: Int): Int = getColor(color)

/**
 * requireContext throws if the fragment is not attached, and the result is null when the drawable
 * cannot be loaded.
 */
fun Fragment.getDrawableFromFragment(@DrawableRes drawable: Int): Drawable? =
    ContextCompat.getDrawable(requireContext(), drawable)

// Text
fun String.fromHtml2(): Spanned = fromHtml()

@JvmName("fromHtml2Of")
fun fromHtml2(text: String): Spanned = text.fromHtml()

fun TextView.setOptionalText(text: CharSequence?) = setTextOrHide(text)

// Setting the same text again is skipped, so it causes no new layout pass.
fun TextView.updateText(text: CharSequence?) {
    // Only the characters are compared, so a new text that differs from the shown one only in its
    // spans is not applied.
    if (this.text?.toString() != text?.toString()) this.text = text
}

fun TextView.setTextClickListener(onClicked: (String) -> Unit) = setOnUrlClickListener(onClicked)

fun TextView.setOnLinkClickListener(onClicked: (String) -> Unit) = setOnUrlClickListener(onClicked)

fun TextView.setLinkClickListener(onClicked: (String) -> Unit) = setOnUrlClickListener(onClicked)

fun TextView.makeLinksClickable(onClicked: (String) -> Unit) = setOnUrlClickListener(onClicked)

fun TextView.openLinks(onClicked: (String) -> Unit) = setOnUrlClickListener(onClicked)

fun Fragment.toastPlain(text: CharSequence) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

// Keyboard
fun showSoftKeyboard(context: Context, view: View) {
    // Focus comes first because the input method shows the keyboard only for the focused view.
    view.requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
}

/**
 * Uses the given view's window token, so the view must be attached to a window; the context only
 * supplies the input method service.
 */
fun hideSoftKeyboard(context: Context, view: View) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.showKeyboard() = showSoftKeyboard(context, this)

@JvmName("showKeyboardOf")
fun showKeyboard(view: View) = view.showKeyboard()

fun hideKeyboard(view: View) = hideSoftKeyboard(view.context, view)

fun EditText.requestShowKeyboard() = context.showKeyboardWhenLaidOut(this)

/**
 * Focuses the field and puts the cursor after the last character, without opening the keyboard.
 */
fun EditText.setFocused() {
    requestFocus()
    setSelection(text.length)
}

// Focus puts the cursor at the end of the text and shows the keyboard; leaving hides it.
fun EditText.setupFocusBehavior() {
    // Replaces any focus listener the field had before.
    setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            setSelection(text.length)
            showSoftKeyboard(context, view)
        } else {
            hideSoftKeyboard(context, view)
        }
    }
}

// Phone calls: false when no call could be started.
fun FragmentActivity.callPhone(phone: String): Boolean = callPhoneNumber(phone)

fun FragmentActivity.tryCallPhone(phone: String): Boolean = callPhoneNumber(phone)

/**
 * A null activity, or one that is not a FragmentActivity, gives false and no call is tried.
 */
fun callPhone(activity: Activity?, phone: String): Boolean = (activity as? FragmentActivity)?.callPhoneNumber(phone) ?: false

fun openPdfViewerInStoreForFragment(fragment: Fragment) = fragment.openPdfViewerInStore()

fun openInActivity(activity: Activity, url: String) = openUrl(activity, url)

/**
 * Static forms of the extensions for Java callers; each method forwards unchanged.
 */
object ViewUtils {
    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun makeInvisible(view: View) = view.makeInvisible()

    @JvmStatic
    fun showKeyboard(view: View) = view.showKeyboard()

    // Qualified with the package so that the top-level hideKeyboard is called, not this method
    // itself; callPhone in CallUtils does the same.
    @JvmStatic
    fun hideKeyboard(view: View) = ru.mibetec.base.utils.hideKeyboard(view)

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnClickListener(listener)

    @JvmStatic
    fun setBottomPadding(view: View, bottom: Int) = view.setPaddingBottom(bottom)

    @JvmStatic
    fun getRippleColor(context: Context, attr: Int): Int {
        // The true flag follows references to the end. A colour resource is then loaded by its id,
        // while a literal colour has resourceId 0 and its value in data. An attribute the theme
        // lacks leaves the new TypedValue untouched, so the result is 0.
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}

object ViewVisibilityUtils {
    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun setOnClickListener(view: View, onClick: () -> Unit) = view.setOnClickListener { onClick() }
}

object DimenUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    @JvmStatic
    fun dpToPx(fragment: Fragment, dp: Int): Int = fragment.dpToPx(dp)
}

object CallUtils {
    @JvmStatic
    fun callPhone(activity: Activity?, phone: String): Boolean = ru.mibetec.base.utils.callPhone(activity, phone)
}
