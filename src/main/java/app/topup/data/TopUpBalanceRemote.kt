/*
 * Implements TopUpBalanceProvider by exposing the given top-up balance API.
 */
package app.topup.data

import ru.mibetec.client.model.top_up.remote.TopUpBalanceApi
import topup.TopUpBalanceProvider

class TopUpBalanceRemote(
    override val api: TopUpBalanceApi
) : TopUpBalanceProvider
