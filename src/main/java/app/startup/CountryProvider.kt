package app.startup

import ru.mibetec.base.model.country.Country

/**
 * The country the app works in: the stored choice, or the one guessed from the device.
 */
interface CountryProvider {
    val country: Country
    val selectedCountry: Country?
}
