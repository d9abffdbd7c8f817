package testing

import app.buildinfo.BuildConfig
import app.buildinfo.DeviceId
import app.calls.SubjectHolder
import app.providers2.AuthRepositoryImpl
import app.session.SessionProvider
import auth.BaseUrlInterceptor
import authrequest.RegisterPersonRequest
import backend.BackendStandIn
import com.talledor.base.jsonstorage.JsonSection
import network.ApiServiceFactory
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.client.model.shared.SmsRequestContext

/** The backend stand-in on this machine and the app's API factory pointed at it, signed in as a person registered by the SMS code it sent; [stop] ends both. */
class SignedIn(phone: String) {
    val backend: BackendStandIn = BackendStandIn(0).start()
    private var session: String? = null
    val factory: ApiServiceFactory

    init {
        System.setProperty("delivery.api.url", backend.url())
        runCatching { BuildConfig.setVersionName("1.115.1") }
        runCatching { BuildConfig.setVersionCode(2370) }
        runCatching { BuildConfig.setApiVersion("2.146") }
        factory = ApiServiceFactory(object : SessionProvider {
            override fun getSession() = session
            override fun setSession(session: String?) { this@SignedIn.session = session }
        }, SubjectHolder(), GlobalApiErrorHandler(), Country.RU, DeviceId(RuntimeEnvironment.getApplication(), JsonSection(emptyMap())),
            BaseUrlInterceptor(3))
        val auth = AuthRepositoryImpl(factory)
        auth.sendVerificationCode(phone, SmsRequestContext.SIGNUP).blockingAwait()
        auth.authApi.registerPerson(RegisterPersonRequest(phone, backend.accounts.lastCode(phone), "secret1", "Anna")).blockingGet()
    }

    fun stop() {
        backend.stop()
        System.clearProperty("delivery.api.url")
    }
}
