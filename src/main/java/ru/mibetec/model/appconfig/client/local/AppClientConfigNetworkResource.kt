/*
 * Supplies the client-side config for a country as key/value entries, refreshed from the remote
 * API on a 15-minute period through the base network resource class. Each fetched response is
 * parsed into entries, and those entries replace the whole stored table. Reads return the stored
 * entries, or the bundled raw JSON defaults when the table is empty. The defaults are parsed only
 * once, on first need.
 */
package ru.mibetec.model.appconfig.client.local

import clientconfig.ClientConfigResponse
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import database.Database
import io.reactivex.Single
import org.joda.time.Period
import resources.ResourceProvider
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.R
import ru.mibetec.model.appconfig.client.remote.AppClientConfigApi
import app.core.time.Clock2 as Clock

class AppClientConfigNetworkResource(
    private val api: AppClientConfigApi,
    private val database: Database,
    private val resources: ResourceProvider,
    private val country: Country,
    clock: Clock
) : RoomNetworkResource<AppClientConfig, ClientConfigResponse>(clock, database) {
    private val storage = database.getDao(AppClientConfigDao::class.java)

    // Bundled defaults, used while nothing has been stored locally
    private val cachedEntries by lazy {
        val json = resources.readRaw(R.raw.client_config)
        val configJson = GsonBuilder().create()
            .fromJson(json, JsonObject::class.java)
        val entriesJson = configJson.getAsJsonArray("client_side_config")

        parseEntries(entriesJson)
    }

    /**
     * Each array element must be an object with "key" and "value" fields. If a field is missing,
     * get returns null and the asString call throws, so one bad element fails the whole parse.
     */
    private fun parseEntries(json: JsonArray): List<ConfigEntry> = json.map {
        val configItem = it.asJsonObject
        val key = configItem.get("key").asString
        val value = configItem.get("value").asString
        ConfigEntry(key, value)
    }

    override fun fetchRemote(): Single<ClientConfigResponse> = api.queryConfig()

    override val resourceKey: String = "single"

    override val updatePeriod: Period = Period.minutes(15)

    override fun saveData(response: ClientConfigResponse) = saveResponse(response)

    override fun loadLocal(): AppClientConfig {
        var entries = storage.getAll()

        // An empty table falls back to the bundled defaults. This means a response carrying an
        // empty array also makes reads return the defaults.
        if (entries.isEmpty()) {
            entries = cachedEntries
        }

        return AppClientConfig(
            country = country,
            entries = entries
        )
    }

    protected fun saveResponse(response: ClientConfigResponse) {
        // The non-null assertion throws when the response carries no config, before anything
        // stored is touched.
        val json = response.config!!
        val entriesJson = json.asJsonArray
        val entries = parseEntries(entriesJson)

        // Deleting all rows and inserting the new ones inside one transaction replaces the stored
        // set wholesale rather than merging old and new keys.
        database.runInTransaction {
            storage.deleteAll()
            storage.insertAll(entries)
        }

    }
}
