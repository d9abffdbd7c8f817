/*
 * Retrofit GET to client-addresses that returns the client's addresses once, as an RxJava Single.
 */
package ru.mibetec.model.address_book.remote

import retrofit2.http.GET as RequestPath
import app.client.address.ClientAddressesDto
import io.reactivex.Single

interface AddressBookApi {
    @RequestPath("client-addresses")
    fun queryClientAddresses(): Single<ClientAddressesDto>
}
