/*
 * Bundles a KeyValueStorage with a Country as two read-only public properties.
 */
package network

import com.talledor.base.jsonstorage.KeyValueStorage
import ru.mibetec.base.model.country.Country

class CountryStorage(val storage: KeyValueStorage, val country: Country)
