package responses

import network.BaseResponse

/**
 * The "edit-order" answer to a raised payment; its readers look at the envelope's errors only.
 */
class SetIncreasedPaymentResponse : BaseResponse()
