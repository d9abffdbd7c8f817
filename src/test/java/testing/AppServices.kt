package testing

import android.os.Looper
import androidx.room.Room
import app.auth.session.AuthRepository
import app.compose.order.RemoteSyncCache
import app.core.time.SystemClock2
import app.data.db.AppDatabase
import app.localization.RawResourceReader
import app.tracking.RegionRepository
import com.google.gson.GsonBuilder
import data.repository.RegionsCachedRepository
import ru.mibetec.model.region.remote.RegionsApi
import com.zenberel.delivery.client.db.StaticDatabase
import com.zenberel.delivery.client.db.UserDatabase
import profile.StringsHolder
import app.buildinfo.BuildConfig
import app.buildinfo.DeviceId
import app.calls.SubjectHolder
import app.session.SessionProvider
import auth.BaseUrlInterceptor
import authrequest.RegisterPersonRequest
import authrequest.VerifyPhoneNumberRequest2
import backend.BackendStandIn
import com.talledor.base.jsonstorage.JsonSection
import network.ApiServiceFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.client.model.auth.remote.AuthApi

/** The app's API services and English strings as App's component joins them, on a backend stand-in until [stop]. */
class AppServices {
    /**
     * One holder is passed both to the factory and to every AuthRepository made here, so a session
     * set through one is what the other reads.
     */
    class Sessions : SessionProvider {
        var stored: String? = null
        override fun getSession() = stored
        override fun setSession(session: String?) { stored = session }
    }

    /**
     * Started as the object is built and stopped only by stop.
     */
    val backend = BackendStandIn(0).start()
    val context = RuntimeEnvironment.getApplication()
    val sessions = Sessions()
    val factory: ApiServiceFactory
    val strings = Events.strings()
    val authApi: AuthApi

    init {
        // Set before the factory is built; stop clears it again.
        System.setProperty("delivery.api.url", backend.url())
        // An exception from any setter is swallowed, so construction goes on with whatever value
        // stood before.
        runCatching { BuildConfig.setVersionName("1.115.1") }
        runCatching { BuildConfig.setVersionCode(2370) }
        runCatching { BuildConfig.setApiVersion("2.146") }
        factory = ApiServiceFactory(sessions, SubjectHolder(), GlobalApiErrorHandler(), Country.RU,
            DeviceId(context, JsonSection(emptyMap())), BaseUrlInterceptor(3))
        authApi = factory.createService(AuthApi::class.java)
        // What App sets up at its start.
        Events()
    }

    /** Registers a person by the SMS code the stand-in sent, which signs them in. */
    fun signUp(phone: String) {
        authApi.requestVerificationCode(VerifyPhoneNumberRequest2(phone, "signup")).blockingGet()
        authApi.registerPerson(RegisterPersonRequest(phone, backend.accounts.lastCode(phone), "secret1", "Anna")).blockingGet()
    }

    /** The app's account repository on this backend, as App's component makes it. */
    fun authRepository(): AuthRepository {
        // Every call makes new in-memory databases, so two repositories from here share no stored
        // data.
        val database = Room.inMemoryDatabaseBuilder(context, StaticDatabase::class.java).allowMainThreadQueries().build()
        val users = Room.inMemoryDatabaseBuilder(context, UserDatabase::class.java).allowMainThreadQueries().build()
        return AuthRepository(authApi, RemoteSyncCache(authApi, users.userDao(), AppDatabase(database), SystemClock2),
            StringsHolder(strings), sessions, GlobalApiErrorHandler())
    }

    /** The app's regions on this backend, with nothing stored yet. */
    fun regions(): RegionRepository {
        // The regions API gets a Gson that writes null fields explicitly rather than dropping
        // them.
        val api = ApiServiceFactory.createService(factory, RegionsApi::class.java, gsonBuilder = GsonBuilder().serializeNulls()) as RegionsApi
        val database = Room.inMemoryDatabaseBuilder(context, StaticDatabase::class.java).allowMainThreadQueries().build()
        // The empty JsonSection and the new database are why the repository starts with nothing
        // stored.
        return RegionRepository(api, RegionsCachedRepository(api, database.regionDao(), AppDatabase(database),
            RawResourceReader(context.resources), SystemClock2), JsonSection(mutableMapOf()))
    }

    /** Runs the main looper until [done] holds, for at most 5 s. */
    fun idleUntil(done: () -> Boolean) {
        // At most 250 rounds, each idling the looper and then sleeping 20 ms, so about 5 s of
        // sleep plus the idle time. If done never holds, it returns without failing, and the
        // caller's own checks must catch that.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    fun stop() {
        backend.stop()
        System.clearProperty("delivery.api.url")
    }
}
