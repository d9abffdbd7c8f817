/*
 * Declares DetailIntentProvider with no body, holding a RemoteConfigHolder and an AppBootstrap
 * passed to its constructor.
 */
package intents

import app.startup.AppBootstrap
import detail.DetailIntentProvider
import ru.mibetec.model.remoteconfig.RemoteConfigHolder

class DetailIntentFactory
constructor(
  val detailOrderIntentFactory : RemoteConfigHolder,
  val detailRecipientPointIntentFactory : AppBootstrap
  ): DetailIntentProvider
