package profile

import com.talledor.base.jsonstorage.JsonSection
import org.junit.Assert.assertEquals
import org.junit.Test

/** The storage's string properties: a saved value reads back, nothing saved reads null, and null removes it. */
class SavedUserInfoTest {

    @Test
    fun aSavedPhoneReadsBackAndNullRemovesIt() {
        val storage = JsonSection(emptyMap())
        val info = SavedUserInfo(storage)
        assertEquals(null, info.savedPhone)
        info.savedPhone = "79001234567"
        assertEquals("79001234567", info.savedPhone)
        info.savedPhone = null
        assertEquals(null, info.savedPhone)
        assertEquals(false, storage.isStored("savedPhone"))
    }
}
