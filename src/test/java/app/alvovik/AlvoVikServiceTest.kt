package app.alvovik

import app.core.time.Clock2
import auth.AuthProvider
import com.talledor.base.jsonstorage.JsonSection
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import java.lang.reflect.Proxy

class AlvoVikServiceTest {
    private val now = DateTime(2026, 3, 31, 12, 0)
    private val clock = object : Clock2 {
        override fun now() = now
        override fun now2() = now
        override fun today() = now.toLocalDate()
    }
    private val config = Proxy.newProxyInstance(
        FirebaseConfigProviderContract::class.java.classLoader, arrayOf(FirebaseConfigProviderContract::class.java)
    ) { _, method, _ -> if (method.name == "getShouldShowAlvoVik") true else throw UnsupportedOperationException() }
        as FirebaseConfigProviderContract

    private fun showsPromotion(senderName: String?, shownDaysAgo: Int?): Boolean {
        val user = User(1, "Ann", null, null, "79001234567", null, null, null, null, null, null, false, false, false,
            true, null, null, senderName, false, null, emptyList(), null, "")
        val auth = Proxy.newProxyInstance(AuthProvider::class.java.classLoader, arrayOf(AuthProvider::class.java)) { _, method, _ ->
            if (method.name == "getUser") user else throw UnsupportedOperationException()
        } as AuthProvider
        val tracker = AlvoVikTracker(JsonSection(emptyMap()), config, clock)
        tracker.alvoVikShownDate = shownDaysAgo?.let { now.minusDays(it) }
        return AlvoVikService(auth, tracker).shouldShowPromotion()
    }

    @Test
    fun promotionWaitsThirtyDaysAndSkipsUsersWithSenderName() {
        assertEquals(true, showsPromotion(null, null))
        assertEquals(true, showsPromotion(null, 30))
        assertEquals(false, showsPromotion(null, 29))
        assertEquals(false, showsPromotion("Shop", null))
    }
}
