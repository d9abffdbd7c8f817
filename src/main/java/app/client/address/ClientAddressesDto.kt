/*
 * Response wrapper that fills a nullable address list from the client_addresses key.
 */
package app.client.address

import com.google.gson.annotations.SerializedName

import network.BaseResponse

class ClientAddressesDto : BaseResponse() {

    @SerializedName("client_addresses")
    var clientAddresses: List<ClientAddressDto>? = null

}
