// ComposeRequestFunction's kinds that no caller in this app builds: other-version code R8 merged into it;
// moved here unchanged from ComposeRequestFunction.kt; out of the build (README)
package app.compose.cache

import androidx.room.util.performBlocking
import app.actions.ActionDispatcher
import app.auth.session.CallbackDispatcher
import app.auth.session.ResponseMapper
import app.orders.cancel.CancelOrderResponse
import app.rx.ErrorMapper
import app.tracking.RegionRepository
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebPresenter
import data.repository.RegionLocalStore
import data.repository.RegionMapper
import io.reactivex.Single
import kotlin.collections.f0_2
import network.BaseResponse
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.order.error.OrderCancelFailedException
import ru.mibetec.model.region.local.Region
import ru.mibetec.model.region.remote.RegionsApi

/**
 * Picks the branch by kind: 3 applies a region selection, 4 hands value to the buyout presenter,
 * and every other kind finishes an order cancellation; target and value come from the receiver,
 * obj is the upstream result, and each is cast to the type its branch expects.
 */
internal fun ComposeRequestFunction.uncalledKinds(obj: Any?): Any? {
    return when (kind) {
        3 -> {
            val regionRepository = target as RegionRepository
            val response = obj as BaseResponse
            // Only a successful response changes local state, and that local work runs as soon as
            // this function is called, not when the returned Single is subscribed.
            if (response.isSuccessful()) {
                val regionSelectedStore = regionRepository.regionSelectedStore
                val regionsNetworkResource = regionRepository.regionsNetworkResource
                regionSelectedStore.setValue(RegionRepository.regionSelectedProperties[0], regionRepository, true)
                // peek reads the cached region list without loading it; a null list skips the id
                // match and leaves region null.
                val regions = regionsNetworkResource.peek() as List<*>?
                val region: Region? = if (regions != null) {
                    regions.firstOrNull { candidate ->
                        val candidateRegion = candidate as Region
                        val selectedRegion = regionRepository.subject.value as Region?
                        selectedRegion != null && candidateRegion.id == selectedRegion.id
                    } as Region?
                } else {
                    null
                }
                // A matched region still flagged current is saved as a copy with current set to
                // false; Room's performBlocking gets isReadOnly false and inTransaction true, so
                // this is a blocking write transaction.
                if (region != null && region.current) {
                    val updatedRegion = region.copy(current = false)
                    val regionDao = regionsNetworkResource.dao as RegionLocalStore
                    performBlocking(regionDao.database, false, true, ActionDispatcher(18, regionDao, updatedRegion))
                }
                // Queries the region by value, then passes the result through the region mapper
                // and then the error mapper; that chained Single is this branch's result.
                val regionQuery = (regionsNetworkResource.api as RegionsApi).queryRegion(value)
                val mappedRegion = regionQuery.flatMap(CallbackDispatcher(RegionMapper(regionsNetworkResource, 0), 22))
                mappedRegion.flatMap(ErrorMapper(ResponseMapper(27), 21))
            } else {
                // A failed response makes no local change and becomes an ApiException of
                // UNKNOWN_ERROR tagged set-region.
                Single.error<Any>(ApiException(f0_2.a(ApiErrorType.UNKNOWN_ERROR), null, "set-region"))
            }
        }
        4 -> ComposeBuyoutOrderWebPresenter.handleOrderValue(target as ComposeBuyoutOrderWebPresenter, value, obj as ValueHolder)
        else -> {
            val ordersRepository = target as OrdersRepository
            val response = obj as CancelOrderResponse
            // A cancelled response yields whatever reloadOrder returns for value; any other
            // response reaches the caller as OrderCancelFailedException through Single.error.
            if (response.isCancelled()) {
                ordersRepository.reloadOrder(value)
            } else {
                Single.error<Any>(OrderCancelFailedException())
            }
        }
    }
}
