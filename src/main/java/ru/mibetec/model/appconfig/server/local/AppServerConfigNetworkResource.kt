/*
 * Supplies the server config mapped for a country, refreshed from the remote API every 15 minutes
 * through the base network resource class. A fetched response is stored as raw JSON text, but only
 * after it parses as a server config response. Reads parse the stored text again and map it. They
 * fall back to the bundled raw defaults, built once on first need, when nothing is stored or the
 * parse yields null. Save failures are logged rather than thrown.
 */
package ru.mibetec.model.appconfig.server.local

import android.database.sqlite.SQLiteConstraintException
import com.google.gson.Gson
import com.google.gson.JsonObject
import database.Database
import logging.Logger
import org.joda.time.Period
import resources.ResourceProvider
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.appconfig.R
import ru.mibetec.model.appconfig.server.remote.AppServerConfigApi
import serverconfig.ServerConfigMapper
import serverconfig.ServerConfigResponse
import app.core.time.Clock2 as Clock

class AppServerConfigNetworkResource(
    private val api: AppServerConfigApi,
    private val resources: ResourceProvider,
    private val country: Country,
    private val gson: Gson,
    clock: Clock,
    database: Database
) : RoomNetworkResource<AppServerConfig, JsonObject>(clock, database) {
    private val storage = database.getDao(AppServerConfigDao::class.java)

    // Bundled defaults, used while nothing usable has been stored locally
    private val cachedConfig by lazy {
        val serverConfigJson = resources.readRaw(R.raw.server_config)
        // Gson returns null for empty input, so the assertion makes an empty bundled file throw on
        // first access to the defaults.
        val serverResponse = gson.fromJson(serverConfigJson, ServerConfigResponse::class.java)!!
        ServerConfigMapper.map(serverResponse, country)
    }

    override fun fetchRemote() = api.queryConfig()

    override val resourceKey: String = "single"

    override val updatePeriod: Period = Period.minutes(15)

    override fun saveData(response: JsonObject) = saveResponse(response)

    /**
     * Two cases reach the bundled defaults: no stored text, or stored text that Gson parses to
     * null.
     */
    override fun loadLocal() = storage.getConfigJson()?.let {
        gson.fromJson(it, ServerConfigResponse::class.java)?.let {
            ServerConfigMapper.map(it, country)
        }
    } ?: cachedConfig

    protected fun saveResponse(response: JsonObject) {
        try {
            // Parsing only validates the response before it is stored
            gson.fromJson(response, ServerConfigResponse::class.java)
            storage.saveConfigJson(response.toString())
        } catch (ex: SQLiteConstraintException) {
            Logger.error(ex, "AppServerConfigNetworkResource") { "unable to store response" }
        } catch (ex: Exception) {
            Logger.error(ex, "AppServerConfigNetworkResource") { "unable to parse response" }
        }
    }
}
