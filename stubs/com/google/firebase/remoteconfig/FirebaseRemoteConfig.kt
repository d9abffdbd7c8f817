// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, which no registry here serves).
// With no Firebase project to fetch from, a fetch brings no values and activating changes nothing, so every
// entry reads its default: "" for a string, false for a flag.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configvalues.ConfigValueHandler

class FirebaseRemoteConfig private constructor() {
    val valueHandler = ConfigValueHandler()

    /** The active value, else the default, else "". */
    fun getString(key: String): String =
        ConfigValueHandler.readString(valueHandler.activatedCache, key)
            ?: ConfigValueHandler.readString(valueHandler.defaultsCache, key) ?: ""

    fun fetch(): Task<Void?> = Tasks.forResult(null)

    /** Answers whether the active values changed. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val default by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = default
    }
}
