package ru.mibetec.client.ui.orders_list.unauthorized

import org.junit.Assert.assertEquals
import org.junit.Test
import testing.Recorder

/** The guest orders tab: its texts, and links that open sign-in in the app or a page outside. */
class UnauthorizedOrdersPresenterTest {

    @Test
    fun appLinksOpenSignInAndOtherLinksOpenOutside() {
        val recorder = Recorder()
        val presenter = UnauthorizedOrdersPresenter(recorder.of(), recorder.of(), recorder.of())
        presenter.attachView(recorder.of<UnauthorizedOrdersView>())
        assertEquals(listOf("getString(2131953451)", "setTitle(text)"), recorder.calls.take(2))
        recorder.calls.clear()

        listOf("/app-links/login", "/app-links/register", "/app-links/", "https://site/terms")
            .forEach(presenter::linkClick)
        assertEquals(listOf("loginClick", "registerClick", "openExternal(https://site/terms)"), recorder.calls)
    }
}
