package ru.mibetec.base.model.country

/** Gives the country the user has chosen. */
interface CountryProvider2 {
    val country: Country
}
