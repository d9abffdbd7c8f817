// Stand-in for the vendor maps SDK's road-event views (see ../Sdk.kt); the app shows none of them, and
// the stand-in's handlers change nothing.
package ru.alneria.sdk.road_events

import android.view.View

class AddRoadEventCardModel

class RoadEventCard {
    companion object {
        @JvmStatic
        fun a(card: RoadEventCard, view: View, left: Int, top: Int, right: Int, bottom: Int,
              oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        }
    }
}

class AddRoadEventButton {
    companion object {
        @JvmStatic
        fun a(model: AddRoadEventCardModel, view: View) {
        }
    }
}

class RoadEventActionButton {
    companion object {
        @JvmStatic
        fun a(button: RoadEventActionButton, view: View) {
        }
    }
}
