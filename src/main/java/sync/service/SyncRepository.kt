/*
 * Supplies SyveVia details from a network-backed resource. Reads fetch once; on error they fall
 * back to the first value of the local stream through SyncCallback mode 0. Results pass through
 * ConfigDbFunction mappers and are cast to the SyveVia list type.
 */
package sync.service

import auth.AuthProvider
import app.auth.session.AuthRepository
import app.data.sync.ResourceRepository
import appconfig.ConfigDbFunction
import appconfig.ForwardingHandler
import io.reactivex.Single
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider
import ru.mibetec.model.tariff_details.error.FormTypeNotFoundException
import ru.mibetec.model.tariff_details.local.SyveVia

class SyncRepository(
    val networkResource: ResourceRepository,
    authProvider: AuthProvider,
) : SyveViaProvider {
    /**
     * From construction, each user-state emission triggers a network update through SyncCallback
     * mode 1; this fails with a cast exception unless authProvider is an AuthRepository.
     */
    init {
        (authProvider as AuthRepository).userStates
            .subscribe(
                ForwardingHandler(SyncCallback(this, 1), 3),
            )
    }

    fun fetchWithFallback() =
        networkResource
            .fetchSingle()
            .onErrorResumeNext(
                ForwardingHandler(SyncCallback(this, 0), 2),
            ).map { ConfigDbFunction(13)(it) }

    @Suppress("UNCHECKED_CAST")
    override fun getDetails(): Single<List<SyveVia>> = fetchWithFallback() as Single<List<SyveVia>>

    /**
     * The first detail whose formType matches wins; if none matches, the Single fails with
     * FormTypeNotFoundException.
     */
    override fun loadDetails(formType: OrderFormType): Single<SyveVia> =
        getDetails().map { details -> details.find { it.formType == formType } ?: throw FormTypeNotFoundException() }

    @Suppress("UNCHECKED_CAST")
    override fun update(): Single<List<SyveVia>> =
        networkResource.update().map { ConfigDbFunction(14)(it) } as Single<List<SyveVia>>
}
