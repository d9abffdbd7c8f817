package ru.mibetec.client.ui.notification_center

import app.amount.CountryFormatter
import auth.AuthProvider
import clipboard.ClipBoard
import io.reactivex.CompletableTransformer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.notification_center.NotificationCenterApi
import ru.mibetec.client.model.notification_center.NotificationCenterProvider
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenter
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsView
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageMvpView
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresenter
import ru.mibetec.client.ui.notification_center.page.NotificationItem
import testing.AppServices
import testing.Recorder

/** Job 67: the inbox opens on its categories with the unread one highlighted and marks all read; a page lists its messages and one opens. */
@RunWith(RobolectricTestRunner::class)
class NotificationCenterPresenterTest {
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    @Test
    fun theInboxListsAPromoThatOpensAndIsThenRead() {
        app.signUp("79001234567")
        app.backend.accounts.addNotification("79001234567", "promo", "Sale", "Half price today")
        // The app's AuthProvider (app.auth.session.AuthRepository) is out of the build with App's set: its user holds
        // the unread categories of the stand-in's profile, and its refresh is left out.
        fun unread() = app.authApi.getProfile().blockingGet().getUser()!!.unreadNotificationsCategoryIds
        val user = User(1, "Anna", null, null, "79001234567", null, null, null, null, null, null, false, false, false, true,
            null, null, null, false, null, unread(), null, "")
        val recorder = Recorder()
        val auth = object : AuthProvider by recorder.of() {
            override fun requireUser() = user
            override fun refreshUserSingleTransformer() = CompletableTransformer { it }
        }
        val provider = NotificationCenterProvider(app.factory.createService(NotificationCenterApi::class.java))
        val center = NotificationCenterPresenter(auth, provider, app.strings, null, null)
        center.attachView(recorder.of<NotificationCenterView>())
        app.idleUntil { "initPages(true)" in recorder.calls && unread().isEmpty() }
        // The progress shows only when the answer takes a while.
        assertEquals(listOf("setTitle(Notifications)", "setNoConnectionCaption(Could not load the data)", "showTabs", "hideNoConnection",
            "initPages(true)", "highlightUnreadTab(1)"), recorder.calls.filter { !it.endsWith("LoadingProgress") })
        assertEquals(listOf("%orders", "%promo"), (0 until center.pagesCount).map { center.pageTitleAt(it) })
        assertEquals(emptyList<String>(), unread())

        recorder.calls.clear()
        val page = NotificationCenterPagePresenter(provider, app.strings, center.categoryAt(1), true, ClipBoard(app.context),
            recorder.of<DateFormatter>(), center::onPageDisplayedEmptyMessage, center::onPageHiddenEmptyMessage,
            CountryFormatter(Country.RU).formatter)
        page.attachView(recorder.of<NotificationCenterPageMvpView>())
        page.onResumed()
        app.idleUntil { recorder.calls.any { it.startsWith("setItems") } }
        val item = NotificationItem(null, null, "Sale", null, null, "Copy the code", "promo")
        assertEquals(listOf("setEmptyCaptionText(No notifications yet)", "hideEmptyCaption", "unlockScrolling", "setItems([$item])"),
            recorder.calls.filter { "Loading" !in it && "Refreshing" !in it && it != "loadingFinished" })
        page.itemClick(0)
        assertEquals("openNotificationDetails(${page.notifications[0].id})", recorder.calls.last())

        recorder.calls.clear()
        NotificationDetailsPresenter(app.strings, provider, page.notifications[0].id, ClipBoard(app.context), recorder.of<DateFormatter>(),
            CountryFormatter(Country.RU).formatter).attachView(recorder.of<NotificationDetailsView>())
        app.idleUntil { "setBody(Half price today)" in recorder.calls }
        assertEquals(listOf("setTitle(Sale)", "setBody(Half price today)"), recorder.calls.filter { it.startsWith("set") })
    }
}
