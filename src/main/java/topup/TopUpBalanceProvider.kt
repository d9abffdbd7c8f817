package topup

import io.reactivex.Single
import java.math.BigDecimal
import ru.mibetec.client.model.top_up.remote.TopUpBalanceApi
import topupbalance.TopUpBalanceMethodRequest
import topupbalance.TopUpBalanceMethodResponse

/**
 * Asks the server how to pay a balance top-up of the given amount through the given bill provider.
 */
interface TopUpBalanceProvider {
    val api: TopUpBalanceApi

    fun topUpBalanceMethods(billProvider: String, amount: BigDecimal): Single<TopUpBalanceMethodResponse> =
        api.topUpBalanceMethods(TopUpBalanceMethodRequest(billProvider, amount.toPlainString()))
}
