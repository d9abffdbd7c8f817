// Stand-in for the Galvenor mobile SDK (marketing pushes and in-app messages), which no registry
// serves: it keeps the push clicks the app reports, in order, instead of sending them.
package cloud.galvenor.mobile_sdk

import android.content.Context
import android.content.Intent

object Galvenor {

    /** The push_url of each push click reported, oldest first. */
    val clickedPushUrls: MutableList<String?> = mutableListOf()

    fun onPushClicked(context: Context, intent: Intent) {
        clickedPushUrls += intent.getStringExtra("push_url")
    }
}
