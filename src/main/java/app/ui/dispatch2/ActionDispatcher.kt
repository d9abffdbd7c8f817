/*
 * ActionDispatcher is a single class that acts as many different callbacks. An integer mode,
 * `instance`, picks the behavior where a method branches, and `delegate` holds the object that
 * each method casts and works on. Each constructor fixes the mode and builds or stores a delegate
 * of one particular type. A method therefore works only on an instance whose constructor supplied
 * the type that method casts to; any other delegate fails with ClassCastException. The s_2 methods
 * ignore their arguments and return this, so chained calls keep operating on the same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.dispatch2

import adapters.DispatcherAdapter
import adapters.SharedAdapter
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.compose.animation.core.A_2
import androidx.compose.animation.core.g_2
import androidx.compose.animation.core.m_2
import androidx.compose.animation.core.n0
import androidx.compose.animation.core.n_2
import androidx.compose.animation.core.y_2
import androidx.compose.foundation.gestures.f0_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.H0_2
import androidx.core.view.x
import androidx.viewpager2.widget.ViewPager2
import annotations.AnnotationSet
import app.analytics.Analytics
import app.analytics.events.MenuChatTappedEvent
import app.analytics.events.MenuNewOrderTappedEvent
import app.analytics.events.MenuOrdersTappedEvent
import app.analytics.events.MenuProfileTappedEvent
import app.dialog.AlertDialogs
import assembly.CompositeFactory
import auth.AuthProvider
import auth.SubscriptionCallback
import bar.InsetAwareBar
import bottomnav.ItemSelectedListener
import bitmap.BitmapWithExtras
import cache.StrongCache
import coil.memory.MemoryCache
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.p_2
import com.zenberel.delivery.client.ui.main.MainActivity
import components.ComponentHolder
import config.Base64Util
import config.ConfigReaderStrategy
import descriptor.CopiedFunctionDescriptor
import factories.BoundFactory
import factories.ValueFactory
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.internal.operators.single.SingleMap
import java.io.UnsupportedEncodingException
import java.util.Objects
import kotlin.collections.EmptyList
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.j_2
import kotlin.reflect.jvm.internal.impl.descriptors.s_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException
import kotlin.reflect.jvm.internal.impl.types.z_2
import layout.ChildLayoutParams
import menu.DelayedHoverAction
import menu.MenuCallback
import menu.NestedMenuPopup
import menu.PanelMenu
import menu.PanelMenuItem
import menu.PresenterCallback
import menu.ShownMenuInfo
import menu.SubPanelMenu
import modules.ModuleFactory
import popup.MenuHoverListener
import popup.PopupCallback
import provider.CachedProvider
import provider.SourceProvider
import registry.ContextEntry
import registry.DefaultEntry
import registry.RegistryImpl
import resources.ResourceReader
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.client.ui.cancel_order.CallbackAdapter
import singleton.CachedFactory
import substitution.SubstitutionRule
import viewaction.RowState
import weakcache.WeakCache

/**
 * Multi-purpose callback: [instance] selects the behavior and [delegate] holds the object it works on.
 */
class ActionDispatcher : MenuCallback, StrongCache, x, MenuHoverListener, s_2, PresenterCallback, PopupCallback,
    SourceProvider, RowState, ItemSelectedListener, n_2, n0, androidx.compose.foundation.gestures.snapping.b {

    /**
     * The mode is set once by each constructor: 22, 17, 18, 3, 24, 11, 26 and 25 are fixed, while
     * the (Any?, Int) and (Int) constructors take it from the caller. Only onMenuItemSelected,
     * onMenuOpened and p branch on it.
     */
    @JvmField
    val instance: Int

    /**
     * The delegate has no declared type, and every method casts it. For example, the forwarding
     * methods G, d, r and y need the p_2 built by the (Float, Float, m_2?) constructor. The (Int)
     * constructor with 10 leaves it null.
     */
    @JvmField
    var delegate: Any? = null

    companion object {
        /**
         * Volatile makes a write from one thread visible to readers on other threads; nothing in
         * this class assigns it.
         */
        @Volatile
        @JvmField
        var sharedInstance: ActionDispatcher? = null
    }

    /**
     * This reads a string resource and Base64-decodes it as UTF-8. A ConfigReaderStrategy is
     * created with flag 1 when that yields text and with flag 0 otherwise.
     */
    constructor(context: Context, name: String) {
        instance = 22
        val encoded = ResourceReader.getString(context, name, "agc_plugin_", "crypto")
        val decoded: String? = if (encoded != null) {
            try {
                String(Base64Util.decode(encoded), charset("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.message)
                null
            } catch (e: IllegalArgumentException) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.message)
                null
            }
        } else {
            null
        }
        // TextUtils.isEmpty is true for both null and "", so a missing resource, a failed decode
        // or empty decoded text all select flag 0.
        delegate = if (!TextUtils.isEmpty(decoded)) {
            ConfigReaderStrategy(context, name, 1)
        } else {
            ConfigReaderStrategy(context, name, 0)
        }
    }

    private fun ignoreMenu(menu: PanelMenu) {
    }

    /**
     * Like every s_2 method here, this ignores its argument and returns this.
     */
    override fun A(type: z_2): s_2 {
        return this
    }

    override fun B(): s_2 {
        return this
    }

    /**
     * If the menu is the presenter's own c menu, this returns false. Otherwise the menu must be a
     * SubPanelMenu: its item id is stored in presenter.y before the call is forwarded to
     * presenter.e. When no callback is set, it returns false.
     */
    override fun selectMenuItem(menu: PanelMenu): Boolean {
        val presenter = delegate as androidx.appcompat.widget.b
        if (menu === presenter.c) {
            return false
        }
        presenter.y = (menu as SubPanelMenu).item.itemId
        val callback = presenter.e
        return callback?.selectMenuItem(menu) ?: false
    }

    override fun D(owner: j_2): s_2 {
        return this
    }

    override fun E(kind: CallableMemberDescriptor.Kind): s_2 {
        return this
    }

    override fun F(substitution: SubstitutionRule): s_2 {
        return this
    }

    /**
     * G, d, r and y pass their arguments unchanged to the p_2 delegate and return its result.
     */
    override fun G(playTime: Long, start: m_2, end: m_2, velocity: m_2): m_2 {
        return (delegate as p_2).G(playTime, start, end, velocity)
    }

    override fun H(): s_2 {
        return this
    }

    /**
     * Each call builds a new chain: this dispatcher is wrapped as a mode-10 DispatcherAdapter,
     * then as a CallbackAdapter, and that becomes the mapper of a SingleMap. Nothing runs until
     * the returned source is subscribed.
     */
    fun mapUpstream(upstream: Single<Any>): SingleSource<Any> {
        val callback = DispatcherAdapter(this, 10)
        val mapper = CallbackAdapter(callback, 22)
        val map = SingleMap(upstream, mapper)
        return map
    }

    /**
     * The delegate is the list built by the TypeTable constructor, so an index outside it throws
     * IndexOutOfBoundsException.
     */
    fun getTypeAt(i: Int): ProtoBuf.Type {
        return (delegate as List<*>)[i] as ProtoBuf.Type
    }

    override fun a(): Boolean {
        (delegate as p_2).javaClass
        return false
    }

    /**
     * For a submenu, the whole hierarchy is closed from its root first. The presenter's callback
     * is then told, with closeAll passed through unchanged.
     */
    override fun onMenuVisibilityChanged(menu: PanelMenu, closeAll: Boolean) {
        if (menu is SubPanelMenu) {
            menu.parentMenu.rootMenu().close(false)
        }
        val callback = (delegate as androidx.appcompat.widget.b).e
        callback?.onMenuVisibilityChanged(menu, closeAll)
    }

    override fun build(): kotlin.reflect.jvm.internal.impl.descriptors.t_2 {
        return delegate as CopiedFunctionDescriptor
    }

    override fun onStateChanged(level: Int) {
    }

    override fun d(start: m_2, end: m_2, velocity: m_2): Long {
        return (delegate as p_2).d(start, end, velocity)
    }

    /**
     * The entry is stored in the WeakCache along with a size value computed from the bitmap.
     */
    override fun putBitmap(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>) {
        (delegate as WeakCache).set(key, bitmap, extras, kotlin.reflect.full.a.g(bitmap))
    }

    /**
     * This acts only in mode 2, where the delegate is a BottomNavigationView whose listener e must
     * itself be an ActionDispatcher holding a MainActivity. It returns false for other modes and
     * when no listener is set.
     */
    override fun onMenuItemSelected(menu: PanelMenu, item: MenuItem): Boolean {
        return when (instance) {
            2 -> {
                var handled = false
                val listener = (delegate as BottomNavigationView).e
                if (listener != null) {
                    val activity = (listener as ActionDispatcher).delegate as MainActivity
                    val itemId = item.itemId
                    // Analytics are sent before any routing, and only for these four item ids;
                    // other ids send no event.
                    if (itemId == 2131361997) {
                        Analytics.trackEvent(MenuOrdersTappedEvent)
                    } else if (itemId == 2131361998) {
                        Analytics.trackEvent(MenuNewOrderTappedEvent)
                    } else if (itemId == 2131361995) {
                        Analytics.trackEvent(MenuChatTappedEvent)
                    } else if (itemId == 2131361999) {
                        Analytics.trackEvent(MenuProfileTappedEvent)
                    }
                    // The new-order item re-selects currentTabId on the bar before opening the
                    // new-order screen with null, then returns true.
                    if (item.itemId == 2131361998) {
                        activity.bottomNavigationView.selectedItemId = activity.currentTabId
                        activity.openNewOrder(null)
                    } else {
                        // The chat item opens chat and returns true. Every other id, the profile
                        // item included, switches tabs and returns false. For the profile item an
                        // auth refresh is subscribed first.
                        if (item.itemId != 2131361995) {
                            if (item.itemId == 2131361999) {
                                (activity.authProvider as AuthProvider).refresh()
                                    .subscribe(SubscriptionCallback(7), SubscriptionCallback(8))
                            }
                            activity.showTab(item.itemId)
                            return handled
                        }
                        activity.openChat()
                    }
                    handled = true
                }
                handled
            }
            else -> false
        }
    }

    override fun g(parameters: EmptyList): s_2 {
        return this
    }

    override fun get(i: Int): y_2 {
        return delegate as A_2
    }

    override fun h(parameters: List<*>): s_2 {
        return this
    }

    /**
     * Mode 2 ignores the event. Other modes use the AlertDialogs delegate: if the toolbar's
     * overflow menu is showing, panel 108 is reported closed. Otherwise panel 108 is reported
     * opened, but only when onPreparePanel(0, null, menu) returns true.
     */
    override fun onMenuOpened(menu: PanelMenu) {
        when (instance) {
            2 -> {
            }
            else -> {
                val dialogs = delegate as AlertDialogs
                val callback = dialogs.windowCallback
                if (dialogs.decorToolbar.toolbar.isOverflowMenuShowing()) {
                    callback.onPanelClosed(108, menu)
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu)
                }
            }
        }
    }

    override fun j(): s_2 {
        return this
    }

    override suspend fun k(
        scope: f0_2,
        offset: Float,
        velocity: Float,
        onRemaining: (Float) -> Unit
    ): androidx.compose.foundation.gestures.snapping.a {
        // The target distance takes its magnitude from offset and its sign from velocity. For
        // example, offset -30 and velocity 500 give +30, and a velocity of 0 gives 0 because
        // Math.signum(0f) is 0.
        val state = androidx.compose.animation.core.b.b(28, 0.0f, velocity)
        val distance = Math.abs(offset)
        return androidx.compose.foundation.gestures.snapping.f_2.c(
            scope, Math.signum(velocity) * distance, offset, state, delegate as g_2, onRemaining
        )
    }

    override fun l(): s_2 {
        return this
    }

    override fun n(visibility: kotlin.reflect.jvm.internal.impl.descriptors.n_2): s_2 {
        return this
    }

    override fun o(): s_2 {
        return this
    }

    /**
     * In mode 9, the bottom, left and right insets are copied into the InsetAwareBar's fields and
     * its margins are refreshed; the insets are returned unchanged. Every other mode treats the
     * delegate as a CoordinatorLayout.
     */
    override fun p(view: View, insets: H0_2): H0_2 {
        when (instance) {
            9 -> {
                val bar = delegate as InsetAwareBar
                bar.windowInsetBottom = insets.a()
                bar.windowInsetLeft = insets.b()
                bar.windowInsetRight = insets.c()
                bar.updateMargins()
                return insets
            }
            else -> {
                val impl = insets.a
                val layout = delegate as CoordinatorLayout
                // Objects.equals also copes with a null stored value, so the first insets are
                // always applied, while repeated equal insets skip the relayout.
                if (!Objects.equals(layout.m, insets)) {
                    layout.m = insets
                    val hasTopInset = insets.d() > 0
                    layout.n = hasTopInset
                    // Drawing is switched off only when d() is not positive and there is no
                    // background; otherwise onDraw stays enabled.
                    layout.setWillNotDraw(!hasTopInset && layout.background == null)
                    if (!impl.o()) {
                        val childCount = layout.childCount
                        for (index in 0 until childCount) {
                            val child = layout.getChildAt(index)
                            if (child.fitsSystemWindows && (child.layoutParams as ChildLayoutParams).behavior != null &&
                                impl.o()
                            ) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
        }
    }

    /**
     * Only callbacks posted with this menu as their token are removed, which matches the token
     * that postMenuAction uses.
     */
    override fun removeMenuCallbacks(menu: PanelMenu, item: MenuItem) {
        (delegate as NestedMenuPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun r(start: m_2, end: m_2, velocity: m_2): m_2 {
        return (delegate as p_2).r(start, end, velocity)
    }

    override fun get(key: MemoryCache.Key): BitmapWithExtras? {
        return null
    }

    override fun t(name: kotlin.reflect.jvm.internal.impl.name.g_2): s_2 {
        return this
    }

    /**
     * The target pager smooth-scrolls to one page before the clicked pager's current item, but
     * only while its r flag is true. For example, clicked item 3 moves the target to 2. It always
     * returns true.
     */
    override fun onViewClicked(view: View): Boolean {
        val pager = view as ViewPager2
        val target = delegate as p_2
        val previousPosition = pager.currentItem - 1
        val targetPager = target.e as ViewPager2
        if (targetPager.r) {
            targetPager.d(previousPosition, true)
        }
        return true
    }

    override fun postMenuAction(menu: PanelMenu, item: PanelMenuItem) {
        val popup = delegate as NestedMenuPopup
        val handler = popup.handler
        // A null token removes every pending callback and message on the handler, so only one
        // delayed hover action can be pending at a time.
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        // This is a linear search by identity. For shown menus [A, B, C], menu B gives index 1, so
        // next is C; menu C is last, so next is null. A menu that is not shown posts nothing.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shownMenus[index] as ShownMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next = if (index < shownMenus.size) shownMenus[index] as ShownMenuInfo else null
        // The menu is the token, which lets removeMenuCallbacks cancel this action before its 200
        // ms delay runs out.
        handler.postAtTime(DelayedHoverAction(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun w(modality: Modality): s_2 {
        return this
    }

    override fun x(): s_2 {
        return this
    }

    override fun y(playTime: Long, start: m_2, end: m_2, velocity: m_2): m_2 {
        return (delegate as p_2).y(playTime, start, end, velocity)
    }

    override fun z(additionalAnnotations: AnnotationSet): s_2 {
        return this
    }

    /**
     * The holder's value is read on each call, not captured at construction.
     */
    override fun getSourceValue(): Any? {
        return (delegate as ComponentHolder).value
    }

    constructor(value: Any?, mode: Int) {
        instance = mode
        delegate = value
    }

    /**
     * Every factory here is built on a mode-16 dispatcher wrapping the holder. Each is passed
     * through CachedProvider.of before the next factory takes it, so the order of these lines
     * matters.
     */
    constructor(holder: ComponentHolder) {
        instance = 17
        val valueProvider = ActionDispatcher(holder, 16)
        val first = CachedProvider.of(ModuleFactory(valueProvider, 1))
        val bound = CachedProvider.of(BoundFactory(26, valueProvider, first))
        val second = CachedProvider.of(ModuleFactory(valueProvider, 0))
        val composite = CachedProvider.of(CompositeFactory(bound, 11, second, valueProvider))
        delegate = CachedProvider.of(SharedAdapter(composite, 12))
    }

    /**
     * Both the DefaultEntry instance and the registry go through CachedFactory.of before the
     * registry is wrapped by the mode-14 SharedAdapter.
     */
    constructor(context: Context) {
        instance = 18
        val contextValue = ValueFactory(context, 3)
        val eagerInstance = CachedFactory.of(DefaultEntry.INSTANCE)
        val contextEntry = ContextEntry(contextValue)
        val registryImpl = CachedFactory.of(RegistryImpl(contextValue, eagerInstance, contextEntry))
        delegate = CachedFactory.of(SharedAdapter(registryImpl, 14))
    }

    /**
     * Without firstNullable, the table's list is kept as is. Otherwise each type at an index of
     * firstNullable or higher is rebuilt with bit value 2 added to d and f set to true. For
     * example, firstNullable 2 with four types rebuilds only indices 2 and 3.
     */
    constructor(typeTable: ProtoBuf.TypeTable) {
        instance = 3
        val typeList = run {
            val originalTypes = typeTable.typeList
            if (typeTable.hasFirstNullable()) {
                val firstNullable = typeTable.firstNullable
                val types = typeTable.typeList
                // Types from firstNullable on are rebuilt as nullable.
                types.mapIndexed { i, type ->
                    if (i >= firstNullable) {
                        val builder = type.toBuilder()
                        builder.d = builder.d or 2
                        builder.f = true
                        val built = builder.e()
                        // An uninitialized rebuilt type throws here, so the constructor fails
                        // rather than storing a partial message.
                        if (!built.isInitialized) {
                            throw UninitializedMessageException(built)
                        }
                        built
                    } else {
                        type
                    }
                }
            } else {
                originalTypes
            }
        }
        delegate = typeList
    }

    /**
     * Mode 10 leaves the delegate null; any other mode gets a new empty HashSet.
     */
    constructor(i: Int) {
        instance = i
        when (i) {
            10 -> {
            }
            else -> {
                delegate = HashSet<Any>()
            }
        }
    }

    /**
     * There is one segment per gap between timestamps, so points needs timestamps.size entries,
     * and modes needs at least one fewer.
     */
    constructor(modes: IntArray, timestamps: FloatArray, points: Array<FloatArray>) {
        instance = 24
        val count = timestamps.size - 1
        val arcs = arrayOfNulls<Array<androidx.compose.animation.core.o_2>>(count)
        var lastMode = 1
        var mode = 1
        for (index in 0 until count) {
            // Code 3 flips lastMode between 1 and 2, while codes 1 and 2 set it directly. For
            // example, modes [3, 3, 0] give segment modes 2, 1 and 3. An unlisted code keeps the
            // previous segment's mode.
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val startPoints = points[index]
            val endPoints = points[index + 1]
            val startTime = timestamps[index]
            val endTime = timestamps[index + 1]
            // Each pair of values in a point array becomes one o_2 running from startTime to
            // endTime. For example, four values give two arcs.
            val size = startPoints.size / 2 + startPoints.size % 2
            arcs[index] = Array(size) { j ->
                val k = j * 2
                androidx.compose.animation.core.o_2(
                    mode, startTime, endTime, startPoints[k], startPoints[k + 1], endPoints[k], endPoints[k + 1]
                )
            }
        }
        delegate = arcs
    }

    /**
     * Mode 11 holds the error type as its delegate.
     */
    constructor(noLocationError: ApiErrorType) {
        instance = 11
        delegate = noLocationError
    }

    /**
     * With a threshold, a SharedAdapter is built from the two floats; without one, a mode-25
     * dispatcher is built. Either is wrapped in a p_2, which the forwarding methods then use.
     */
    constructor(first: Float, second: Float, threshold: m_2?) {
        instance = 26
        val animations: n_2 = if (threshold != null) {
            SharedAdapter(first, second, threshold)
        } else {
            ActionDispatcher(first, second)
        }
        delegate = p_2(animations)
    }

    constructor(first: Float, second: Float) {
        instance = 25
        // get(i) returns this A_2 for every index.
        delegate = A_2(first, second, 0.01f)
    }
}
