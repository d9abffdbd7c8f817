// Stand-in for the vendor maps SDK's entry points (renamed here to ru.alneria.sdk; no registry serves it).
// A plain stand-in: it keeps the options the app starts it with and draws no map; see map/Map.kt.
package ru.alneria.sdk

import ru.alneria.sdk.platform.HttpOptions
import ru.alneria.sdk.platform.LogOptions

/** The SDK's state for one application, made by [DGis.initialize]. */
class Context(
    val appContext: android.content.Context,
    val httpOptions: HttpOptions,
    val logOptions: LogOptions,
    val dataCollectConsent: PersonalDataCollectionConsent,
)

object DGis {
    fun initialize(
        appContext: android.content.Context,
        httpOptions: HttpOptions,
        logOptions: LogOptions,
        dataCollectConsent: PersonalDataCollectionConsent,
    ): Context = Context(appContext, httpOptions, logOptions, dataCollectConsent)
}

enum class PersonalDataCollectionConsent { GRANTED, DENIED }

class Duration private constructor(val milliseconds: Long) {
    companion object {
        @JvmField
        val ZERO = Duration(0)

        fun ofMilliseconds(milliseconds: Long) = Duration(milliseconds)
    }
}

/** Releases what the SDK holds for an object; the stand-in holds nothing. */
class Cleaner {
    companion object {
        @JvmStatic
        fun a(cleaner: Cleaner) {
        }
    }
}
