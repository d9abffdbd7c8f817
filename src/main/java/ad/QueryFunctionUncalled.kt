// QueryFunction's kinds that no caller in this app builds: other-version address fields and a URL builder call
// R8 merged into it; moved here unchanged from QueryFunction.kt; out of the build (README)
package ad

import okhttp3.HttpUrl.Companion.toHttpUrl

internal fun QueryFunction.uncalledKinds(any: Any?) {
    when(opId){
        0 -> {
            any as ComposeAddressData
            // copy keeps every other field. A null arg clears the field instead of leaving it as
            // it was.
            any.copy(postCode = arg)
        }
        1 -> {
            any as ComposeAddressData
            any.copy(city = arg)
        }
        2 -> {
            any as ComposeAddressData
            any.copy(street = arg)
        }
        3 -> {
            any as ComposeAddressData
            any.copy(buildingNumber = arg)
        }
        4 -> {
            any as ComposeAddressData
            any.copy(extraBuildingNumber = arg)
        }
        5 -> {
            any as ComposeAddressData
            any.copy(apartment = arg)
        }
        7 -> {
            any as ComposeAddressData
            any.copy(comment = arg)
        }
        8 -> {
            any as ComposeAddressData
            any.copy(buildingLetter = arg)
        }
        10 -> {
            val input = any as String
            // arg must be a non-null http or https URL, or toHttpUrl throws. The parsed URL is not
            // changed, and the string comes from a new instance built from it.
            val url = arg!!.toHttpUrl()
            val builder = url.newBuilder()
            builder.f(input)
            val updated = builder.build()
            updated.toString()
        }
    }
}
