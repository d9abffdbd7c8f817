// AppUtils' functions that no caller in this app calls: library internals (kotlin-reflect, protobuf UTF-8, Compose text undo) and
// other-version helpers R8 merged into it; moved here unchanged from AppUtils.kt; out of the build (README)
package app.util

import addresses.RecentAddressSource
import com.talledor.base.ui.compose.components.IconTint
import icons.AppIcons
import items.ItemGroup
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.model.compose_order_info.local.RecentAddress
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.O_2
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.types.P_2
import kotlin.reflect.jvm.internal.impl.types.z_2

/**
 * Counts the entries in the group's items list; an empty list gives 0.
 */
fun sizeOf(entry: ItemGroup): Int {
    return entry.items.size
}

/**
 * Returns false when the descriptor's name is not in e_2.d. Returns true when d_2.c of the
 * descriptor is in e_2.c and L() is empty. Otherwise it goes on only if i9.i_2.z accepts the
 * descriptor, and then recurses over each descriptor from j(). The first one that returns true
 * ends the search.
 */
fun isOverridingBuiltin(callableMemberDescriptor: c_2): Boolean {
    if (!kotlin.reflect.jvm.internal.impl.load.java.e_2.d.contains(callableMemberDescriptor.name)) return false
    if (kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.d_2.c(callableMemberDescriptor) in
        kotlin.reflect.jvm.internal.impl.load.java.e_2.c && callableMemberDescriptor.L().isEmpty()
    ) {
        return true
    }
    if (!i9.i_2.z(callableMemberDescriptor)) return false
    return callableMemberDescriptor.j().any { isOverridingBuiltin(it) }
}

fun RecentAddressSource.toRecentAddress(): RecentAddress {
    // Location is kept only when both coordinates are non-null and neither is exactly 0.0. For
    // example, latitude 55.7 with longitude 0.0 gives a null location.
    val location = if (latitude != null && latitude != 0.0 && longitude != null && longitude != 0.0) {
        GeoLocation(latitude!!, longitude!!)
    } else {
        null
    }
    // The leading 0L is passed in place of a stored row id. address!! throws NullPointerException
    // when the source has no address, and a null isFavorite becomes false.
    return RecentAddress(
        0L,
        id,
        address!!,
        title,
        subtitle,
        location,
        contactName,
        contactPhone,
        entrance,
        floor,
        apartment,
        isFavorite ?: false,
        note
    )
}

/**
 * The packed long holds the x radius as float bits in its high 32 bits and the y radius in its low
 * 32 bits. Equal halves print the circular form with one value; otherwise both values are printed.
 */
fun cornerRadiusToString(packedValue: Long): String {
    val xBits = (packedValue shr 32).toInt()
    val x = Float.fromBits(xBits)
    val yBits = (packedValue and 0xffffffffL).toInt()
    if (x == Float.fromBits(yBits)) {
        return "CornerRadius.circular(" + Eb.b.y(Float.fromBits(xBits)) + ")"
    }
    return "CornerRadius.elliptical(" + Eb.b.y(Float.fromBits(xBits)) + ", " + Eb.b.y(Float.fromBits(yBits)) + ")"
}

// The icon is always laid out with the plain Modifier
@Composable
fun AppIcons.TintedIcon(modifier: Modifier, tint: IconTint) {
    // Draws a fixed drawable resource with no content description, tinted with tint.iconColor.
    Icon(
        painter = painterResource(2131231076),
        contentDescription = null,
        modifier = Modifier,
        tint = tint.iconColor
    )
}

@Throws(InvalidProtocolBufferException::class)
fun decodeFourBytes(first: Byte, second: Byte, third: Byte, fourth: Byte, chars: CharArray, index: Int) {
    // The shift test bounds the first two bytes together. With first 0xF0 (-16), first shl 28 is
    // 0, so second 0x80 gives -16 shr 30 = -1 and is rejected as overlong. With first 0xF4 (-12),
    // first shl 28 is 2^30, so second 0x90 gives 2^30 shr 30 = 1 and is rejected as above
    // U+10FFFF.
    if (isNotContinuationByte(second) ||
        (second + 112 + (first.toInt() shl 28)) shr 30 != 0 ||
        isNotContinuationByte(third) ||
        isNotContinuationByte(fourth)
    ) {
        throw InvalidProtocolBufferException.invalidUtf8()
    }
    val codePoint = ((first.toInt() and 7) shl 18) or
        ((second.toInt() and 0x3f) shl 12) or
        ((third.toInt() and 0x3f) shl 6) or
        (fourth.toInt() and 0x3f)
    // Split into a surrogate pair
    chars[index] = ((codePoint ushr 10) + 55232).toChar()
    // Worked example: U+1F600 gives (0x1F600 ushr 10) + 0xD7C0 = 0xD83D as the high unit and
    // (0x1F600 and 0x3FF) + 0xDC00 = 0xDE00 as the low unit. The caller's array needs room for two
    // chars at index.
    chars[index + 1] = ((codePoint and 0x3ff) + 56320).toChar()
}

@Throws(InvalidProtocolBufferException::class)
fun decodeTwoBytes(first: Byte, second: Byte, chars: CharArray, index: Int) {
    // As a signed byte, -62 is 0xC2. Lead bytes 0xC0 and 0xC1 would only encode overlong forms of
    // ASCII, so they are rejected.
    if (first < -62 || isNotContinuationByte(second)) {
        throw InvalidProtocolBufferException.invalidUtf8()
    }
    chars[index] = (((first.toInt() and 0x1f) shl 6) or (second.toInt() and 0x3f)).toChar()
}

@Throws(InvalidProtocolBufferException::class)
fun decodeThreeBytes(first: Byte, second: Byte, third: Byte, chars: CharArray, index: Int) {
    // Lead 0xE0 (-32) needs a second byte of at least 0xA0 (-96) to avoid overlong forms. Lead
    // 0xED (-19) needs a second byte below 0xA0 so that it does not decode to a UTF-16 surrogate.
    if (isNotContinuationByte(second) ||
        first.toInt() == -32 && second < -96 ||
        first.toInt() == -19 && second >= -96 ||
        isNotContinuationByte(third)
    ) {
        throw InvalidProtocolBufferException.invalidUtf8()
    }
    chars[index] = (((first.toInt() and 0xf) shl 12) or
        ((second.toInt() and 0x3f) shl 6) or
        (third.toInt() and 0x3f)).toChar()
}

/**
 * Each type is mapped through K() and the list is handed to r_2.x. An empty result gives K9.m_2.b
 * and a single scope is returned as is. Two or more are combined with K9.a under the message, and
 * only in that case are they wrapped in K9.j_2.
 */
fun createIntersectionScope(message: String, types: Collection<z_2>): K9.n_2 {
    val scopes = org.osmdroid.tileprovider.modules.r_2.x(types.map { it.K() })
    val scope: K9.n_2 = when (scopes.size) {
        0 -> K9.m_2.b
        1 -> scopes[0] as K9.n_2
        else -> K9.a(message, scopes.toTypedArray())
    }
    if (scopes.size <= 1) {
        return scope
    }
    return K9.j_2(scope)
}

fun typeConstructorDebugInfo(typeConstructor: P_2): String {
    val builder = StringBuilder()
    appendDebugLine(builder, "type: $typeConstructor")
    appendDebugLine(builder, "hashCode: ${typeConstructor.hashCode()}")
    appendDebugLine(builder, "javaClass: ${typeConstructor.javaClass.canonicalName}")
    var declaration: kotlin.reflect.jvm.internal.impl.descriptors.j_2? = typeConstructor.a()
    // Walks the declaration chain through i_3(), adding an fqName line and a javaClass line per
    // level, until i_3() returns null.
    while (declaration != null) {
        appendDebugLine(
            builder,
            "fqName: ${kotlin.reflect.jvm.internal.impl.renderer.f_2.a_6.w(declaration)}"
        )
        appendDebugLine(builder, "javaClass: ${declaration.javaClass.canonicalName}")
        declaration = declaration.i_3()
    }
    return builder.toString()
}

fun appendDebugLine(builder: StringBuilder, line: String) {
    builder.append(line)
    builder.append('\n')
}

fun recordUndoChanges(
    undoManager: U4.g_2,
    before: androidx.compose.foundation.text.input.f_2,
    after: androidx.compose.foundation.text.input.f_2,
    changes: U4.g_2,
    allowMerge: Boolean
) {
    // With more than one change, a single record of the whole text before and after is pushed,
    // with merging disabled. With exactly one change, ranges are recorded and allowMerge is passed
    // through. With none, nothing is recorded.
    val changeList = changes.b_4 as androidx.compose.runtime.collection.e_2<*>
    val changeCount = changeList.c
    if (changeCount > 1) {
        undoManager.v(l0.a(0, before.b.toString(), after.b.toString(), before.c, after.c, 0L, false, 32))
        return
    }
    if (changeCount == 1) {
        val preChange = changeList.a[0] as androidx.compose.foundation.text.input.internal.h
        val preRange = androidx.compose.ui.text.r_2.b(preChange.c, preChange.d)
        val postChange = (changes.b_4 as androidx.compose.runtime.collection.e_2<*>).a[0]
            as androidx.compose.foundation.text.input.internal.h
        val postRange = androidx.compose.ui.text.r_2.b(postChange.a_6, postChange.b)
        // The single-change record is pushed unless O_2.c holds for both ranges.
        if (!O_2.c(preRange) || !O_2.c(postRange)) {
            undoManager.v(
                l0.a(
                    O_2.f(preRange),
                    androidx.compose.ui.text.r_2.m(preRange, before),
                    androidx.compose.ui.text.r_2.m(postRange, after),
                    before.c,
                    after.c,
                    0L,
                    allowMerge,
                    32
                )
            )
        }
    }
}
