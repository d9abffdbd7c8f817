package ru.mibetec.ui.tariff_details.page

import android.os.Looper
import app.tariff.SyveViaEntry
import app.tariff.SyveViaHeader
import app.tariff.SyveViaIcon
import auth.AuthProvider
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.base.IdleResourceState
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.SyveViaProvider
import ru.mibetec.model.tariff_details.local.SyveVia
import testing.Recorder
import ru.mibetec.model.tariff_details.local.SyveViaIcon.Type

/** The app's tariff details on a stored list of [tariffs], for a user who never changes. */
fun tariffProvider(tariffs: List<SyveVia>): SyveViaProvider {
    val snapshot = NetworkResource.Snapshot<List<SyveVia>, NetworkResource.ResourceState>(IdleResourceState, tariffs)
    val resource = object : NetworkResource<List<SyveVia>, NetworkResource.ResourceState> {
        override fun loadCache() = Single.just(snapshot)
        override fun update() = Single.just(snapshot)
        override fun observeUpdates() = Observable.just(snapshot)
        override val data: List<SyveVia>? = null
    }
    val auth = Proxy.newProxyInstance(AuthProvider::class.java.classLoader, arrayOf(AuthProvider::class.java)) { _, _, _ ->
        Observable.never<Boolean>()
    } as AuthProvider
    return SyveViaProvider(resource, auth)
}

@RunWith(RobolectricTestRunner::class)
class SyveViaPagePresenterTest {

    private val standard = SyveVia(
        OrderFormType.STANDARD,
        SyveViaHeader(SyveViaIcon(Type.values().first(), true), null, null, "Standard", "By the hour", null, "from 300"),
        listOf(SyveViaEntry(null, "Up to 15 kg"), SyveViaEntry(listOf(SyveViaIcon(null, false)), "Any car")),
        SyveVia.Availability.SHOW,
    )

    @Test
    fun pageShowsTheHeaderAndEntriesOfItsFormType() {
        val recorder = Recorder()
        val calls = recorder.calls
        val view = recorder.of<SyveViaPageView>()

        val presenter = SyveViaPagePresenter(tariffProvider(listOf(standard)), OrderFormType.STANDARD)
        presenter.attachView(view)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                "setTitle(Standard)", "setSubtitle(By the hour)", "setFormTypeIcon(${Type.values().first()})",
                "indicateFormTypeIcon(true)", "hidePrimaryBadge", "hideSecondaryBadge", "hidePrimaryAmount", "showSecondaryAmount", "setSecondaryAmountText(from 300)",
            ),
            calls.dropLast(1),
        )
        assertEquals("updateList", calls.last().substringBefore("("))
        assert(calls.last().contains("Up to 15 kg") && calls.last().contains("Any car"))
    }
}
