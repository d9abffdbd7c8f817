package com.zenberel.delivery.client.ui.registration.presentation

import ad.DispatchingCallback
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.buildinfo.DeviceId
import app.calls.SubjectHolder
import app.localization.TranslationStrings
import app.session.SessionProvider
import app.translations.TranslationsProvider
import auth.BaseUrlInterceptor
import captcha.CaptchaStatus
import com.talledor.base.jsonstorage.JsonSection
import com.zenberel.delivery.client.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import network.ApiServiceFactory
import network.BaseResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET
import testing.LocalApi
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler

/** Job 12: a request the server answers with required_captcha waits for the captcha dialog's outcome. */
@RunWith(RobolectricTestRunner::class)
class CaptchaDialogFragmentTest {
    interface PingApi {
        @GET("ping")
        fun ping(): Single<BaseResponse>
    }

    /** Injects the dialog as the app's component does: its strings and the captcha subject the network layer shares. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        val captcha = SubjectHolder()
        override fun androidInjector() = AndroidInjector<Any> {
            (it as CaptchaDialogFragment).captchaManager = captcha
            it.strings = TranslationStrings(object : TranslationsProvider {
                override fun getTranslations() = emptyList<ru.mibetec.base.translations.local.Translation>()
                override fun update(): Single<*> = Single.never<Any>()
            }, this, Locale.ENGLISH)
        }
    }

    private val answers = ArrayDeque(listOf("""{"is_successful":false,"errors":["required_captcha"]}""", """{"is_successful":true}"""))
    private val server = LocalApi { answers.removeFirst() }

    @After
    fun stop() = server.stop()

    /** Sends a request that needs a captcha, shows the dialog for it as the app does, lets [act] answer it, and returns the request's outcome. */
    private fun request(act: (CaptchaDialogFragment, WebView) -> Unit): Result<BaseResponse> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val sessions = object : SessionProvider {
            override fun getSession(): String? = null
            override fun setSession(session: String?) {}
        }
        val factory = ApiServiceFactory(sessions, activity.captcha, GlobalApiErrorHandler(), Country.RU,
            DeviceId(activity, JsonSection(emptyMap())), BaseUrlInterceptor(3))
        val api = factory.createService(PingApi::class.java) as PingApi
        val pending = Executors.newSingleThreadExecutor().submit<Result<BaseResponse>> { runCatching { api.ping().blockingGet() } }
        while (activity.captcha.subject.value !is CaptchaStatus.Required) Thread.sleep(10)

        DispatchingCallback(10, activity, activity.captcha.subject.value).accept("https://captcha.example/check")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("captcha_dialog_fragment") as CaptchaDialogFragment
        val page = dialog.requireView().findViewById<WebView>(R.id.webView)
        assertEquals("Confirm that you are not a robot", dialog.requireView().findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals("https://captcha.example/check", shadowOf(page).lastLoadedUrl)
        act(dialog, page)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("captcha_dialog_fragment"))
        return pending.get(30, TimeUnit.SECONDS)
    }

    @Test
    fun solvedCaptchaClosesTheDialogAndTheRequestIsSentAgain() {
        val result = request { _, page ->
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://captcha.example/externalapi/report/callback?state=ok")
        }
        assertTrue(result.getOrThrow().isSuccessful)
        assertTrue(answers.isEmpty())
    }

    @Test
    fun closingTheDialogUnsolvedFailsTheRequestWithTheCaptchaError() {
        val result = request { dialog, page ->
            // Other pages of the captcha flow leave the dialog open.
            shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "https://captcha.example/externalapi/report/callback?state=retry")
            assertTrue(dialog.isAdded)
            dialog.requireView().findViewById<android.view.View>(R.id.backButton).performClick()
        }
        assertEquals(ApiErrorType.REQUIRED_CAPTCHA.raw(), (result.exceptionOrNull() as ApiException).message)
        assertEquals(1, answers.size)
    }
}
