/*
 * Serves bank cards from a remote sync cache and wraps the card API's bind and unbind calls as Rx
 * types. getCards reads the cache synchronously, while refreshCards triggers a cache update and
 * maps the emitted snapshot to a card list. refreshCardsWithFallback and waitForBinding build on
 * refreshCards, adding a timeout and a caller-supplied list. The constructor requires authProvider
 * to be an AuthRepository and subscribes to its user states.
 */
package app.bankcard

import appconfig.AppConfigProvider
import auth.AuthProvider
import app.auth.session.AuthRepository
import app.compose.order.RemoteSyncCache

import bankcard2.BankCardBindingResponse
import bankcard2.UnbindBankCardRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleOnErrorReturn

import java.util.concurrent.TimeUnit

import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.remote.BankCardApi
import ru.mibetec.ui.tariff_details.details.DispatchingFunction1
import app.delivery.model.CallbackAdapter
import app.delivery.model.CallbackAdapter as FunctionAdapter2
import com.zenberel.delivery.client.ui.test_utils.list.ListItemActionHandler

public class BankCardRepository(
    val api: BankCardApi,
    private val appConfigProvider: AppConfigProvider,
    val bankCardNetworkResource: RemoteSyncCache,
    authProvider: AuthProvider
) : BankCardProvider {
    init {
        // This cast throws ClassCastException if any other AuthProvider implementation is passed
        // in.
        val userStates = (authProvider as AuthRepository).userStates
        val onUserState = DispatchingFunction1(this, 3)
        userStates.subscribe(FunctionalAdapter(onUserState, 1))
    }

    public override fun getCards(): List<BankCard> {
        // Null cache data gives an empty list, so callers never receive null.
        val list = bankCardNetworkResource.data as List<BankCard>?
        return list ?: emptyList()
    }

    public override fun refreshCards(): Single<List<BankCard>> {
        val subject = bankCardNetworkResource.update()
        // The wrapped ResponseMapper kind 5 unwraps the snapshot's data and substitutes an empty
        // list for null.
        val mapper = CallbackAdapter(ResponseMapper(5), 4)
        return SingleMap<Any?, Any?>(subject, mapper) as Single<List<BankCard>>
    }

    public override fun refreshCardsWithFallback(cards: List<BankCard>): Single<Boolean> {
        // A refresh slower than 3 seconds fails with a timeout, and the next step replaces that
        // error with the given cards: a 5-second refresh yields cards at 3 seconds.
        val timeout = refreshCards().timeout(3L, TimeUnit.SECONDS)
        val fallback = CallbackAdapter({ _: Any -> cards }, 1)
        val withFallback = SingleOnErrorReturn<Any?>(timeout, fallback, null)
        val handler = ListItemActionHandler(cards, 1)
        val mapper = FunctionAdapter2(handler, 28)
        return SingleMap<Any?, Any?>(withFallback, mapper) as Single<Boolean>
    }

    public override fun waitForBinding(cards: List<BankCard>): Completable =
        refreshCardsWithFallback(cards).ignoreElement()

    public override fun unbindCard(id: Int): Completable =
        api.unbindBankCard(UnbindBankCardRequest(id)).flatMapCompletable { ResponseMapper(1).invoke(it) as Completable }

    public override fun requestNewBankCardBinding(): Single<BankCardBindingResponse> = api.requestBankCardBinding()
}
