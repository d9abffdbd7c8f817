// InteropUtils' members that no caller in this app builds: library internals (okio's socket and
// file sources, compose text clip data, kotlin-reflect descriptors, emoji2 metadata, material's
// icon tint, scope maps, coroutine time spans) that R8 merged into it; moved here unchanged from
// InteropUtils.kt; out of the build (README).
package app.util.compose

import android.content.ClipData
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.collection.a0_2
import androidx.collection.b0
import androidx.compose.ui.graphics.P_2
import androidx.compose.ui.graphics.p_2
import androidx.compose.ui.platform.Z_2
import androidx.compose.ui.text.F_2
import annotations.Annotations
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import core.CoreInstance
import drawing.PathBuilder
import functions.FunctionClass
import functions.InvokeDescriptor
import geometry.RoundedRect
import io.jaldafen.android.data.db.PushDB
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.M_2
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.g0_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.time.DurationUnit
import okio.C_2
import okio.D_2
import okio.G_2
import okio.H_2
import okio.I_2
import okio.K
import okio.x
import okio.z_2
import parameters.ValueParameter
import support.InlineHelpers
import unit.TextUnits

/**
 * Subclasses supply path building, handler registration returning a TypeHandlerMap, and handler
 * lookup by class. The companion holds nullable static slots that stay null until assigned.
 */
abstract class TypeHandlerMap {

    abstract fun buildPath(path: PathBuilder, first: Float, second: Float)

    abstract fun withHandler(type: Class<*>, handler: com.fasterxml.jackson.databind.l_2): TypeHandlerMap

    abstract fun handlerFor(type: Class<*>): com.fasterxml.jackson.databind.l_2

    companion object {
        /**
         * JvmField exposes each slot to Java as a plain static field without getter or setter.
         */
        @JvmField
        var coreInstance: CoreInstance? = null

        @JvmField
        var pushDb: PushDB? = null

        @JvmField
        var context: Context? = null

        @JvmField
        var icon: androidx.compose.ui.graphics.vector.f_2? = null
    }
}

@Throws(IOException::class)
fun Socket.asSink(): okio.c_2 {
    val logger: Logger = x.a
    // The timeout is built from the socket and shared by the inner sink and the returned wrapper.
    val timeout = H_2(this)
    val stream: OutputStream = getOutputStream()
    val sink = z_2(stream, timeout)
    return okio.c_2(timeout, sink)
}

fun File.asSource(): okio.d_2 {
    val logger: Logger = x.a
    // FileInputStream opens the file at once, so a missing file throws FileNotFoundException here
    // and not on first read.
    return okio.d_2(FileInputStream(this), K.d)
}

fun InputStream.asSource(): okio.d_2 {
    val logger: Logger = x.a
    return okio.d_2(this, K())
}

@Throws(IOException::class)
fun Socket.asSource(): okio.d_2 {
    val logger: Logger = x.a
    // As in asSink, one socket-based timeout is shared by both the inner source and the returned
    // wrapper.
    val timeout = H_2(this)
    val stream: InputStream = getInputStream()
    val source = okio.d_2(stream, timeout)
    return okio.d_2(timeout, source)
}

// Copies the text as plain text; span styles are kept as Base64 encoded annotations.
fun toClipData(annotated: androidx.compose.ui.text.h?): Z_2? {
    // Null input gives null; text without spans is copied without a SpannableString.
    if (annotated == null) return null
    var spans: List<*>? = annotated.c
    val spanList: List<*> = spans ?: emptyList<Any>()
    var result: CharSequence = annotated.b

    if (!spanList.isEmpty()) {
        val spannable = SpannableString(result)
        val parcelWrapper = com.google.gson.internal.b(10, false)
        parcelWrapper.b = Parcel.obtain()
        if (spans == null) {
            spans = emptyList<Any>()
        }
        val size = spans.size
        for (index in 0 until size) {
            val range = spans[index] as androidx.compose.ui.text.f_2
            val style = range.a_6 as F_2
            val start = range.b
            val end = range.c

            (parcelWrapper.b as Parcel).recycle()
            parcelWrapper.b = Parcel.obtain()
            val foreground = style.a_6
            val background = style.l
            val letterSpacing = style.h
            val fontSize = style.b
            val color = foreground.a()
            val unspecifiedColor = p_2.h_2
            if (!p_2.c(color, unspecifiedColor)) {
                // Each field is written as a tag byte followed by its value, in fixed tag order 1
                // to 12. Only fields that are set are written: non-null, or not the unspecified
                // color or text unit. For example, a style with only a font size writes tag 2 and
                // then the size.
                parcelWrapper.w(1.toByte())
                (parcelWrapper.b as Parcel).writeLong(style.a_6.a())
            }
            val unspecifiedUnit = TextUnits.UNSPECIFIED
            val fontSizeUnspecified = TextUnits.isEqual(fontSize, unspecifiedUnit)
            var synthesisCode = 2
            if (!fontSizeUnspecified) {
                parcelWrapper.w(2.toByte())
                parcelWrapper.y(fontSize)
            }
            val fontWeight = style.c
            if (fontWeight != null) {
                parcelWrapper.w(3.toByte())
                (parcelWrapper.b as Parcel).writeInt(fontWeight.a_6)
            }
            val fontStyle = style.d
            if (fontStyle != null) {
                val value = fontStyle.a
                parcelWrapper.w(4.toByte())
                // Only a style value of 1 writes 1; every other value writes 0.
                parcelWrapper.w(if (value == 0 || value != 1) 0.toByte() else 1.toByte())
            }
            val fontSynthesis = style.e
            if (fontSynthesis != null) {
                val value = fontSynthesis.a
                parcelWrapper.w(5.toByte())
                // Mapping: 0 → 0, 65535 → 1, 1 → 2 (the initial value), 2 → 3, any other value →
                // 0.
                if (value != 0) {
                    if (value == 65535) {
                        synthesisCode = 1
                    } else if (value != 1) {
                        if (value == 2) {
                            synthesisCode = 3
                        } else {
                            synthesisCode = 0
                        }
                    }
                } else {
                    synthesisCode = 0
                }
                parcelWrapper.w(synthesisCode.toByte())
            }
            val fontFeatureSettings = style.g
            if (fontFeatureSettings != null) {
                parcelWrapper.w(6.toByte())
                (parcelWrapper.b as Parcel).writeString(fontFeatureSettings)
            }
            if (!TextUnits.isEqual(letterSpacing, unspecifiedUnit)) {
                parcelWrapper.w(7.toByte())
                parcelWrapper.y(letterSpacing)
            }
            val baselineShift = style.i
            if (baselineShift != null) {
                val multiplier = baselineShift.a
                parcelWrapper.w(8.toByte())
                parcelWrapper.x(multiplier)
            }
            val geometricTransform = style.j
            if (geometricTransform != null) {
                parcelWrapper.w(9.toByte())
                parcelWrapper.x(geometricTransform.a_6)
                parcelWrapper.x(geometricTransform.b)
            }
            if (!p_2.c(background, unspecifiedColor)) {
                parcelWrapper.w(10.toByte())
                (parcelWrapper.b as Parcel).writeLong(background)
            }
            val textDecoration = style.m
            if (textDecoration != null) {
                parcelWrapper.w(11.toByte())
                (parcelWrapper.b as Parcel).writeInt(textDecoration.a_6)
            }
            val shadow: P_2? = style.n
            if (shadow != null) {
                parcelWrapper.w(12.toByte())
                (parcelWrapper.b as Parcel).writeLong(shadow.a_6)
                // The shadow offset is a packed long, with x as float bits in the high 32 bits and
                // y in the low 32 bits. Both are written as floats, followed by the blur value.
                val offset = shadow.b_4
                parcelWrapper.x(Float.fromBits((offset shr 32).toInt()))
                parcelWrapper.x(Float.fromBits((offset and 0xffffffffL).toInt()))
                parcelWrapper.x(shadow.c)
            }
            // Flag 0 is Base64.DEFAULT, so the encoded string may contain line breaks.
            val encodedText: String = Base64.encodeToString((parcelWrapper.b as Parcel).marshall(), 0)
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the annotation does not grow when
            // text is typed at either edge of the span.
            spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encodedText), start, end, 33)
        }
        result = spannable
    }

    val data = ClipData.newPlainText("plain text", result)
    return Z_2(data)
}

fun g0_2.toVisibility(): kotlin.reflect.jvm.internal.impl.descriptors.n_2 {
    // Uses the entry in o_2.d for this value when there is one, and otherwise falls back to
    // o_2.f(this).
    return kotlin.reflect.jvm.internal.impl.load.java.o_2.d[this] as kotlin.reflect.jvm.internal.impl.descriptors.n_2?
        ?: kotlin.reflect.jvm.internal.impl.descriptors.o_2.f(this)
}

// All four corners get the same radius, re-packed from its x and y parts.
fun cornerRadii(left: Float, top: Float, right: Float, bottom: Float, radius: Long): RoundedRect {
    val radiusX = Float.fromBits((radius shr 32).toInt())
    val radiusY = Float.fromBits((radius and 0xffffffffL).toInt())
    // The repacked value keeps the same layout as the input, with x bits high and y bits low, and
    // is shared by all four corners.
    val packed = (radiusX.toRawBits().toLong() shl 32) or (0xffffffffL and radiusY.toRawBits().toLong())
    return RoundedRect(left, top, right, bottom, packed, packed, packed, packed)
}

// A key holds either a single scope or a set of scopes.
fun a0_2<Any, Any>.addToScopeMap(
    key: Any,
    scope: Any
) {
    // A negative index means the key is absent, and its inverse is the slot to insert at. For
    // example, -6 inverts to 5.
    val index: Int = i(key)
    val absent = index < 0
    val existing: Any? = if (absent) null else c[index]
    var value: Any = scope
    if (existing != null) {
        if (existing is b0<*>) {
            (existing as b0<Any?>).d(scope)
            value = existing
        } else if (existing !== scope) {
            val set = b0<Any?>()
            set.d(existing)
            set.d(scope)
            value = set
        } else {
            value = existing
        }
    }
    if (absent) {
        val insertIndex = index.inv()
        b[insertIndex] = key
        c[insertIndex] = value
        return
    }
    c[index] = value
}

fun applyIconTint(
    textInputLayout: TextInputLayout,
    checkableImageButton: CheckableImageButton,
    colorStateList: ColorStateList?,
    mode: PorterDuff.Mode?
) {
    var drawable: Drawable? = checkableImageButton.drawable
    if (drawable != null) {
        // mutate() keeps the tint from spreading to other drawables that share this one's constant
        // state.
        drawable = drawable.mutate()
        if (colorStateList != null && colorStateList.isStateful) {
            val drawableState: IntArray = textInputLayout.drawableState
            val drawableState2: IntArray = checkableImageButton.drawableState
            // The combined state is the layout's states followed by the button's states. A
            // stateful list is reduced to the one color for that combined state, or its default
            // color when none matches.
            val copied: IntArray = Arrays.copyOf(
                drawableState,
                drawableState.size + drawableState2.size
            )
            System.arraycopy(
                drawableState2,
                0,
                copied,
                drawableState.size,
                drawableState2.size
            )
            drawable.setTintList(
                ColorStateList.valueOf(
                    colorStateList.getColorForState(
                        copied,
                        colorStateList.defaultColor
                    )
                )
            )
        } else {
            drawable.setTintList(colorStateList)
        }
        if (mode != null) {
            drawable.setTintMode(mode)
        }
    }
    // The drawable is set again only when mutate() returned a different instance. A null drawable
    // leaves the button untouched.
    if (checkableImageButton.drawable != drawable) {
        checkableImageButton.setImageDrawable(drawable)
    }
}

fun G_2.bufferedSink(): C_2 = C_2(this)

fun I_2.bufferedSource(): D_2 = D_2(this)

fun AutoCloseable?.closeQuietly(
    cause: Throwable?
) {
    if (this != null) {
        // With a cause, a failure to close is attached to the cause as suppressed and is not
        // thrown.
        if (cause != null) {
            try {
                InlineHelpers.closeResource(this)
                return
            } catch (closeError: Throwable) {
                cause.addSuppressed(closeError)
                return
            }
        }
        // With no cause, close() runs directly, so any exception it throws reaches the caller.
        if (this is AutoCloseable) {
            this.close()
        } else if (this is ExecutorService) {
            val service: ExecutorService = this
            if (service !== ForkJoinPool.commonPool()) {
                var terminated = service.isTerminated
                if (!terminated) {
                    service.shutdown()
                    var interrupted = false
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                service.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        } else {
            if (this !is TypedArray) {
                throw IllegalArgumentException()
            }
            this.recycle()
        }
    }
}

fun newScopeMap(): a0_2<Any, Any> {
    val emptyMetadata = androidx.collection.o0_2.a
    return a0_2()
}

/**
 * Value 4 and any value outside 0 to 6 fall through to CENTER. For example, 4 and 7 both give
 * CENTER.
 */
fun toScaleType(value: Int): ImageView.ScaleType {
    return when (value) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }
}

// Builds the abstract invoke member of a function class from its leading IN type parameters.
fun createInvokeDescriptor(functionClass: FunctionClass, isSuspend: Boolean): InvokeDescriptor {
    val typeParameters = functionClass.declaredTypeParameters as List<kotlin.reflect.jvm.internal.impl.descriptors.Q_2>
    val descriptor = InvokeDescriptor(functionClass, null, CallableMemberDescriptor.Kind.DECLARATION, isSuspend)
    val receiver = functionClass.receiverParameter()
    val empty = emptyList<Any>()
    // takeWhile stops at the first type parameter that is not IN, so only the leading ones become
    // value parameters, indexed from 0.
    val valueParameters = typeParameters
        .takeWhile { it.variance == Variance.IN_VARIANCE }
        .withIndex()
        .map { (index, typeParameter) ->
            val typeName = typeParameter.name.h()
            val parameterName: String
            // T becomes "instance" and E becomes "receiver". Other names are lowercased with
            // Locale.ROOT so that locale-specific case rules do not change them; for example, "P1"
            // becomes "p1".
            if (typeName == "T") {
                parameterName = "instance"
            } else if (typeName == "E") {
                parameterName = "receiver"
            } else {
                parameterName = typeName.lowercase(Locale.ROOT)
            }
            val name = kotlin.reflect.jvm.internal.impl.name.g_2.k(parameterName)
            val type = typeParameter.m()
            val noSource = M_2.j0
            val annotations = Annotations.EMPTY
            ValueParameter(descriptor, null, index, annotations, name, type, false, false, false, null, noSource)
        }
    // The return type comes from the last type parameter. last() throws NoSuchElementException
    // when the class declares no type parameters.
    descriptor.initialize(
        null,
        receiver,
        empty,
        empty,
        valueParameters,
        typeParameters.last().m(),
        Modality.ABSTRACT,
        kotlin.reflect.jvm.internal.impl.descriptors.o_2.e
    )
    descriptor.hasSynthesizedNames = true
    return descriptor
}

fun AssertionError.isGetsocknameError(): Boolean {
    val logger: Logger = x.a
    if (cause != null) {
        val message = message
        // True only when a cause is present and the message contains "getsockname failed", matched
        // with case sensitivity.
        if (if (message != null) message.contains("getsockname failed", false) else false) {
            return true
        }
    }
    return false
}

fun RoundedRect.hasEqualRadii(): Boolean {
    val radius = topLeftRadius
    // Compares raw float bits: the top-left x must equal its y, and all four packed radii must be
    // identical. Because of this, 0.0 and -0.0 count as different.
    return (radius ushr 32) == (0xffffffffL and radius) && radius == topRightRadius &&
            radius == bottomRightRadius && radius == bottomLeftRadius
}

fun String.parseTimeSpan(): Long {
    // The accepted form is [-][days.]h:mm:ss[.fraction], with hours 0–23, minutes and seconds
    // 0–59, and up to 7 fraction digits. Anything else throws IllegalArgumentException.
    val result = Regex("(-)?(\\d+\\.)?([01]?\\d|2[0-3]):([0-5]?\\d):([0-5]?\\d)(\\.\\d{1,7})?")
        .matchEntire(this)
        ?: throw IllegalArgumentException("Invalid timeSpan format")
    val (sign, days, hours, minutes, seconds, fraction) = result.destructured
    // The days group keeps its trailing dot, which dropLast(1) removes. For example, "12." becomes
    // "12", and an absent group becomes "0".
    val dayCount = if (days.isBlank()) "0" else days.dropLast(1)
    val total: Long
    try {
        val companion = kotlin.time.b.b
        // Example: "1.02:03:04.5" sums 1 day, 2 hours, 3 minutes and "04" + ".5" = 4.5 seconds
        // before b.d turns the total into the returned Long.
        total = kotlin.time.b.g(
            kotlin.time.b.g(
                kotlin.time.b.g(
                    kotlin.time.d_2.h(dayCount.toLong(), DurationUnit.DAYS),
                    kotlin.time.d_2.h(hours.toLong(), DurationUnit.HOURS)
                ),
                kotlin.time.d_2.h(minutes.toLong(), DurationUnit.MINUTES)
            ),
            kotlin.time.d_2.f((seconds + fraction).toDouble(), DurationUnit.SECONDS)
        )
    } catch (e: NumberFormatException) {
        // For example, a day count too long for Long makes toLong throw, which is rethrown as
        // IllegalArgumentException.
        throw IllegalArgumentException("Invalid timeSpan format", e)
    }
    val negative = sign == "-"
    val value = kotlin.time.b.d(total)
    // The sign is applied after the conversion, so "-0:00:01" returns the negated value for one
    // second.
    return if (negative) value * -1 else value
}

// Finds the emoji metadata table in the font file and reads its root table.
@Throws(IOException::class)
fun readMetadata(mappedBuffer: MappedByteBuffer): androidx.emoji2.text.flatbuffer.b {
    // duplicate() shares the bytes but has its own position and byte order, so the caller's buffer
    // is not moved.
    val buffer = mappedBuffer.duplicate()
    buffer.order(ByteOrder.BIG_ENDIAN)
    (buffer as Buffer).position(buffer.position() + 4)
    val tableCount = buffer.short.toInt() and 0xffff
    // More than 100 tables is treated as unreadable input.
    if (tableCount > 100) {
        throw IOException("Cannot read metadata.")
    }
    (buffer as Buffer).position(buffer.position() + 6)
    var entryIndex = 0
    var tableIndex = 0
    var metaOffset: Long
    while (true) {
        if (tableIndex >= tableCount) {
            metaOffset = -1L
            break
        }
        // Each table record is 16 bytes: a tag, 4 skipped bytes, an unsigned offset, and 4 more
        // skipped bytes. The loop stops at the record whose tag matches the constant; otherwise
        // metaOffset ends up as -1.
        val tag = buffer.int
        (buffer as Buffer).position(buffer.position() + 4)
        metaOffset = buffer.int.toLong() and 0xffffffffL
        (buffer as Buffer).position(buffer.position() + 4)
        if (1835365473 == tag) {
            break
        }
        tableIndex++
    }
    if (metaOffset != -1L) {
        val skip = (metaOffset - buffer.position()).toInt()
        (buffer as Buffer).position(buffer.position() + skip)
        (buffer as Buffer).position(buffer.position() + 12)
        // Each entry in the found table is 12 bytes: a tag, an offset relative to the table start,
        // and an ignored int. Only the two accepted tags are used.
        val entryCount = buffer.int.toLong() and 0xffffffffL
        while (entryIndex < entryCount) {
            val tag = buffer.int
            val offset = buffer.int.toLong() and 0xffffffffL
            buffer.int
            if (1164798569 != tag && 1701669481 != tag) {
                entryIndex++
                continue
            }
            (buffer as Buffer).position((offset + metaOffset).toInt())
            val metadata = androidx.emoji2.text.flatbuffer.b()
            // The flatbuffer data is little-endian, while the font directory before it is
            // big-endian.
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val rootOffset = buffer.getInt(buffer.position())
            val tablePosition = buffer.position() + rootOffset
            metadata.d = buffer
            metadata.a = tablePosition
            // The vtable lies at the table position minus the signed int stored there, and c takes
            // the first short of that vtable.
            val vtableStart = tablePosition - buffer.getInt(tablePosition)
            metadata.b_4 = vtableStart
            metadata.c = (metadata.d as ByteBuffer).getShort(vtableStart).toInt()
            return metadata
        }
    }
    // Reached when no table matches the tag or when the table has no accepted entry.
    throw IOException("Cannot read metadata.")
}

fun refreshIconDrawableState(
    textInputLayout: TextInputLayout,
    checkableImageButton: CheckableImageButton,
    colorStateList: ColorStateList?
) {
    val drawable = checkableImageButton.drawable
    // Acts only when the button has a drawable and the list is stateful. In that case the color
    // for the layout's and button's combined state is applied to a mutated drawable, and the
    // drawable is always set on the button again.
    if (checkableImageButton.drawable != null && colorStateList != null && colorStateList.isStateful) {
        val drawableState: IntArray = textInputLayout.drawableState
        val drawableState2: IntArray = checkableImageButton.drawableState
        val length = drawableState.size
        val copied: IntArray = Arrays.copyOf(drawableState, drawableState.size + drawableState2.size)
        System.arraycopy(drawableState2, 0, copied, length, drawableState2.size)
        val colorForState = colorStateList.getColorForState(copied, colorStateList.defaultColor)
        val tinted = drawable.mutate()
        tinted.setTintList(ColorStateList.valueOf(colorForState))
        checkableImageButton.setImageDrawable(tinted)
    }
}

fun a0_2<Any, Any>.removeScope(key: Any, scope: Any): Boolean {
    val existing = d(key)
    if (existing == null) {
        return false
    }
    if (existing is b0<*>) {
        val set = existing as b0<Any?>
        // For a set entry, k(key) removes the key only when the scope was removed and set.b()
        // holds. The result tells whether the scope was removed.
        val removed = set.l(scope)
        if (removed && set.b()) {
            k(key)
        }
        return removed
    }
    // A single value is matched with equals here, not by identity as in addToScopeMap.
    if (existing == scope) {
        k(key)
        return true
    }
    return false
}

// Walks every occupied slot of the map and drops the scope, removing entries left empty.
fun a0_2<Any, Any>.removeScopeFromAll(scope: Any) {
    val metadata = a_6
    // Each Long in the metadata holds the control bytes for 8 slots; lastIndex is the index of the
    // last group to visit.
    val lastIndex = metadata.size - 2
    if (lastIndex >= 0) {
        var groupIndex = 0
        while (true) {
            var group = metadata[groupIndex]
            // A group is skipped only when every control byte has its high bit set, so it has no
            // occupied slot. Occupied slots are the ones whose control byte is below 128.
            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                // Every group before the last gives 8 slots; the last gives 7. For example,
                // groupIndex 0 with lastIndex 2 gives (-2).inv() = 1, ushr 31 = 0, so 8 slots.
                // When groupIndex equals lastIndex, (0).inv() = -1, ushr 31 = 1, so 7 slots.
                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                for (slot in 0 until slotCount) {
                    if ((0xffL and group) < 128L) {
                        val index = (groupIndex shl 3) + slot
                        val key = b[index]
                        val value = c[index]
                        val emptied: Boolean
                        if (value is b0<*>) {
                            val set = value as b0<Any?>
                            set.l(scope)
                            emptied = set.b()
                        } else {
                            // A single value is matched by identity; an entry left empty, or
                            // holding exactly this scope, is removed by slot through l(index).
                            emptied = value === scope
                        }
                        if (emptied) {
                            l(index)
                        }
                    }
                    // Shifts the next slot's control byte into the low 8 bits.
                    group = group shr 8
                }
                if (slotCount != 8) {
                    return
                }
            }
            if (groupIndex == lastIndex) {
                return
            }
            groupIndex++
        }
    }
}

fun setupClickable(
    checkableImageButton: CheckableImageButton,
    onLongClickListener: View.OnLongClickListener?
) {
    val hasOnClickListeners = checkableImageButton.hasOnClickListeners()
    var focusable = false
    val accessibilityImportant = 1
    // Only the flags are set here, and the long-click listener is read only to check for null. For
    // example, with only a long-click listener the button becomes focusable and long-clickable but
    // not clickable, and its accessibility importance is 1 (yes).
    val longClickable = onLongClickListener != null
    if (hasOnClickListeners || longClickable) {
        focusable = true
    }
    checkableImageButton.isFocusable = focusable
    checkableImageButton.isClickable = hasOnClickListeners
    checkableImageButton.isPressable = hasOnClickListeners
    checkableImageButton.isLongClickable = longClickable
    // When the button is not focusable, 2 (View.IMPORTANT_FOR_ACCESSIBILITY_NO) hides it from
    // accessibility services.
    checkableImageButton.importantForAccessibility = if (!focusable) 2 else accessibilityImportant
}

