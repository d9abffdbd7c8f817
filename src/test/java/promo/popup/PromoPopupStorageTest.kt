/*
 * Builds PromoPopupStorage on empty JSON storage with do-nothing proxies for its other
 * collaborators. It records one display and reads back the count and date for that type and for
 * one that was never shown.
 */
package promo.popup

import appconfig.AppConfigProvider
import auth.AuthProvider
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.model.promo.PromoPopupType
import java.lang.reflect.Proxy
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PromoPopupStorageTest {
    /**
     * A dynamic proxy whose methods all return null; it is only fit for collaborators the tested
     * path never calls, because a method with a primitive return type would throw if invoked.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /** The promo gate of the main screen counts its gap from the date recordDisplay stores. */
    @Test
    fun aRecordedDisplayIsCountedAndDatedPerType() {
        val storage = PromoPopupStorage(JsonSection(emptyMap()), unused<AuthProvider>(), unused<AppConfigProvider>())
        // One second back leaves a margin, so the strict isAfter check holds even when the date is
        // stamped within the same clock tick.
        val before = DateTime.now().minusSeconds(1)

        storage.recordDisplay(PromoPopup(PromoPopupType.REFERRAL_PROGRAM, false, "https://example.org"))

        assertEquals(1, storage.getShownCount(PromoPopupType.REFERRAL_PROGRAM))
        assertTrue(storage.getLastShownDate(PromoPopupType.REFERRAL_PROGRAM)!!.isAfter(before))
        // A type with nothing recorded reads a count of 0 and a null date, so counts and dates are
        // kept per type.
        assertEquals(0, storage.getShownCount(PromoPopupType.SUBSCRIPTION_PLAN))
        assertNull(storage.getLastShownDate(PromoPopupType.SUBSCRIPTION_PLAN))
    }
}
