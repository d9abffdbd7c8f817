/*
 * Builds an Intent that opens WebProfileActivity, with title and url put in as string extras.
 */
package intents

import android.content.Context
import android.content.Intent

import app.navigation.IntentCreator

import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity

// Every kind builds the same intent
class WebProfileIntentFactory(val title: String, val url : String, val kind: Int) : IntentCreator {
  override fun create(context : Any): Intent {
    // context is typed Any, so a non-Context argument fails here with ClassCastException.
    return Intent(context as Context, WebProfileActivity::class.java)
        .putExtra("TITLE_EXTRA_EXTRA", title)
        .putExtra("URL_EXTRA", url)
  }
}
