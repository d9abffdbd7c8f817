/*
 * Stores two tariffs in a fresh in-memory StaticDatabase through its tariff dao, then reads them
 * back in one blocking call and checks each part against what went in: availability, header text,
 * the header's icon, and the entries with their icons. Each check goes through the loaded
 * relations (details, headerWithIcon, entries), so it covers how the stored rows are joined again.
 */
package syvevia.cache

import androidx.room.Room
import androidx.room.util.performBlocking
import ru.mibetec.model.tariff_details.local.SyveVia
import app.tariff.SyveViaEntry
import app.tariff.SyveViaHeader
import app.tariff.SyveViaIcon
import com.zenberel.delivery.client.db.StaticDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.local.SyveVia.Availability
import ru.mibetec.model.tariff_details.local.SyveViaIcon.Type

/** Job 29, stored tariffs: each tariff reads back with its header, the header's icon and its entries' typed icons; untyped icons are not kept. */
@RunWith(RobolectricTestRunner::class)
class SyveViaCacheTest {

    @Test
    fun storedTariffsReadBackWithTheirHeaderEntriesAndTypedIcons() {
        // Main-thread queries are allowed because the Robolectric test calls the dao on its own
        // thread, with no background executor.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), StaticDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = database.syveViaDao() as SyveViaDao
        // Read back below, the header's positions map as "New" to primaryBadgeText, "Express" to
        // title, "within 2 hours" to subtitle and "300" to primaryAmountText.
        val header = SyveViaHeader(SyveViaIcon(Type.CLOCK, true), "New", null, "Express", "within 2 hours", "300", null)
        dao.insertSyveVia(listOf(
            SyveVia(OrderFormType.ASAP, header, arrayListOf(
                SyveViaEntry(listOf(SyveViaIcon(Type.MAP, false), SyveViaIcon(null, true), SyveViaIcon(Type.CALENDAR, true)), "Any address"),
                SyveViaEntry(null, "No stops")), Availability.SHOW),
            SyveVia(OrderFormType.SAME_DAY, SyveViaHeader(SyveViaIcon(null, false), null, null, "Same day", "", null, null),
                arrayListOf(), Availability.STUB)))

        // The flags ask Room for a read-only connection outside a transaction; the test thread
        // waits until loadAll returns.
        val stored = performBlocking(dao.database, true, false) { dao.loadAll(it) }
        // The rows come back in insertion order, and the Availability values read back as
        // lowercase names (SHOW as "show").
        assertEquals(listOf(OrderFormType.ASAP to "show", OrderFormType.SAME_DAY to "stub"), stored.map { it.details.formType to it.details.availability })
        val asap = stored[0]
        assertEquals(listOf("New", "Express", "within 2 hours", "300"), asap.headerWithIcon!!.header.let {
            listOf(it.primaryBadgeText, it.title, it.subtitle, it.primaryAmountText) })
        assertEquals("clock" to true, asap.headerWithIcon!!.icon!!.let { it.iconName to it.badgeIndicated })
        // Traced: the first entry's three icons come back as two, map/false and calendar/true,
        // because the null-typed one is dropped; the entry with null icons reads back as an empty
        // list.
        assertEquals(listOf("Any address" to listOf("map" to false, "calendar" to true), "No stops" to emptyList()),
            asap.entries.map { entry -> entry.entry.title to entry.icons.map { it.iconName to it.badgeIndicated } })
        // The header is kept even though its icon has no type, and that icon reads back as null.
        assertEquals(listOf("Same day", null), stored[1].headerWithIcon!!.let { listOf(it.header.title, it.icon) })
        assertEquals(emptyList<Any>(), stored[1].entries)
        database.close()
    }
}
