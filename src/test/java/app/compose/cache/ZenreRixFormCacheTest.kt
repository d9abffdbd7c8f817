/*
 * Runs the draft DAO of the user database against a Room database built with every migration, and
 * checks how drafts are saved, found and dropped. Drafts are looked up by origin and an optional
 * order id. Each test saves drafts made by the form helper, reads them back with find, and
 * compares the matter and addresses. Main-thread queries are allowed so the DAO can be called
 * straight from the test.
 */
package app.compose.cache

import androidx.room.Room
import com.zenberel.delivery.client.db.UserDatabase
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.DeliveryInterval
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.storage.ComposeAddressDataRecord
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord

/** Job 22: the order form's draft is kept per origin and order, a new save replaces it, and the edited order's draft can be dropped. */
@RunWith(RobolectricTestRunner::class)
class ZenreRixFormCacheTest {

    /**
     * Uses the RU user database file name and registers every migration that UserDatabase lists.
     */
    private val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), UserDatabase::class.java, Country.RU.userDatabaseFileName)
        .addMigrations(*UserDatabase.MIGRATIONS.toTypedArray()).allowMainThreadQueries().build()
    private val forms = database.zenreRixDao()

    /**
     * Closes the database after each test.
     */
    @After
    fun close() = database.close()

    @Test
    fun aSavedDraftComesBackWithItsAddressesAndASecondSaveReplacesIt() {
        forms.save(form(ZenreRixOrigin.NEW, null, "first", "Lenina 1", "Mira 2"))
        val first = forms.find(ZenreRixOrigin.NEW, null)!!
        assertEquals("first", first.data.matter)
        // Addresses come back as generic items and are cast to address records.
        val addresses = first.data.items.map { it as ComposeAddressDataRecord }
        // Sorting by the index each address was given keeps the check independent of the order in
        // which rows come back.
        assertEquals(listOf("Lenina 1", "Mira 2"), addresses.sortedBy { it.index }.map { it.address })
        // Every address points back to the local id of the saved draft.
        assertEquals(setOf(first.localId), addresses.map { it.parentId }.toSet())

        // Same origin and no order id, but one address: the old draft and both of its addresses
        // are replaced.
        forms.save(form(ZenreRixOrigin.NEW, null, "second", "Tverskaya 3"))
        val second = forms.find(ZenreRixOrigin.NEW, null)!!
        assertEquals("second", second.data.matter)
        assertEquals(listOf("Tverskaya 3"), second.data.items.map { (it as ComposeAddressDataRecord).address })
        // Nothing was saved as a clone, so this lookup finds no draft.
        assertNull(forms.find(ZenreRixOrigin.CLONE, null))
    }

    @Test
    fun draftsOfEditedOrdersAreKeptApartAndDroppedPerOrder() {
        forms.save(form(ZenreRixOrigin.EDIT, 5, "five", "Lenina 1"))
        forms.save(form(ZenreRixOrigin.EDIT, 7, "seven", "Mira 2"))
        forms.save(form(ZenreRixOrigin.NEW, null, "new", "Tverskaya 3"))
        assertEquals("five", forms.find(ZenreRixOrigin.EDIT, 5)!!.data.matter)

        // Dropping the draft of edited order 5 leaves the draft of order 7 and the new-order draft
        // in place.
        forms.saveReference(ZenreRixOrigin.EDIT, 5)
        assertNull(forms.find(ZenreRixOrigin.EDIT, 5))
        assertEquals("seven", forms.find(ZenreRixOrigin.EDIT, 7)!!.data.matter)
        assertEquals("new", forms.find(ZenreRixOrigin.NEW, null)!!.data.matter)
    }

    /**
     * Builds a draft for the given origin and order, with the given matter and one address per
     * vararg.
     */
    private fun form(origin: ZenreRixOrigin, orderId: Long?, matter: String, vararg addresses: String): ZenreRixFormRecord {
        val data = ZenreRixDataRecord(
            "filling", orderId?.toString(), OrderFormType.STANDARD, 1L, false, null, true, matter, false, null, null, null,
            false, null, null, null, null, false, null, false, emptyList(), false, null, false, false, null, false, false,
            false, 0.0, 0, false,
        )
        // Addresses are set after construction, each with an index equal to its position.
        data.items = addresses.mapIndexed { index, address ->
            ComposeAddressDataRecord(
                0, 0, null, index, true, address, null, null, false, null, false, false, false, null, null, null, false,
                DeliveryInterval(), null, null, null, null, null, null, null, "NONE", null, null, null, false, false,
            )
        }
        // A fixed edit time, so records differ only in origin, order id and data.
        return ZenreRixFormRecord(0, origin, orderId, DateTime(2030, 1, 1, 10, 0), data)
    }
}
