package responses

import network.BaseResponse

/**
 * An answer that carries only the envelope: whether the request succeeded and its errors.
 */
class ApiResponse : BaseResponse()
