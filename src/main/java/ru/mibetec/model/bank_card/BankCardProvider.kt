/*
 * Exposes bank cards to callers as RxJava streams, combining the card API with a cached card
 * resource and app config. Reads go through bankCardNetworkResource in four ways: a synchronous
 * snapshot, a forced update, a cache load, and an observed stream. Writes go straight to the API,
 * and an unsuccessful response becomes an ApiException tagged with the operation name. The
 * constructor ties the cache to the auth state. watchNewCard re-runs validateNewCardAdded on a
 * timer taken from config.
 */
package ru.mibetec.model.bank_card

import dto.BankCardCvvDto
import dto.BankCardIdDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigProviderContract
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardBinding
import ru.mibetec.model.bank_card.local.BankCardsNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi

class BankCardProvider(
        private val api: BankCardApi,
        private val appConfigProvider: AppConfigProviderContract,
        private val bankCardNetworkResource: BankCardsNetworkResource,
        authProvider: AuthProviderContract
) : BankCardProviderContract {

    init {
        // Drop the cached cards once there is no signed-in user
        authProvider.observeUser().subscribe {
            // A null user value means nobody is signed in, so the cached card list is cleared.
            if (it.value == null) bankCardNetworkResource.clearAndRefresh()
        }
    }

    override fun getCards(): List<BankCard> {
        // This is a synchronous snapshot. When nothing has been loaded the data is null, and the
        // caller gets an empty list instead.
        return bankCardNetworkResource.getData() ?: listOf()
    }

    // Emits true when the refreshed list holds a card that is not among the given ones
    override fun validateNewCardAdded(cards: List<BankCard>): Single<Boolean> {
        // On error the given list itself is compared, so the result is false rather than an error.
        // For example, given ids {1,2}, a refresh of {1,2,3} gives true and {1} gives false,
        // because removed cards do not count.
        return updateBankCards().L(3, TimeUnit.SECONDS).onErrorReturn { cards }
                .map { newCardsList ->
                    newCardsList.any { card ->
                        cards.none { it.id == card.id }
                    }
                }
    }

    override fun updateBankCards(): Single<List<BankCard>> {
        // This forces a refresh through update(), unlike updateBankCardsIfNeeded, which goes
        // through loadCache.
        return bankCardNetworkResource.update().map { it.data ?: listOf() }
    }

    override fun deleteBankCard(id: Int): Completable {
        return api.unbindBankCard(BankCardIdDto(id))
                .flatMapCompletable {
                    // Errors raised by the call itself pass through unchanged. A response that
                    // arrives but is not successful is turned into UNKNOWN_ERROR tagged
                    // "unbind-bank-card".
                    if (it.isSuccessful)
                        Completable.complete()
                    else
                        Completable.error(ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null,
                                "unbind-bank-card"))
                }
    }

    override fun updateBankCardsIfNeeded(): Single<List<BankCard>> {
        return bankCardNetworkResource.loadCache().map { it.data ?: listOf() }
    }

    // Polls the card list until a new card shows up
    override fun watchNewCard(cards: List<BankCard>): Completable {
        // When the flag is off, this completes at once and never polls.
        return if (appConfigProvider.config.isNewCardWatchEnabled)
            Completable.create { emitter ->
                val timeoutConfig = appConfigProvider.config.newCardWatchTimings
                // Every tick checks against the same baseline list. The interval's subscription is
                // handed to the emitter, so disposing the Completable stops polling.
                Observable.interval(
                        timeoutConfig.initialDelay.millis,
                        timeoutConfig.period.millis,
                        TimeUnit.MILLISECONDS, Schedulers.d())
                        .C {
                            validateNewCardAdded(cards)
                        }
                        .t { it }
                        .subscribe({
                            // Completes on the first item that gets through.
                            emitter.onComplete()
                        }, {
                            // tryOnError skips delivery if the emitter is already disposed.
                            emitter.tryOnError(it)
                        }, {
                            emitter.onComplete()
                        })
                        .let { emitter.setDisposable(it) }
            } else
            Completable.complete()
    }

    override fun updateCvv(id: Int, cvv: String): Completable {
        return api.updateBankCard(BankCardCvvDto(id, cvv))
                .flatMapCompletable {
                    // Same success check as deleteBankCard, tagged "update-bank-card".
                    if (it.isSuccessful)
                        Completable.complete()
                    else
                        Completable.error(ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null,
                                "update-bank-card"))
                }
    }

    override fun updateBankCardsIfNeededAndObserve(): Observable<List<BankCard>> {
        // The lambda turns null data into an empty list.
        return bankCardNetworkResource.observeData().L {
            (it.data ?: emptyList())
        }
    }

    override fun requestBankCardBinding(): Single<BankCardBinding> {
        return api.requestBankCardBinding().map { BankCardBinding(it) }
    }
}
