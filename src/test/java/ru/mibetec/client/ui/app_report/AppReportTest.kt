package ru.mibetec.client.ui.app_report

import android.os.Looper
import app.buildinfo.BuildConfig
import app.buildinfo.DeviceEnvironment
import app.buildinfo.DeviceId
import app.calls.SubjectHolder
import app.localization.Strings
import app.logging.FileAntilog
import app.report.AppReportRepository
import app.session.SessionProvider
import auth.BaseUrlInterceptor
import backend.BackendStandIn
import com.talledor.base.jsonstorage.JsonSection
import network.ApiServiceFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.client.model.app_report.AppReportApi
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.app_report.report.AppReportView
import ru.mibetec.client.ui.app_report.submit.AppReportSubmitPresenter
import testing.Recorder

/** Job 60: a report needs a topic from the server's list and a comment, and it reaches the server with the log. */
@RunWith(RobolectricTestRunner::class)
class AppReportTest {

    private val backend = BackendStandIn(0).start()
    private val recorder = Recorder()
    private val reports: AppReportRepository

    init {
        System.setProperty("delivery.api.url", backend.url())
        runCatching { BuildConfig.setVersionName("1.115.1") }
        runCatching { BuildConfig.setVersionCode(2370) }
        runCatching { BuildConfig.setApiVersion("2.146") }
        val context = RuntimeEnvironment.getApplication()
        val deviceId = DeviceId(context, JsonSection(emptyMap()))
        val sessions = object : SessionProvider {
            override fun getSession(): String? = null
            override fun setSession(session: String?) {}
        }
        val factory = ApiServiceFactory(sessions, SubjectHolder(), GlobalApiErrorHandler(), Country.RU, deviceId, BaseUrlInterceptor(3))
        reports = AppReportRepository(factory.createService(AppReportApi::class.java) as AppReportApi, DeviceEnvironment(context, deviceId))
    }

    @After
    fun stop() {
        backend.stop()
        System.clearProperty("delivery.api.url")
    }

    private fun awaitCall(prefix: String): String {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            recorder.calls.firstOrNull { it.startsWith(prefix) }?.let { return it }
            Thread.sleep(20)
        }
        return recorder.calls.toString()
    }

    @Test
    fun theFormNeedsATopicAndACommentAndHandsOnTheLog() {
        val logs = FileAntilog(RuntimeEnvironment.getApplication().cacheDir.path)
        val presenter = AppReportPresenter(recorder.of<AppReportSubmitListener>(), Recorder().of<Strings>(), reports, logs)
        presenter.attachView(recorder.of<AppReportView>())
        recorder.calls.clear()
        presenter.submitClick()
        assertEquals(listOf("showTopicError(text)", "showCommentError(text)"), recorder.calls)

        presenter.topicClick()
        assertEquals("showTopicSelection([The app does not work, A problem with an order, Other])", awaitCall("showTopicSelection"))
        presenter.topicSelected(2)
        presenter.commentChanged("   ")
        recorder.calls.clear()
        presenter.submitClick()
        assertEquals(listOf("showCommentError(text)"), recorder.calls)

        presenter.commentChanged("Crash on start")
        presenter.screenshotSelected("c2NyZWVu")
        presenter.deleteScreenshotClick()
        presenter.submitClick()
        assertTrue(awaitCall("submitClick").startsWith("submitClick(3,Crash on start,null,UEsDB"))
    }

    @Test
    fun theReportIsSentOnceAndARefusedOneFails() {
        fun send(description: String): String {
            recorder.calls.clear()
            AppReportSubmitPresenter(recorder.of<AppReportSubmitCallback>(), reports, 2, description, null, "bG9n")
                .attachView(recorder.of<moxy.MvpView>())
            return awaitCall("submit")
        }
        assertEquals("submitSuccess", send("The map is empty"))
        val sent = backend.accounts.feedback.single()
        assertEquals(listOf("The map is empty", "2", "bG9n"), listOf("description", "report_topic_id", "log").map { sent[it].asString })
        assertEquals("submitFail", send(""))
    }
}
