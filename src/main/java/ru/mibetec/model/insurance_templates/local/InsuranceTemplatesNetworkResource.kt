/*
 * Keeps insurance templates in a Room table, replacing its contents with each API response. Reads
 * from an empty table seed it from a bundled JSON list. reset clears the table and signals a
 * change, so later reads fall back to the bundled list until a fetch stores fresh data.
 */
package ru.mibetec.model.insurance_templates.local

import com.google.gson.GsonBuilder
import io.reactivex.Single
import dto.InsuranceTemplateDto
import dto.InsuranceTemplatesResponse
import dao.InsuranceTemplatesDao
import db.Database
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.insurance_templates.InsuranceTemplatesResources
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesApi
import app.core.time.Clock2 as Clock
import resource.ResourceProvider

class InsuranceTemplatesNetworkResource(
    private val api: InsuranceTemplatesApi,
    private val database: Database,
    private val resources: ResourceProvider,
    clock: Clock
) : RoomNetworkResource<List<InsuranceTemplate>, List<InsuranceTemplateDto>>(clock, database) {

    private val dao: InsuranceTemplatesDao = database.dao(InsuranceTemplatesDao::class.java)

    /**
     * A constant id, so a single shared set of templates is stored.
     */
    override fun getOwnerId(): String = "single"

    override fun getUpdatePeriod() = Period.minutes(15)

    override fun fetchData(): Single<List<InsuranceTemplateDto>> =
        api.fetchInsuranceTemplates()
            .map { it.templates }

    // Uses the bundled templates when the database is empty
    override fun loadStoredData(): List<InsuranceTemplate>? =
        dao.getAll().takeIf { it.isNotEmpty() } ?: precache.also {
            // The bundled list is written to the table and also returned, so the insert happens
            // only on the first read after the table was emptied.
            dao.insertAll(it)
        }

    fun reset() {
        database.transaction { dao.deleteAll() }
        notifyDataChanged()
    }

    override fun saveData(response: List<InsuranceTemplateDto>) {
        val insurances = response.map { InsuranceTemplate(it) }
        database.transaction {
            // Deleting and inserting in one transaction replaces the whole set; an empty response
            // leaves the table empty, so the next loadStoredData call reseeds it from the bundled
            // list.
            dao.deleteAll()
            dao.insertAll(insurances)
        }
    }

    /**
     * Parsed with Gson on first access and reused afterwards.
     */
    private val precache by lazy {
        GsonBuilder().create().fromJson(
            resources.getString(InsuranceTemplatesResources.PRECACHED_TEMPLATES),
            InsuranceTemplatesResponse::class.java
        )
            .templates
            .map { InsuranceTemplate(it) }
    }
}
