package clientaddressitems

import clientaddress.ClientAddress

/** The address book's addresses, shown as one group at the top of the address search list. */
data class ClientAddressesItem(val items: List<Item>) {
    data class Item(val id: Int, val title: String, val clientAddress: ClientAddress)
}
