package app.addressbook

import clientaddress.ClientAddress
import io.reactivex.Single

/** The client's address book on the backend. */
interface AddressBookGateway {
    fun queryClientAddresses(): Single<List<ClientAddress>>
}
