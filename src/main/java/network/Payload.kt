package network

/** A server response, under the name the mapping functions give it. */
typealias Payload = BaseResponse
