/*
 * Implements click listeners in two modes chosen by the constructor. Mode 0 does what the
 * android:onClick attribute does: it finds a public method, named by payload and taking one View,
 * on the view's Context or one of its base contexts, then calls it reflectively. Mode 1 handles a
 * tab click in a scrollable tab strip: it posts a scroll when the tab is clipped, then passes the
 * tab item to the address-selection handler. In mode 0, handler and target start null and are
 * filled by the first click, so later clicks skip the lookup.
 */
package app.common.contract

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.binding.ScrollableTabsBinding
import app.util.Utils
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionEventHandler
import tabs.ScrollToTabRunnable
import tabs.TabItem
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class ClickHandler : View.OnClickListener {
    /**
     * 0 selects the reflective lookup; any other value takes the tab path in onClick.
     */
    val mode: Int
    val view: View
    val payload: Any
    var handler: Any? = null
    var target: Any? = null

    constructor(view: View, payload: String) {
        this.mode = 0
        this.view = view
        this.payload = payload
    }

    constructor(view: TextView, payload: DelegateViewHolder<*, *>, handler: AddressSelectionEventHandler, target: TabItem) {
        this.mode = 1
        this.view = view
        this.payload = payload
        this.handler = handler
        this.target = target
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // The lookup runs only while nothing is cached; a found Method and its Context
                // stay in handler and target for every later click.
                if (handler == null) {
                    val ctr = view
                    var ctx: Context? = ctr.context
                    val name = payload as String
                    while (ctx != null) {
                        try {
                            // A restricted context is skipped, and the walk moves on to its base
                            // context.
                            if (!ctx.isRestricted) {
                                // getMethod finds only public methods, inherited ones included,
                                // whose single parameter is exactly View.
                                val m = ctx.javaClass.getMethod(name, View::class.java)
                                if (m != null) {
                                    handler = m
                                    target = ctx
                                    break
                                }
                            }
                        } catch (e: NoSuchMethodException) {
                            // Failed to find method, keep searching up the hierarchy.
                        }

                        // Only a ContextWrapper exposes a base context, so the walk ends at the
                        // first plain Context.
                        if (ctx is ContextWrapper) {
                            ctx = ctx.baseContext
                        } else {
                            // Can't search up the hierarchy, null out and fail.
                            ctx = null
                        }
                    }

                    if (handler == null) {
                        val id = ctr.id
                        // The view's resource entry name is added to the message only when the
                        // view has an id.
                        val idText = if (id == View.NO_ID) "" else " with id '" + ctr.context.resources.getResourceEntryName(id) + "'"
                        throw IllegalStateException(Utils.newBuilderTriple("Could not find method ", name, "(View) in a parent or ancestor Context for android:onClick attribute defined on view ").append(ctr.javaClass).append(idText).toString()
                        )
                    }
                }

                // An exception thrown inside the target method arrives as
                // InvocationTargetException and is rethrown as IllegalStateException with the
                // cause kept.
                try {
                    (handler as Method).invoke(target as Context, v)
                } catch (e: IllegalAccessException) {
                    throw IllegalStateException("Could not execute non-public method for android:onClick", e)
                } catch (e: InvocationTargetException) {
                    throw IllegalStateException("Could not execute method for android:onClick", e)
                }
            }
            else -> {
                // A mode-1 object always holds a view holder and a TextView, because its
                // constructor takes only those types.
                val vh = payload as DelegateViewHolder<*, *>
                val tab = view as TextView

                val rect = Rect()
                // The scroll is posted only when the tab is partially clipped, meaning its visible
                // rect lacks the tab's full width or height.
                if (tab.getGlobalVisibleRect(rect)) {
                    // A tab with no visible part makes getGlobalVisibleRect return false, so it
                    // gets no scroll at all.
                    if (tab.height != rect.height() || tab.width != rect.width()) {
                        // The tab edges and the scroll view width are read at click time and
                        // passed to the runnable as plain numbers.
                        val tabLeft = tab.left
                        val tabRight = tab.right

                        val innerBinding = vh.binding as ScrollableTabsBinding
                        val scrollViewWidth = innerBinding.scrollView.width

                        // Posting defers the scroll until this click returns, so the handler call
                        // below runs before it.
                        Handler(Looper.getMainLooper()).post(
                            ScrollToTabRunnable(vh, tabLeft, tabRight, scrollViewWidth)
                        )
                    }
                }

                (handler as AddressSelectionEventHandler).invoke(target as TabItem)
            }
        }
    }
}
