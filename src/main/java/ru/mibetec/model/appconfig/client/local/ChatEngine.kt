/*
 * Maps a chat engine name to an enum; matching is case-sensitive, and null or unknown names give
 * UNAVAILABLE.
 */
package ru.mibetec.model.appconfig.client.local

enum class ChatEngine {
    CARROT, HDE, UNAVAILABLE;

    companion object {

        fun fromString(value: String?): ChatEngine =
            when (value) {
                "Carrot" -> CARROT
                "HDE" -> HDE
                else -> ChatEngine.UNAVAILABLE
            }
    }
}
