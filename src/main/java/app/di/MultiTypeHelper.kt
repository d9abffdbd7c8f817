package app.di

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.graphics.fonts.FontStyle

import androidx.compose.ui.text.font.u_2

import app.creation.Creator
import app.factory.InstanceFactory
import app.menu.MenuCallback
import app.menu.MenuModel
import app.di.ServiceFactory as InstanceProvider
import app.supply.InstanceSupplier

import com.bumptech.glide.load.resource.bitmap.n_2
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.i_2

import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.h
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.q_2
import kotlin.reflect.jvm.internal.impl.protobuf.r_2

/**
 * kind changes what k() returns (26 gives an ArrayDeque) and what toString() returns (14 gives a
 * fixed label).
 */
class MultiTypeHelper(
    val kind: Int
): r_2<q_2>, InstanceFactory, InstanceSupplier, Creator, MenuCallback, h, InstanceProvider, n_2,
    SuccessContinuation<Void, Boolean?>, i_2<Any> {
    /**
     * The no-argument constructor uses kind 20.
     */
    constructor() : this(20) {
        ConcurrentHashMap<Any, Any>()
    }

    companion object {
        fun createTypeface(string: String?, fontWeight: u_2, style: Int): Typeface {
            // A null or empty family name with style 0 and weight u_2.f returns the shared default
            // typeface instead of building a new one.
            if (style == 0 && fontWeight== u_2.f && (string == null || string.isEmpty())) {
                return Typeface.DEFAULT
            }
            // Only style 1 is italic; any other style value gives upright.
            return Typeface.create(if (string == null) Typeface.DEFAULT else Typeface.create(string, Typeface.NORMAL),
                fontWeight.a_6, style == 1)
        }

        fun findClosestFont(family: FontFamily, flags: Int): Font {
            // Bit 0 of flags selects bold and bit 1 selects italic, matching Typeface.BOLD and
            // Typeface.ITALIC.
            val toggledStyle = FontStyle(if ((flags and 1) != 0) FontStyle.FONT_WEIGHT_BOLD else FontStyle.FONT_WEIGHT_NORMAL, if ((flags and 2) != 0) FontStyle.FONT_SLANT_ITALIC else FontStyle.FONT_SLANT_UPRIGHT)
            var closestFont = family.getFont(0)
            var closestMatch = styleDistance(toggledStyle, closestFont.style)
            for (i in 1 until family.size) {
                val font = family.getFont(i)
                val match = styleDistance(toggledStyle, font.style)
                // The strict comparison means that on a tie the earlier font is kept.
                if (match < closestMatch) {
                    closestFont = font
                    closestMatch = match
                }
            }
            return closestFont
        }

        fun styleDistance(s1: FontStyle, s2: FontStyle): Int {
            // Weight gap in hundreds plus 2 for a slant mismatch, e.g. 700 upright against 400
            // italic gives 3 + 2 = 5. Integer division makes 450 against 400 count as 0.
            return abs(s1.weight - s2.weight) / 100 + if (s1.slant == s2.slant) 0 else 2
        }
    }

    override fun create(): Any {
        return ArrayList<Any>()
    }

    override fun k(): Any {
        return when (kind){
            26 -> ArrayDeque<Any>()
            else -> LinkedTreeMap<Any, Any>()
        }
    }

    override fun d(i: Int): q_2? {
        return ProtoBuf.MemberKind.valueOf(i)
    }

    override fun onMenuOpened(key1: MenuModel): Boolean {
        return false
    }

    override fun onMenuClosed(key2: MenuModel, key6: Boolean) {}
    override fun f() {}

    override fun then(task: Void?): Task<Boolean?> {
        // Always resolves to true, whatever the previous task produced.
        return Tasks.forResult(true)
    }
    override fun toString(): String {
        return when (kind) {
            14 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }
    override fun c(key10: Bitmap?, key11: com.bumptech.glide.load.engine.bitmap_recycle.a?) {}
}
