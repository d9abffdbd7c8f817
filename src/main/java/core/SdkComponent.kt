package core

import android.content.Context
import android.content.SharedPreferences
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.lib.utils.SdkPreferences

/** What the chat SDK builds once at setup: its context, its settings file and its network client. */
class SdkComponent(val context: Context, val apiClient: ApiClient) {

    fun getPreferences(): SharedPreferences = SdkPreferences.of(context)
}
