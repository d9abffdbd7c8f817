package app.addressbook

import com.google.gson.GsonBuilder
import network.ApiServiceFactory
import ru.mibetec.model.address_book.remote.AddressBookApi

class AddressBookClient(apiBuilder: ApiServiceFactory) : AddressBookGateway {
    /**
     * serializeNulls makes Gson write null fields rather than omit them.
     */
    val api: AddressBookApi =
        apiBuilder.createService(AddressBookApi::class.java, gsonBuilder = GsonBuilder().serializeNulls()) as AddressBookApi
}
