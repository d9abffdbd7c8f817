/*
 * Packs several unrelated callbacks into one class. A constructor stores a type tag and a target
 * object, and each method casts target to the one kind it works with: menu host, StringBuilder,
 * file, bottom sheet behavior, bidi context, character buffer or Handler. The single enabled flag
 * changes meaning with the target. It is a first-item marker for comma lists, a reentrancy guard
 * for menu closing and resource release, the header choice for storage files, the IME switch for
 * insets and the default answer for text direction. A method meant for one kind throws
 * ClassCastException on a holder built for another.
 */
package app.common.contract

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.H0_2
import app.gesture.velocity.PooledBuffer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import handlers.HandlerCallback
import kotlinx.serialization.json.internal.q_2
import menu.MenuCallbacks
import menu.OptionsMenu
import text.bidi.BidiConstants
import text.bidi.BidiContext
import values.IntSource
import values.IntVisitor
import windowinsets.InitialPadding
import windowinsets.WindowInsetsHandler
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class ObjectHolder : MenuCallbacks, androidx.compose.foundation.text.input.internal.selection.b, IntVisitor, WindowInsetsHandler {
    /**
     * Tag set by the secondary constructors: 2 handler, 3 file, 4 bidi context, 5 descriptor list,
     * 7 buffer, 8 StringBuilder; toString reads it.
     */
    var type: Int
    val target: Any?
    var enabled: Boolean

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
        this.enabled = false
    }

    constructor(type: Int, target: Any?, enabled: Boolean) {
        this.type = type
        this.target = target
        this.enabled = enabled
    }

    /**
     * Wraps a main-looper Handler whose messages go to HandlerCallback(1); releaseResource posts
     * to it.
     */
    constructor() : this(2, Handler(Looper.getMainLooper(), HandlerCallback(1)), false)

    constructor(writer: PooledBuffer) : this(7, writer, true)

    constructor(bidiContext: BidiContext?, defaultIsRtl: Boolean) : this(4, bidiContext, defaultIsRtl)

    constructor(descriptors: List<*>, flag: Boolean) : this(5, descriptors, flag)

    /**
     * enabled starts true so the first visit writes no separator.
     */
    constructor(sb: StringBuilder) : this(8, sb, true)

    /**
     * enabled starts false here, so openStorage writes the longer header unless enabled is changed
     * first.
     */
    constructor(file: File) : this(3, file, false)

    /**
     * Passes the submenu to the window callback and claims the event by returning true.
     */
    override fun onOpenSubMenu(menu: OptionsMenu): Boolean {
        (target as ToolbarMenuHost).windowCallback.onMenuOpened(108, menu)
        return true
    }

    override fun visit(source: IntSource, i: Int) {
        val builder = target as StringBuilder
        // For example, visiting 4, 5, 6 after ObjectHolder(sb) appends "4, 5, 6"; the first call
        // only clears enabled.
        if (enabled) {
            enabled = false
        } else {
            builder.append(", ")
        }
        builder.append(i)
    }

    override fun onCloseMenu(menu: OptionsMenu, allMenusAreClosing: Boolean) {
        val host = target as ToolbarMenuHost
        // A nested close made while this one is still running returns at once; the flag is cleared
        // again at the end.
        if (enabled) return
        enabled = true
        val menuView = host.toolbarWrapper.toolbar.menuView
        if (menuView != null) {
            menuView.t?.let { presenter ->
                presenter.l()
                val popupHelper = presenter.u
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss()
                }
            }
        }
        // The window callback hears of the close even when the toolbar has no menu view.
        host.windowCallback.onPanelClosed(108, menu)
        enabled = false
    }

    @Throws(IOException::class)
    fun openStorage(): com.posthog.internal.V_2 {
        val file = target as File
        // With enabled true the header is one int; with false it is an int followed by the long
        // 4096.
        val useShortHeader = enabled

        if (!file.exists()) {
            // Write the initial header into a temporary file, then move it into place.
            val tmpFile = File(file.path + ".tmp")
            val tmp = RandomAccessFile(tmpFile, "rwd")
            try {
                // The new file is sized to 4096 bytes before the header is written at offset 0.
                tmp.setLength(4096L)
                tmp.seek(0L)
                if (useShortHeader) {
                    tmp.writeInt(4096)
                } else {
                    tmp.writeInt(-2147483647)
                    tmp.writeLong(4096L)
                }
            } finally {
                tmp.close()
            }
            // If the rename fails, the temporary file stays behind and IOException is thrown.
            if (!tmpFile.renameTo(file)) {
                throw IOException("Rename failed!")
            }
        }

        // In "rwd" mode each content write goes to the storage device synchronously.
        val raf = RandomAccessFile(file, "rwd")
        return try {
            com.posthog.internal.V_2(file, raf, this.enabled)
        } catch (t: Throwable) {
            raf.close()
            throw t
        }
    }

    /**
     * Turns window insets into the bottom sheet view's padding and margins, with the behavior's
     * boolean fields picking which sides get them; the insets object is returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: H0_2, padding: InitialPadding): H0_2 {
        val insetsImpl = windowInsets.a
        val insets = insetsImpl.g(7)
        val imeInsets = insetsImpl.g(32)

        val behavior = target as BottomSheetBehavior<*>
        val sla = behavior.o
        // The top inset is stored on every call, whatever the flags say.
        behavior.w = insets.top

        val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        var bottom = view.paddingBottom
        var paddingLeft = view.paddingLeft
        var paddingRight = view.paddingRight

        if (sla) {
            val insetBottom = windowInsets.a()
            behavior.v = insetBottom
            // Bottom padding is rebuilt from the initial padding, not the current one, so repeated
            // inset dispatches don't add up; left and right below work the same way.
            bottom = padding.bottom + insetBottom
        }

        if (behavior.p) {
            // In RTL the left side is the end, so left padding uses the initial end padding; in
            // LTR it uses start.
            paddingLeft = (if (isRtl) padding.end else padding.start) + insets.left
        }

        if (behavior.q) {
            paddingRight = (if (isRtl) padding.start else padding.end) + insets.right
        }

        var marginsChanged = false
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams

        if (behavior.s && marginLayoutParams.leftMargin != insets.left) {
            marginLayoutParams.leftMargin = insets.left
            marginsChanged = true
        }

        if (behavior.t && marginLayoutParams.rightMargin != insets.right) {
            marginLayoutParams.rightMargin = insets.right
            marginsChanged = true
        }

        if (behavior.u) {
            if (marginLayoutParams.topMargin != insets.top) {
                marginLayoutParams.topMargin = insets.top
                marginsChanged = true
            }
        }

        // layoutParams is reassigned only when a margin changed, so an unchanged dispatch requests
        // no new layout.
        if (marginsChanged) {
            view.layoutParams = marginLayoutParams
        }

        view.setPadding(paddingLeft, view.paddingTop, paddingRight, bottom)

        // Only with enabled set is the IME inset bottom copied into behavior.m.
        if (enabled) {
            behavior.m = imeInsets.bottom
        }

        // behavior.J() runs when either the bottom inset or the IME inset was just stored.
        if (sla || enabled) {
            behavior.J()
        }

        return windowInsets
    }

    fun onStart() {}

    fun onStop() {}

    fun isEnabled(): Boolean = enabled

    /**
     * Throws IllegalArgumentException when parent is null, i is negative or i exceeds parent's
     * length.
     */
    fun isRtlText(parent: CharSequence?, i: Int): Boolean {
        if (parent == null || i < 0 || parent.length - i < 0) {
            throw IllegalArgumentException()
        }

        // Without a BidiContext, the answer is the default held in enabled.
        if ((target as BidiContext?) == null) {
            return isEnabled()
        }

        // 0: right-to-left found, 1: left-to-right found, 2: not determined yet
        var result = 2

        // Scans the first i characters and stops at the first one with a strong direction; for
        // example "12 ab" with i = 5 skips the digits and space and returns false at 'a'.
        for (j in 0 until i) {
            if (result != 2) break
            val ch = parent[j]
            val dir = Character.getDirectionality(ch).toInt()
            val defaultHeuristic = BidiConstants.DEFAULT

            result = when (dir) {
                Character.DIRECTIONALITY_LEFT_TO_RIGHT.toInt(),
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING.toInt(),
                Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE.toInt() -> 1
                Character.DIRECTIONALITY_RIGHT_TO_LEFT.toInt(),
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC.toInt(),
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING.toInt(),
                Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE.toInt() -> 0
                else -> 2
            }
        }

        // Result stays 2 when i is 0 or every scanned character is weak or neutral, and then the
        // default is returned.
        return when (result) {
            0 -> true
            1 -> false
            else -> isEnabled()
        }
    }

    fun reset() {
        enabled = false
    }

    /**
     * Writes the decimal text, so byte -1 becomes "-1".
     */
    fun writeByte(b1: Byte) {
        (target as PooledBuffer).append(b1.toInt().toString())
    }

    fun writeChar(c: Char) {
        val buffer = target as PooledBuffer
        // Capacity is ensured before buffer.data is read, and size is advanced before the char is
        // stored.
        buffer.ensureCharCapacity(buffer.size, 1)
        val backing = buffer.data as CharArray
        val pos = buffer.size
        buffer.size = pos + 1
        backing[pos] = c
    }

    fun writeInt(i: Int) {
        (target as PooledBuffer).append(i.toString())
    }

    fun writeLong(l: Long) {
        (target as PooledBuffer).append(l.toString())
    }

    fun writeString(v: String) {
        (target as PooledBuffer).append(v)
    }

    fun writeShort(s: Short) {
        (target as PooledBuffer).append(s.toString())
    }

    fun writeEscapedString(value: String) {
        val buffer = target as PooledBuffer
        val n = value.length
        // Reserves room for the value plus two quotes, which is enough when nothing needs
        // escaping.
        buffer.ensureCharCapacity(buffer.size, n + 2)
        val backing = buffer.data as CharArray

        var pos = buffer.size

        backing[pos++] = '"'

        val valueStart = pos
        // The value is copied raw first; escaping runs only if the scan below finds a character
        // the table marks.
        value.toCharArray(backing, pos, 0, n)

        val valueEnd = pos + n

        // Position of the first character that needs escaping, or -1 if none does.
        var dirtyIndex = -1
        for (k in valueStart until valueEnd) {
            val c = backing[k]
            // Characters whose code lies beyond the table are never escaped.
            if (c.code < q_2.b.size && q_2.b[c.code] != 0.toByte()) {
                dirtyIndex = k
                break
            }
        }

        if (dirtyIndex >= 0) {
            // Rewriting starts at the first marked character: pos goes back to it and k starts at
            // the matching index in value, so the clean prefix already copied stays. For example,
            // a mark at value index 2 with size s gives valueStart = s + 1 and dirtyIndex = s + 3.
            pos = dirtyIndex
            val end = value.length
            for (k in (dirtyIndex - valueStart) until end) {
                // Each character reserves two slots, enough for a backslash pair; a longer
                // replacement reserves its own length below.
                buffer.ensureCharCapacity(pos, 2)
                val c = value[k]
                if (c.code < q_2.b.size) {
                    val e = q_2.b[c.code]
                    // Table value 0 keeps the character, 1 writes the replacement string from
                    // q_2.a, and any other value writes a backslash followed by that value as a
                    // char.
                    when (e) {
                        0.toByte() -> {
                            (buffer.data as CharArray)[pos++] = c
                        }
                        1.toByte() -> {
                            val seq = q_2.a[c.code]!!
                            buffer.ensureCharCapacity(pos, seq.length)
                            seq.toCharArray(buffer.data as CharArray, pos, 0, seq.length)
                            pos += seq.length
                            buffer.size = pos
                        }
                        else -> {
                            (buffer.data as CharArray)[pos++] = '\\'
                            (buffer.data as CharArray)[pos++] = e.toInt().toChar()
                            buffer.size = pos
                        }
                    }
                } else {
                    (buffer.data as CharArray)[pos++] = c
                }
            }

            buffer.ensureCharCapacity(pos, 1)
            (buffer.data as CharArray)[pos++] = '"'
            buffer.size = pos
        } else {
            // On the clean path the closing quote follows the copied value; "ab" at size s writes
            // quote, a, b, quote and leaves size s + 4.
            backing[valueEnd] = '"'
            buffer.size = valueEnd + 1
        }
    }

    @Synchronized
    fun releaseResource(resource: com.bumptech.glide.load.engine.z_2, z: Boolean) {
        // A call made while enabled is set, meaning nested inside resource.c(), or made with z
        // true is deferred as message 1 to the handler instead of releasing now.
        if (enabled || z) {
            (target as Handler).obtainMessage(1, resource).sendToTarget()
        } else {
            this.enabled = true
            resource.c()
            this.enabled = false
        }
    }

    override fun toString(): String {
        return when (type) {
            // Type 6 prints "FALL_THROUGH" when enabled is set, and otherwise the target's text.
            6 -> if (enabled) "FALL_THROUGH" else target.toString()
            else -> super.toString()
        }
    }
}
