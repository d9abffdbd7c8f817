/*
 * Serves the client config as a CachedResource. fetchFromNetwork passes the API call through
 * unchanged. saveToCache parses the response's client-side array into key/value entries and writes
 * them inside a database transaction. loadFromCache reads the stored entries back on the calling
 * thread, uses the lazily built default entries when the table is empty, and wraps the result with
 * the repository's country.
 */
package data.repository

import androidx.room.util.performBlocking
import app.data.db.AppDatabase
import app.data.sync.CachedResource
import app.data.transactions.TransactionRunner
import app.initializers.Initializers
import app.localization.RawResourceReader
import app.core.time.Clock2 as Clock
import com.google.gson.JsonArray
import config.client.AppClientConfig
import config.client.AppClientConfigDao
import config.client.AppClientConfigDao_Impl
import config.client.AppClientConfigQuery
import app.config.model.AppConfigDto as AppClientConfigResponse
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.client.local.AppClientConfigEntry
import ru.mibetec.model.appconfig.client.remote.AppClientConfigApi

/**
 * Caches the client config entries locally. When the cache is empty, the default
 * entries are returned instead.
 */
class AppClientConfigCachedRepository(
    private val api: AppClientConfigApi,
    val dao: AppClientConfigDao,
    private val database: AppDatabase,
    val resources: RawResourceReader,
    private val country: Country,
    clock: Clock,
) : CachedResource<AppClientConfigResponse, AppClientConfig>(
        clock,
        database,
        "AppClientConfig",
        Period.minutes(15)
    ) {

    /**
     * Built on first access and then reused; Kotlin's default lazy is synchronized, so concurrent
     * first reads share one value.
     */
    private val defaultEntries = lazy(Initializers(this, 18))

    override fun fetchFromNetwork(): Single<AppClientConfigResponse> {
        return api.queryConfig()
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadFromCache(): AppClientConfig {
        // Requires the dao to be an AppClientConfigDao_Impl, and blocks the calling thread.
        val entries = performBlocking((dao as AppClientConfigDao_Impl).__db, true, false, AppClientConfigQuery) as List<AppClientConfigEntry>
        // Only an empty table selects the defaults, and a table with even one entry replaces them
        // entirely rather than merging with them.
        val resolved = if (entries.isEmpty()) {
            defaultEntries.value as List<AppClientConfigEntry>
        } else {
            entries
        }
        return AppClientConfig(country, resolved)
    }

    override fun saveToCache(response: AppClientConfigResponse) {
        // Parsing runs before the transaction, so a null clientSideConfig (the !! throws) or a
        // non-array value fails the save before anything is written.
        val entries = parseEntries(response.clientSideConfig!!.asJsonArray)
        (database as TransactionRunner).runInTransaction(AppClientConfigSaveTask(this, entries))
    }

    companion object {
        /** Reads the key/value objects of the array into config entries */
        @JvmStatic
        fun parseEntries(array: JsonArray): List<AppClientConfigEntry> {
            // Keeps array order and duplicate keys, and an element missing "key" or "value" throws
            // on asString. Example: [{"key":"a","value":"1"}] gives one entry with key a and value
            // 1.
            return array.map { element ->
                val json = element.asJsonObject
                val key = json.get("key").asString
                val value = json.get("value").asString
                AppClientConfigEntry(key, value)
            }
        }
    }
}
