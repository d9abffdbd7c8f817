/*
 * Turns the cached resource's snapshots into a discount that is still in date. Every observe,
 * update and fetch result passes through extractDiscount, which gives an empty ValueHolder once
 * the clock has passed the period end. The three public methods differ only in which resource call
 * feeds that mapping.
 */
package ru.mibetec.model.volume_discount

import daltatra.DaltaTraState
import io.reactivex.Observable
import io.reactivex.Single
import app.data.sync.CachedResource
import app.data.sync.Snapshot
import ru.mibetec.base.utils.ValueHolder
import app.core.time.Clock2 as Clock

/**
 * Извлекает актуальную скидку из networkresource
 *
 * Дополнительно проверяет, что скидка не вышла из годности
 */
class DaltaTraProvider(
    private val networkResource: CachedResource<*, *>,
    private val clock: Clock,
) {

    /**
     * The comparison is strict, so a discount is still valid at the exact moment of its period
     * end.
     */
    private fun isExpired(discount: DaltaTraState): Boolean =
        clock.now() > discount.period.end

    private fun extractDiscount(
        snapshot: Snapshot<Any?>
    ): ValueHolder<DaltaTraState> =
        ValueHolder(
            (snapshot.data as DaltaTraState?)?.takeIf { discount -> !isExpired(discount) }
        )

    fun observeDaltaTra(): Observable<ValueHolder<DaltaTraState>> {
        return networkResource.observe().map(::extractDiscount)
    }

    fun updateDaltaTra(): Single<ValueHolder<DaltaTraState>> {
        return networkResource.update().map(::extractDiscount)
    }

    fun updateDaltaTraIfNeeded(): Single<ValueHolder<DaltaTraState>> {
        return networkResource.fetchSingle().map(::extractDiscount)
    }
}
