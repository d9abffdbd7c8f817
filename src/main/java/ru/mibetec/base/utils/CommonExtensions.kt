/*
 * Gives short aliases and Java-callable static entry points for helpers such as roundUpToHalfHour,
 * recordNonFatal and dpToPx, each of which simply forwards. Because of JvmName and
 * JvmMultifileClass, these functions compile into the same BaseExtensionsKt class as the other
 * files that carry this name. The objects exist only to give Java callers static methods.
 */
@file:JvmName("BaseExtensionsKt")
@file:JvmMultifileClass

package ru.mibetec.base.utils

import android.content.Context
import android.content.Intent
import android.view.View
import app.network.NetworkResourceLoader
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import java.io.InputStream
import java.math.BigDecimal

// Times are offered on full and half hours, rounded up.
fun LocalDateTime.roundToHalfHourDateTime(): LocalDateTime = roundUpToHalfHour()

/**
 * The extension above and this function both compile to a static method named
 * roundToHalfHourDateTime that takes one LocalDateTime. This JvmName keeps their JVM signatures
 * apart.
 */
@JvmName("roundToHalfHourDateTimeOf")
fun roundToHalfHourDateTime(dateTime: LocalDateTime): LocalDateTime = dateTime.roundUpToHalfHour()

fun roundToHalfHour(time: LocalTime): LocalTime = time.roundUpToHalfHour()

fun LocalDateTime.roundUp(): LocalDateTime = roundUpToHalfHour()

fun LocalDateTime.toDisplayDateTime(): LocalDateTime = roundUpToHalfHour()

fun nearestValidTime(dateTime: LocalDateTime): LocalDateTime = dateTime.roundUpToHalfHour()

// Amounts
fun BigDecimal.isPrettyMuchZero(): Boolean = isZero()

fun BigDecimal.isNegative(): Boolean = this < BigDecimal.ZERO

/**
 * compareTo ignores scale, so 1.0 and 1.00 are equal here, although BigDecimal.equals would say
 * they differ.
 */
fun BigDecimal.isEqualTo(other: BigDecimal): Boolean = compareTo(other) == 0

object MoneyUtils {
    @JvmStatic
    fun isPositive(value: BigDecimal): Boolean = value.isPositive()
}

// Errors that do not stop the app
fun reportThrowable(error: Throwable) = recordNonFatal(error)

fun reportNonFatal(error: Throwable) = recordNonFatal(error)

object CrashReporter {
    @JvmStatic
    fun report(error: Throwable) = recordNonFatal(error)
}

fun InputStream.readStreamToString(): String = convertStreamToString(this)

fun GsonBuilder.registerTypeAdapters() = registerSerializableAsNullConverter()

object JsonUtils {
    @JvmStatic
    fun configureGson(builder: GsonBuilder) = builder.registerTypeAdapters()

    @JvmStatic
    fun parse(json: String): JsonElement = JsonParser.parseString(json)
}

object MapUtils {
    /**
     * Returns a new map in the source's iteration order, so later changes to the source do not
     * show up in it.
     */
    @JvmStatic
    fun <K, V> copyOf(map: Map<K, V>): Map<K, V> = LinkedHashMap(map)
}

fun SupportSQLiteDatabase.dropColumns(tableName: String, newCreateCommand: String, vararg columnsToDelete: String) =
    migrateTableDeletingColumns(tableName, newCreateCommand, *columnsToDelete)

object AndroidUtils {
    // A deep link opens the app with a link to view.
    @JvmStatic
    fun isDeepLinkIntent(intent: Intent): Boolean = intent.action == Intent.ACTION_VIEW && intent.data != null

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    // A null view does nothing, and the call returns null.
    @JvmStatic
    fun show(view: View?) = view?.show()

    // The server counts as unreachable while no network is connected.
    @JvmStatic
    fun hasServerProblems(context: Context): Boolean = !NetworkResourceLoader(context, 0).isNetworkAvailable()
}
