/*
 * Fetches client addresses from the remote address book API, built with a Gson that serializes
 * nulls, and wraps each entry in ClientAddress.
 */
package app.addressbook

import clientaddress.ClientAddress
import com.google.gson.GsonBuilder
import io.reactivex.Single
import network.ApiServiceFactory
import ru.mibetec.model.address_book.remote.AddressBookApi

class AddressBookClient(apiBuilder: ApiServiceFactory) : AddressBookGateway {
    val api: AddressBookApi =
        apiBuilder.createService(AddressBookApi::class.java, gsonBuilder = GsonBuilder().serializeNulls()) as AddressBookApi

    /**
     * Throws if the response's clientAddresses list is null.
     */
    override fun queryClientAddresses(): Single<List<ClientAddress>> =
        api.queryClientAddresses().map { it.clientAddresses!!.map(::ClientAddress) }
}
