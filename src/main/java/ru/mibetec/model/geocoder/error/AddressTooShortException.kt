package ru.mibetec.model.geocoder.error

/** The backend refused to geocode an address because it is too short ("min_length" on the address parameter). */
class AddressTooShortException : Exception()
