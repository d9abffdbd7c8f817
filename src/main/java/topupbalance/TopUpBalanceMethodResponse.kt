package topupbalance

import network.BaseResponse

/**
 * The method field is nullable, so callers must handle a response without one.
 */
class TopUpBalanceMethodResponse private constructor(
    @P5.b("method")
    val method: TopUpBalanceMethodDto?
) : BaseResponse()
