/*
 * Describes one analytics event and turns it into parameters: toParams reads the runtime class's
 * fields marked AnalyticsParam or AnalyticsListParam, normalizes enums and dates to strings, and
 * adds country; toBundle copies those parameters into an Android Bundle. Both results are built
 * lazily on first request and then cached, so fields and country must be set before the first
 * getParameters or getBundle call. getBundle goes through getParameters, so a subclass that
 * overrides getParameters also changes the bundle.
 */
package app.analytics2

import android.os.Bundle
import app.core.dates.DateTimeFormats
import org.joda.time.DateTime
import org.joda.time.LocalDate
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.model.analytics.base.AnalyticsSystemType
import ru.mibetec.model.analytics.base.Event
import java.util.Locale

/**
 * By default an event goes to Firebase only, has no alternative names and is repeatable.
 */
abstract class AnalyticsEvent(
    val name: String,
    val alternativeNames: Map<AnalyticsSystemType, String> = emptyMap(),
    val systems: List<AnalyticsSystemType> = listOf(AnalyticsSystemType.FIREBASE),
    val behavior: Event.Behavior = Event.Behavior.REPEATABLE
) {

    /**
     * The Java events' form: bit 2, 4 or 8 of [defaults] gives alternativeNames, systems or
     * behavior its default.
     */
    constructor(
        name: String,
        alternativeNames: Map<AnalyticsSystemType, String>?,
        systems: List<AnalyticsSystemType>?,
        behavior: Event.Behavior?,
        defaults: Int
    ) : this(
        name,
        if (defaults and 2 != 0) emptyMap() else alternativeNames!!,
        if (defaults and 4 != 0) listOf(AnalyticsSystemType.FIREBASE) else systems!!,
        if (defaults and 8 != 0) Event.Behavior.REPEATABLE else behavior!!
    )

    init {
        // An over-long name is reported as a non-fatal error, but the event is still created with
        // that name.
        if (name.length > 40) recordNonFatal(Exception("Event name is too long ($name)"))
    }

    var country: String? = null

    private val cachedParameters: Map<String, Any> by lazy { toParams(this) }

    private val cachedBundle: Bundle by lazy { toBundle(this) }

    open fun getParameters(): Map<String, Any> = cachedParameters

    open fun getBundle(): Bundle = cachedBundle

    companion object {

        @JvmStatic
        fun toBundle(event: AnalyticsEvent): Bundle {
            val bundle = Bundle()
            event.getParameters().forEach {
                // Only the six listed value types are accepted; anything else, such as a List held
                // in an AnalyticsParam field, throws IllegalStateException.
                when (val value = it.value) {
                    is String -> bundle.putString(it.key, value)
                    is Int -> bundle.putInt(it.key, value)
                    is Long -> bundle.putLong(it.key, value)
                    is Float -> bundle.putFloat(it.key, value)
                    is Double -> bundle.putDouble(it.key, value)
                    is Boolean -> bundle.putBoolean(it.key, value)
                    else -> throw IllegalStateException("Unknown value type: ${value::class}")
                }
            }
            event.country?.let { bundle.putString("country", it) }
            return bundle
        }

        @JvmStatic
        @Suppress("NestedBlockDepth")
        fun toParams(event: AnalyticsEvent): HashMap<String, Any> {
            val parameters = hashMapOf<String, Any>()
            // declaredFields holds only the runtime class's own fields, so annotated fields
            // declared in a superclass are not collected.
            for (field in event::class.java.declaredFields) {
                val param = field.annotations.filterIsInstance<AnalyticsParam>().firstOrNull()
                if (param != null) {
                    val key = param.value
                    field.isAccessible = true
                    val value = normalizeValue(field.get(event))
                    if (value != null) parameters[key] = value
                }
                val collectionParam =
                    field.annotations.filterIsInstance<AnalyticsListParam>().firstOrNull()
                if (collectionParam != null) {
                    val prefix = collectionParam.value
                    val startIndex = collectionParam.startIndex
                    field.isAccessible = true
                    val value = field.get(event) as List<*>
                    value.forEachIndexed { index, item ->
                        val key = "$prefix${index + startIndex}"
                        val nItem = normalizeValue(item)
                        if (nItem != null) parameters[key] = nItem
                    }
                }
            }
            event.country?.let { parameters["country"] = it }
            return parameters
        }

        @JvmStatic
        @Suppress("ReturnCount")
        fun normalizeValue(value: Any?): Any? {
            // Enum constants become their lowercased names, so CASH becomes cash.
            if (value is Enum<*>) return value.name.lowercase()
            if (value is LocalDate) return value.toString("yyyy-MM-dd", Locale.US)
            if (value is DateTime) return DateTimeFormats.format(value)
            return value
        }
    }
}
