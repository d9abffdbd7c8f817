package com.zenberel.delivery.client.rearrange_address_ui

import android.util.Log
import androidx.cardview.widget.CardView
import com.android.volley.toolbox.j_2
import common.StringHelpers
import funnel.DigestFunnel
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import java.security.MessageDigest
import kotlin.math.ceil
import okio.A_2
import okio.ByteString
import okio.internal.d_2
import okio.internal.h
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import query.ValueQuery
import roundrect.RoundRectBackground
import roundrect.ShadowPadding
import app.logging2.SdkLogEntry
import shape.DensityMeasurer
import sink.StringSink
import app.ui.density.Density

/**
 * Behaviour hangs on kind: queryFrom and toString switch on it, and the other overrides ignore it.
 */
class AppUtilsHelper(@JvmField val kind: Int): DigestFunnel, ValueQuery, DensityMeasurer, StringSink, TemporalQuery<Any?> {
	override fun reset() {}
	override fun funnel(bytes: ByteArray, value: Any?, digest: MessageDigest) {}
	/**
	 * Kinds 18, 19 and 20 each build their type from the temporal. Any other kind reads the offset
	 * and yields null when OFFSET_SECONDS is unsupported.
	 */
	override fun queryFrom(temporal: TemporalAccessor): Any? {
		return when (kind) {
			18 -> LocalDate.from(temporal)
			19 -> OffsetTime.from(temporal)
			20 -> org.threeten.bp.chrono.i_2.from(temporal)
			else -> {
				val field = ChronoField.OFFSET_SECONDS
				if (temporal.isSupported(field)) ZoneOffset.ofTotalSeconds(temporal.get(field)) else null
			}
		}
	}
	override fun measure(density: Density, key: Long): Float = 0.0f
	override fun text(): String? = null
	override fun write(key: Long, s: String?) {}
	/**
	 * Only kind 13 has a name of its own; every other kind uses the default.
	 */
	override fun toString(): String = when (kind) {
		13 -> "ZeroCornerSize"
		else -> super.toString()
	}

	fun applyCardPadding(delegate: j_2, radius: Float) {
		val background = delegate.b_4 as RoundRectBackground; val view = delegate.c as CardView
		val compat = view.useCompatPadding
		val prevent = view.preventCornerOverlap
		// The card's values are copied and the background is redrawn only when one differs, so a
		// repeat call with the same values does nothing.
		if (radius != background.elevation || background.useCompatPadding != compat || background.preventCornerOverlap != prevent) {
			background.elevation = radius; background.useCompatPadding = compat; background.preventCornerOverlap = prevent; background.updateBounds(null); background.invalidateSelf()
		}
		// Without compat padding no space is reserved around the card.
		if (!view.useCompatPadding) {
			delegate.s(0, 0, 0, 0)
		} else {
			val background = delegate.b_4 as RoundRectBackground
			val r = background.elevation; val shadow = background.radius
			// Paddings are rounded up, never down, so 3.2 becomes 4. Left and right share one
			// value, as do top and bottom.
			val t = ceil(ShadowPadding.horizontalPadding(r, shadow, view.preventCornerOverlap).toDouble()).toInt()
			val h = ceil(ShadowPadding.verticalPadding(r, shadow, view.preventCornerOverlap).toDouble()).toInt()
			delegate.s(t, h, t, h)
		}
	}

	companion object {
		@JvmField
		var cached: AppUtilsHelper? = null
		@JvmField
		val kindTen = AppUtilsHelper(10)

		@JvmStatic
		fun A_2.relativize(base: A_2): A_2 {
			val dir = base.a_6.utf8()
			// removePrefix leaves the path whole when it doesn't start with base's path, and
			// backslashes become slashes. For example, "lib\a.class" under base "lib" gives
			// "/a.class".
			val raw = a_6.utf8().removePrefix(dir).replace('\\', '/')
			return h.e.k(raw)
		}

		@JvmStatic
		fun isNotClassFile(target: A_2): Boolean {
			val root = h.e; val path = target.a_6
			// The first separator is tried, with the second as a fallback when it is absent.
			var index = path.lastIndexOf(d_2.a_6)
			if (index == -1) index = target.a_6.lastIndexOf(d_2.b)
			// Last path segment, or empty for a bare volume root
			val name = if (index != -1) path.substring(index + 1) else if (target.m() != null && path.size == 2) ByteString.EMPTY else path
			// The suffix test ignores case, so "A.CLASS" also counts as a class file.
			return !name.utf8().endsWith(".class", true)
		}

		@JvmStatic
		fun logEntry(entry: SdkLogEntry) {
			// Every tag gets a "CQ_" prefix.
			val tag = "CQ_${entry.tag}"; val level = entry.category
			// GENERAL entries get no category prefix and others get "[NAME] ". A throwable's stack
			// trace follows on a new line.
			val prefix = if (level === SdkLogCategory.GENERAL) "" else "[${level.name}] "; val stack = entry.throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""
			val finalMessage = StringHelpers.appendStrings(com.google.android.gms.internal.clearcut.a.p(prefix), entry.message, stack)
			when (entry.level) {
				SdkLogLevel.ERROR -> Log.e(tag, finalMessage)
				SdkLogLevel.WARN -> Log.w(tag, finalMessage)
				SdkLogLevel.INFO -> Log.i(tag, finalMessage)
				SdkLogLevel.DEBUG -> Log.d(tag, finalMessage)
				SdkLogLevel.VERBOSE -> Log.v(tag, finalMessage)
				// NONE writes nothing.
				SdkLogLevel.NONE -> Unit
			}
		}
	}
}
