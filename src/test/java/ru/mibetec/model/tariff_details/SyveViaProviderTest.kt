/*
 * Checks SyveViaProvider over a hand-made NetworkResource and an AuthProvider proxy that serves
 * only observeAuthorization. The resource's cache always fails and its update stream repeats one
 * snapshot holding both details, while update counts its runs. Lookups by form type are answered
 * from that snapshot, and the count shows when an authorization change reloads.
 */
package ru.mibetec.model.tariff_details

import auth.AuthProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.base.model.base.IdleResourceState
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.error.FormTypeNotFoundException
import ru.mibetec.model.tariff_details.local.SyveVia

class SyveViaProviderTest {

    /**
     * ASAP and STANDARD differ in form type and availability, so a lookup that returns the wrong
     * one fails the equality check.
     */
    private val asap = SyveVia(OrderFormType.ASAP, null, emptyList(), SyveVia.Availability.SHOW)
    private val standard = SyveVia(OrderFormType.STANDARD, null, emptyList(), SyveVia.Availability.STUB)
    private val authorization = PublishSubject.create<Boolean>()
    private var updates = 0

    /** A resource whose cache fails, so the provider falls back to the next update it observes. */
    private val resource = object : NetworkResource<List<SyveVia>, NetworkResource.ResourceState> {
        val snapshot = NetworkResource.Snapshot<List<SyveVia>, NetworkResource.ResourceState>(IdleResourceState, listOf(asap, standard))
        override fun loadCache(): Single<NetworkResource.Snapshot<List<SyveVia>, NetworkResource.ResourceState>> =
            Single.error(IllegalStateException("no cache"))
        // fromCallable defers the increment to subscription, so updates counts real update runs,
        // not calls that only build the Single.
        override fun update() = Single.fromCallable { updates++; snapshot }
        override fun observeUpdates() = Observable.just(snapshot)
        override val data: List<SyveVia>? = null
    }

    /**
     * A dynamic proxy whose observeAuthorization returns the subject while every other method
     * throws, so any other use of auth fails the test.
     */
    private val auth = java.lang.reflect.Proxy.newProxyInstance(
        AuthProvider::class.java.classLoader, arrayOf(AuthProvider::class.java)
    ) { _, method, _ -> if (method.name == "observeAuthorization") authorization else throw UnsupportedOperationException() } as AuthProvider

    @Test
    fun detailsAreFoundByFormTypeAndReloadedOnAuthChange() {
        val provider = SyveViaProvider(resource, auth)

        assertEquals(standard, provider.loadDetails(OrderFormType.STANDARD).blockingGet())
        assertEquals(listOf(asap, standard), provider.getDetails().blockingGet())
        // Neither detail has SAME_DAY, so the lookup errors with FormTypeNotFoundException.
        provider.loadDetails(OrderFormType.SAME_DAY).test().assertError(FormTypeNotFoundException::class.java)

        authorization.onNext(true)
        // Exactly one update is expected after the emission, so the lookups above must not have
        // called update themselves.
        assertEquals(1, updates)
    }
}
