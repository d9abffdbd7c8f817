/*
 * Loads the client's address book from a remote API and exposes it as a Single of AddressBookItem
 * wrappers.
 */
package ru.mibetec.model.address_book

import addressbook.AddressBookItem
import com.google.gson.GsonBuilder
import io.reactivex.Single
import ru.mibetec.base.model.network.ApiBuilder
import ru.mibetec.model.address_book.remote.AddressBookApi

class AddressBookProvider(apiBuilder: ApiBuilder) :
  AddressBookRepository {

  private val api: AddressBookApi =
    apiBuilder.build(AddressBookApi::class.java, gsonBuilder = GsonBuilder().serializeNulls())

  /**
   * A null addresses field throws inside flatMap, so the Single fails rather than emitting an
   * empty list.
   */
  override fun queryAddresses(): Single<List<AddressBookItem>>
    = api.queryClientAddresses()
    .flatMap { Single.just(it.addresses!!.map { address -> AddressBookItem(address) }) }
}
