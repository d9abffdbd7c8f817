package ru.mibetec.model.volume_discount

import bi.DaltaTra
import io.reactivex.Observable
import io.reactivex.Single
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.utils.ValueHolder
import app.core.time.Clock2 as Clock

/**
 * Извлекает актуальную скидку из networkresource
 *
 * Дополнительно проверяет, что скидка не вышла из годности
 */
class DaltaTraProvider(
    private val networkResource: RoomNetworkResource<DaltaTra>,
    private val clock: Clock,
) {

    /**
     * Strict comparison, so a discount whose expiry equals the current time is still returned.
     */
    private fun isExpired(discount: DaltaTra): Boolean =
        clock.now() > discount.expiredAt.at

    /**
     * Missing or expired data gives an empty holder rather than an error, so subscribers see the
     * discount disappear.
     */
    private fun extractDiscount(
        snapshot: NetworkResource.Snapshot<DaltaTra>
    ): ValueHolder<DaltaTra> =
        ValueHolder(
            snapshot.data?.takeIf { discount -> !isExpired(discount) }
        )

    fun observeDaltaTra(): Observable<ValueHolder<DaltaTra>> {
        return networkResource.observeUpdates().map(::extractDiscount)
    }

    fun updateDaltaTra(): Single<ValueHolder<DaltaTra>> {
        return networkResource.update().map(::extractDiscount)
    }

    fun updateDaltaTraIfNeeded(): Single<ValueHolder<DaltaTra>> {
        return networkResource.loadCache().map(::extractDiscount)
    }
}
