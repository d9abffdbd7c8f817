/*
 * Builds an AlertDialog that shows a PopUpWebView inside a scrollable layout and serves as the
 * ScreenView for a PopUpPresenter. createDialog inflates the layout, wires the web view, close
 * button, scroll tracking and a keyboard listener, and then returns the dialog. showPopUp passes
 * the popup data to the presenter and sizes the width. The ScreenView overrides load the page, run
 * scripts, resize, tint and scroll the content. The scroll offset is tracked on every scroll so
 * that a keyboard-driven scroll can be undone, and a flag shared by all instances records whether
 * a dialog is open.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.util.TypedValue
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import androidx.appcompat.app.AlertDialog
import dispatch.LoadWebViewObserver
import sdklog.SdkLogger

import io.jaldafen.android.data.network.js_interface.pop_up.PopUpJSInterface
import io.jaldafen.android.presentation.mvp.popup.presenter.PopUpPresenter
import io.jaldafen.android.presentation.mvp.popup.view.PopUpWebView

class PopUpDialog(
    private val ctx: Context,
    styleId: Int
) : AlertDialog.Builder(ctx, styleId), ScreenView {

    private val TAG = PopUpDialog::class.java.name


    private val presenter = PopUpPresenter(this)
    private var contentView: View? = null
    /**
     * Set only by createDialog; until then every dialog?.ownerActivity chain yields null and those
     * steps do nothing.
     */
    private var dialog: AlertDialog? = null
    /**
     * Stored by showError and handed to presenter.onPageLoaded once loadContent runs.
     */
    private var contentJson = ""
    /**
     * Live scroll offset updated by captureScrollY; savedScrollY is the snapshot that hideKeyboard
     * scrolls back to.
     */
    private var scrollPosition: Int = 0
    private var savedScrollY = 0
    private var keyboardHeight: Int = 0
    /**
     * Kept so that handleDismiss can unregister the same listener instance it added.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    // Its getter is renamed so that it does not clash with getWebView().
    @get:JvmName("lazyWebView")
    private val webView: PopUpWebView by lazy {
        PopUpWebView(
            ctx
        )
    }

    companion object {
        /**
         * Lives in the companion object, so one flag is shared by every PopUpDialog: createDialog
         * sets it and handleDismiss clears it.
         */
        private var isShowing: Boolean = false

        fun isShowing(): Boolean {
            return isShowing
        }
    }

    private fun getWebView(): PopUpWebView {
        return webView
    }


    private fun updateWidth() {
        val point = Point()
        dialog?.ownerActivity?.window?.windowManager?.defaultDisplay?.getSize(point)
        // point stays 0 when there is no owner activity, and then the width is left unchanged.
        if (point.x > 0) {
            val params: ViewGroup.LayoutParams? =
                contentView?.findViewById<FrameLayout>(R.id.web_view_wrapper)?.layoutParams
            // The width is capped at 350 dp and reduced by 30 dp; for example a 1080 px screen at
            // density 3 gives min(1080, 1050) - 90 = 960 px.
            params?.width =
                Math.min(point.x, dpToPx(350.0f)) - dpToPx(30.0f)
            contentView?.findViewById<FrameLayout>(R.id.web_view_wrapper)?.layoutParams = params
        }
    }

    /**
     * Needs contentView and dialog already set, which is why createDialog calls it after
     * inflating; the decorView!! throws if no owner activity was set.
     */
    private fun setupViews() {
        getWebView().layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        contentView?.findViewById<FrameLayout>(R.id.web_view_wrapper)?.addView(webView)
        contentView?.findViewById<ImageButton>(R.id.close_button)?.setOnClickListener { onCloseClicked(it) }
        contentView?.findViewById<NestedScrollView>(R.id.scroll_content)
            ?.viewTreeObserver?.addOnScrollChangedListener { captureScrollY() }

        dialog?.ownerActivity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(
            KeyboardVisibilityListener(dialog?.ownerActivity?.window?.decorView!!, this)
                .also { keyboardListener = it }
        )

        // The callback receives this dialog so that loadContent can reach its presenter, JSON and
        // web view.
        getWebView().w { loadContent(this, it) }
        getWebView().requestFocus()
    }

    private fun captureScrollY(){
        scrollPosition = contentView?.findViewById<NestedScrollView>(R.id.scroll_content)!!.scrollY
    }

    private fun onCloseClicked(view: View?) {
        presenter.close()
    }

    private fun loadContent(popUp: PopUpDialog, loaded: Boolean) {
        popUp.presenter.onPageLoaded(popUp.contentJson)
        // ACTION_DOWN is only logged; every event is still passed to the view's own onTouchEvent,
        // and true is returned if the view is null.
        popUp.getWebView().setOnTouchListener { view, motionEvent ->
            if (motionEvent?.action == MotionEvent.ACTION_DOWN) {
                SdkLogger.debug("", "")
            }
            view?.onTouchEvent(motionEvent) ?: true
        }
    }

    private fun reloadContent(popUp: PopUpDialog) {
        popUp.getWebView().B()
    }

    fun showPopUp(popUpId: String, popUpBlocks: String, popUpBkg: String) {
        presenter.showPopUp(popUpId, popUpBlocks, popUpBkg)
        updateWidth()
    }

    override fun showProgress() {
        dialog?.dismiss()
    }

    /**
     * Keeps the JSON for loadContent, attaches a PopUpJSInterface bound to the presenter and this
     * web view, and then passes a fixed address to Q.
     */
    override fun showError(contentJson: String) {
        this.contentJson = contentJson
        getWebView().C(PopUpJSInterface(ctx, presenter, getWebView()))
        getWebView().Q("https://cdn.carrotquest.io/external-widget/0.4.27/android/popup/")
    }

    override fun showEmptyState() {
        contentView?.findViewById<ConstraintLayout>(R.id.contact_progress_bar)?.visibility =
            View.VISIBLE
    }

    override fun showTitleRes(offsetFocusInput: Int) {
        val r = Rect().also {
            dialog?.ownerActivity?.window?.decorView?.getWindowVisibleDisplayFrame(it)
        }

        // Height of the window area still visible, which shrinks while the keyboard is open.
        val usableField = r.height()

        val offsetPx: Float = dpToPx(offsetFocusInput.toFloat()).toFloat()
        // The wrapper's y plus the offset gives where the focused input ends; for example y = 400,
        // an offset of 300 dp at density 3 gives 1300 px, and with 1100 visible px that is 200 px
        // hidden.
        val focusBottom = contentView?.findViewById<FrameLayout>(R.id.web_view_wrapper)?.y!! + offsetPx
        val scrollY = (focusBottom - usableField).toInt()

        // Snapshot taken before scrolling so that hideKeyboard can return to the pre-keyboard
        // position.
        savedScrollY = scrollPosition
        // A negative overshoot is clamped to 0, so the view never scrolls above the current
        // position.
        contentView?.findViewById<NestedScrollView>(R.id.scroll_content)?.scrollTo(
            0,
            scrollPosition + (if (scrollY > 0) scrollY else 0)
        )
    }

    override fun showRetry() {
        // Runs updateHeight(220) on the UI thread, so the wrapper becomes dpToPx(250) tall.
        showToastRes(220)
        getWebView().Y()
    }

    override fun showMessage(script: String) {
        getWebView().y(script)
    }

    override fun showMessageWithCode(providerName: String, providerIcon: Int) {
        // The three trailing spaces give a last character for the ImageSpan to replace, so the
        // icon sits between the text and the provider name.
        val str = context.getString(R.string.some_code) + "   "
        val drawable: Drawable = context.resources.getDrawable(providerIcon)!!
        // The icon is a square with the TextView's line height on each side, so it matches the
        // text size.
        val rect = Rect(0, 0, contentView?.findViewById<TextView>(R.id.provider_icon)!!.lineHeight, contentView?.findViewById<TextView>(R.id.provider_icon)!!.lineHeight)
        drawable.bounds = rect
        val stringBuilder = SpannableStringBuilder(str)
        stringBuilder.setSpan(
            ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
            str.length - 1,
            str.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.append(" $providerName")
        contentView?.findViewById<TextView>(R.id.provider_icon)?.text = stringBuilder
    }

    override fun hideLoading() {
        class ReloadContentRunnable : Runnable {
            override fun run() {
                reloadContent(this@PopUpDialog)
            }
        }

        // Posting to the web view's queue runs the reload after messages already queued on that
        // view.
        getWebView().post(ReloadContentRunnable())
    }

    fun createDialog(): AlertDialog {
        // The layout is inflated with a null parent, so its root layout params are not applied
        // from a container.
        dialog = PopUpDialog(ctx, R.style.BottomSheetDialog).create()
        val currentContext: Context? = ctx
        if (currentContext is Activity && dialog != null) {
            dialog?.setOwnerActivity(currentContext)
        }
        contentView = LayoutInflater.from(ctx).inflate(R.layout.detail_recipient_point, null)
        setupViews()
        dialog?.apply {
            setView(contentView)
        }

        // The dismiss listener is the only place the keyboard listener is removed and isShowing is
        // cleared.
        dialog?.setOnDismissListener { handleDismiss(it) }
        isShowing = true
        return dialog!!
    }

    private fun handleDismiss(it: DialogInterface?) {
        // Without this removal the decorView would keep calling the presenter after the dialog has
        // closed.
        keyboardListener?.let { listener ->
            dialog?.ownerActivity?.window?.decorView?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(listener)
        }
        keyboardListener = null
        presenter.onDismissed()
        isShowing = false
    }

    override fun hideKeyboard() {
        // Returns to the offset saved in showTitleRes; it stays 0 if that method never ran.
        contentView?.findViewById<NestedScrollView>(R.id.scroll_content)?.scrollTo(0, savedScrollY)
    }

    override fun showWarning(color: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so color
        // must be a valid color string.
        val drawable = context?.resources?.getDrawable(R.drawable.cc)
        // SRC_ATOP paints the color only over the drawable's own opaque pixels, keeping its shape.
        drawable?.setColorFilter(
            Color.parseColor(color),
            PorterDuff.Mode.SRC_ATOP
        )
        contentView?.findViewById<FrameLayout?>(R.id.web_view_wrapper)
            ?.background = drawable
        getWebView().setBackgroundColor(Color.parseColor(color))
    }

    override fun openLink(url: String) {
        // Any failure, for example when no app handles the URI, is logged instead of propagating.
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            context.startActivity(intent)
        } catch (e: Exception) {
            SdkLogger.error(TAG, e.toString(), e)
        }
    }

    override fun bindWebViewObserver(loadWebViewObserver: LoadWebViewObserver) {
        getWebView().w(loadWebViewObserver)
    }

    override fun showToastRes(height: Int) {
        class DelayedAction(val height: Int) : Runnable {
            override fun run() {
                updateHeight(height)
            }
        }

        // Runs updateHeight on the owner activity's UI thread, or not at all if there is no owner
        // activity.
        dialog?.ownerActivity?.runOnUiThread(DelayedAction(height))
    }

    /**
     * Registered on the owner activity's decorView and compares the visible frame height between
     * layout passes to detect the keyboard.
     */
    private class KeyboardVisibilityListener(
        private val rootView: View,
        private val popUp: PopUpDialog
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        private var lastVisibleHeight: Int = 0
        private val visibleFrame = Rect()

        /**
         * Fires on every layout pass. The first pass only records the height, because
         * lastVisibleHeight starts at 0. A positive heightDiff means the visible frame shrank:
         * going from 1800 px to 1100 px gives 700, which is stored as the keyboard height before
         * presenter.onKeyboardShown() runs.
         */
        override fun onGlobalLayout() {
            rootView.getWindowVisibleDisplayFrame(visibleFrame)

            val currentVisibleHeight = visibleFrame.height()
            val heightDiff = lastVisibleHeight - currentVisibleHeight

            // A change of the visible height by more than 150 px means the keyboard was shown or hidden
            if (lastVisibleHeight != 0) {
                if (heightDiff > 150) {
                    (lastVisibleHeight - currentVisibleHeight).takeIf { it > 0 }?.let {
                        popUp.setKeyboardHeight(it)
                    }
                    popUp.getPresenter().onKeyboardShown()
                } else if (heightDiff < -150) {
                    popUp.getPresenter().onKeyboardHidden()
                }
            }
            // Updated on every pass, so each comparison is against the previous layout, not
            // against the first one.
            lastVisibleHeight = currentVisibleHeight
        }
    }

    private fun setKeyboardHeight(it: Int) {
        this.keyboardHeight = it
    }

    private fun getPresenter() = presenter

    private fun updateHeight(keyboardHeight: Int) {
        val point = Point()
        dialog?.ownerActivity?.window?.windowManager?.defaultDisplay?.getSize(point)
        val webViewWrapper = contentView?.findViewById<FrameLayout?>(R.id.web_view_wrapper)
        val params = webViewWrapper?.layoutParams

        // The wrapper height becomes the given dp value plus 30 dp, converted to pixels.
        params?.height = dpToPx(keyboardHeight.toFloat() + 30)
        contentView?.findViewById<FrameLayout?>(R.id.web_view_wrapper)?.layoutParams = params
        contentView?.findViewById<FrameLayout?>(R.id.web_view_wrapper)?.requestLayout()
    }

    /**
     * Converts with the display density; for example at density 3, 350 dp gives 1050 px, with the
     * fraction truncated by toInt.
     */
    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

}
