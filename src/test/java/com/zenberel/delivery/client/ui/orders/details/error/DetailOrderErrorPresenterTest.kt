package com.zenberel.delivery.client.ui.orders.details.error

import app.localization.Strings
import app.nav.ScreenRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Recorder

/** Job 39, error page: no connection has its own text, any other failure the general one, and retry goes to the details flow. */
@RunWith(RobolectricTestRunner::class)
class DetailOrderErrorPresenterTest {

    @Test
    fun theMessageFollowsTheErrorAndRetryReloadsTheDetails() {
        val recorder = Recorder()
        val strings = object : Strings by Recorder().of() {
            override fun getString(stringResourceId: Int) = "#$stringResourceId"
        }
        DetailOrderErrorPresenter(ScreenRouter(), recorder.of<RetryListener>(), strings, DetailOrderError.NO_INTERNET).apply {
            attachView(recorder.of<DetailOrderErrorMvpView>())
            onRetryPressed()
        }
        DetailOrderErrorPresenter(ScreenRouter(), recorder.of<RetryListener>(), strings, null)
            .attachView(recorder.of<DetailOrderErrorMvpView>())
        assertEquals(listOf("setErrorMessage(#2131952421)", "setRetryButtonText(#2131952896)", "onRetryPressed",
            "setErrorMessage(#2131952027)", "setRetryButtonText(#2131952896)"), recorder.calls)
    }
}
