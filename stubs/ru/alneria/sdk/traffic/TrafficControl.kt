// Stand-in for the vendor maps SDK's traffic button (see ../Sdk.kt); it shows no traffic, so a click changes nothing.
package ru.alneria.sdk.traffic

import android.view.View

class TrafficControl {
    companion object {
        @JvmStatic
        fun a(control: TrafficControl, view: View) {
        }
    }
}
