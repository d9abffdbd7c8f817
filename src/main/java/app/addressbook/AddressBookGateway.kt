package app.addressbook

/** The client's address book on the backend. */
interface AddressBookGateway
