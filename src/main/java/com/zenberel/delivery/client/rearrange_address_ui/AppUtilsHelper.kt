/*
 * Implements several callback interfaces in one class whose integer kind picks the behaviour,
 * though only queryFrom and toString branch on it; the other interface methods do nothing or
 * return zero or null. The companion holds shared instances and static helpers for okio paths,
 * class-file filtering and routing SDK log entries to Android's Log.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.util.Log
import androidx.cardview.widget.CardView
import funnel.DigestFunnel
import io.jaldafen.android.core.logging.SdkLogCategory
import io.jaldafen.android.core.logging.SdkLogLevel
import java.security.MessageDigest
import okio.Path
import okio.Path.Companion.toPath
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoField
import org.threeten.bp.temporal.TemporalAccessor
import org.threeten.bp.temporal.TemporalQuery
import query.ValueQuery
import app.logging2.SdkLogEntry
import shape.DensityMeasurer
import sink.StringSink
import app.ui.density.Density

class AppUtilsHelper(@JvmField val kind: Int): DigestFunnel, ValueQuery, DensityMeasurer, StringSink, TemporalQuery<Any?> {
	override fun reset() {}
	override fun funnel(bytes: ByteArray, value: Any?, digest: MessageDigest) {}
	override fun queryFrom(temporal: TemporalAccessor): Any? {
		// Kinds 18, 19 and 20 extract a date, an offset time and a chronology; any other kind,
		// including kindTen's 10, reads the zone offset.
		return when (kind) {
			18 -> LocalDate.from(temporal)
			19 -> OffsetTime.from(temporal)
			20 -> org.threeten.bp.chrono.Chronology.from(temporal)
			else -> {
				val field = ChronoField.OFFSET_SECONDS
				// Returns null when the temporal has no offset field; 3600 seconds becomes +01:00.
				if (temporal.isSupported(field)) ZoneOffset.ofTotalSeconds(temporal.get(field)) else null
			}
		}
	}
	override fun measure(density: Density, key: Long): Float = 0.0f
	override fun text(): String? = null
	override fun write(key: Long, s: String?) {}
	override fun toString(): String = when (kind) {
		13 -> "ZeroCornerSize"
		else -> super.toString()
	}

	/**
	 * Sets the card's maximum elevation. CardView copies it with its compat-padding and
	 * corner-overlap flags into its background, redraws only when one differs, and reserves shadow
	 * padding (rounded up) only with compat padding.
	 */
	fun applyCardPadding(view: CardView, radius: Float) {
		view.maxCardElevation = radius
	}

	companion object {
		@JvmField
		var cached: AppUtilsHelper? = null
		@JvmField
		val kindTen = AppUtilsHelper(10)

		@JvmStatic
		fun Path.relativize(base: Path): Path {
			val dir = base.toString()
			// Strips base as plain text, not by segments: base /a with path /ab leaves b, giving
			// /b.
			val raw = toString().removePrefix(dir).replace('\\', '/')
			return "/".toPath() / raw
		}

		@JvmStatic
		fun isNotClassFile(target: Path): Boolean {
			// Last path segment (after a slash or else a backslash), or empty for a bare volume root
			val name = target.name
			return !name.endsWith(".class", true)
		}

		@JvmStatic
		fun logEntry(entry: SdkLogEntry) {
			// The tag gets a CQ_ prefix; non-GENERAL categories prefix the message with their name
			// in brackets, and any throwable's stack trace follows on a new line. NONE logs
			// nothing.
			val tag = "CQ_${entry.tag}"; val level = entry.category
			val prefix = if (level === SdkLogCategory.GENERAL) "" else "[${level.name}] "; val stack = entry.throwable?.let { "\n" + Log.getStackTraceString(it) } ?: ""
			val finalMessage = prefix + entry.message + stack
			when (entry.level) {
				SdkLogLevel.ERROR -> Log.e(tag, finalMessage)
				SdkLogLevel.WARN -> Log.w(tag, finalMessage)
				SdkLogLevel.INFO -> Log.i(tag, finalMessage)
				SdkLogLevel.DEBUG -> Log.d(tag, finalMessage)
				SdkLogLevel.VERBOSE -> Log.v(tag, finalMessage)
				SdkLogLevel.NONE -> Unit
			}
		}
	}
}
