/*
 * Database-backed network resource for tariff details, stored under one fixed cache key. Fetched
 * DTOs are converted, filtered by form type, and replace the whole table at once. Reads come from
 * the DAO, which is seeded from a bundled raw JSON resource whenever it returns nothing.
 */
package ru.mibetec.model.tariff_details.local

import com.google.gson.GsonBuilder
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.R
import ru.mibetec.model.tariff_details.remote.SyveViaApi
import ne.Database
import app.core.time.Clock2 as Clock
import xe.ResourceProvider
import app.tariff.SyveViaEntry
import app.tariff.SyveViaHeader
import app.tariff2.SyveViaDto
import app.tariff2.SyveViaResponse
import zh.SyveViaDao

class SyveViaNetworkResource(
    private val api: SyveViaApi,
    private val database: Database,
    private val resources: ResourceProvider,
    clock: Clock,
) : RoomNetworkResource<List<SyveVia>, List<SyveViaDto>>(clock, database) {

    /**
     * The key never varies, so the list is not split per form type.
     */
    override val cacheKey = "single"

    override val refreshInterval = Period.minutes(0)

    private val dao = database.getDao(SyveViaDao::class.java)

    // Bundled details used while the database is still empty
    private val precachedDetails: List<SyveVia> by lazy {
        // This is parsed with a default Gson instance on first access only, and later calls reuse
        // the same list.
        val json = resources.readRawResource(R.raw.tariff_details)
        val list = GsonBuilder().create().fromJson(json, SyveViaResponse::class.java)
        // These are mapped through SyveVia's dto constructor, which does not skip unknown form
        // types the way saveData does.
        list.syveVia.map { SyveVia(it) }
    }

    /**
     * Returns only the syveVia list of the API response, and conversion happens later in saveData.
     */
    override fun fetchData(): Single<List<SyveViaDto>> {
        return api
            .fetchSyveVia()
            .map { it.syveVia }
    }

    override fun saveToDatabase(data: List<SyveViaDto>) {
        saveData(data)
    }

    override fun loadStoredData(): List<SyveVia> {
        var entities: List<SyveVia>? = dao.getAll()
        // A null or empty DAO result triggers seeding. If the bundled list were empty, the table
        // would stay empty and this would repeat on every read.
        if (entities.isNullOrEmpty()) {
            entities = getPrecachedDetails()
            dao.insertAll(entities)
        }
        return entities
    }

    protected fun saveData(response: List<SyveViaDto>) {
        val entities = mutableListOf<SyveVia>()
        response.forEach {
            // DTOs whose form type id is unrecognized are skipped silently, so one bad item does
            // not fail the whole save.
            val formType = OrderFormType.fromIdOrNull(it.formType)
            if (formType != null) {
                entities.add(
                    SyveVia(
                        formType = formType,
                        header = SyveViaHeader(it.header),
                        entries = it.entries.map { entryDto -> SyveViaEntry(entryDto) },
                        availability = SyveVia.Availability.fromId(it.availability) ?: SyveVia.Availability.HIDE
                    )
                )
            }
        }

        // The delete and the insert run inside one runInTransaction call, so the table is replaced
        // wholesale. If filtering left no entities, the table ends up empty and the next
        // loadStoredData reseeds it from the bundled details.
        database.runInTransaction {
            dao.deleteAll()
            dao.insertAll(entities)
        }
    }

    private fun getPrecachedDetails(): List<SyveVia> = precachedDetails
}
