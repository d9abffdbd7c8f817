package results

import network.BaseResponse

/** A request's server response, as the mapping functions hand it on. */
typealias RequestResult = BaseResponse
