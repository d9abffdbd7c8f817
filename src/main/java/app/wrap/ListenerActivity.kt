/*
 * Activity base that adds a ChangeListener wrapping itself to the global ListenerRegistry in
 * onCreate and removes it in onDestroy.
 */
package app.wrap

import android.os.Bundle
import contract.AuthProvider
import listeners.ChangeListener
import listeners.ListenerRegistry
import state.AppStateHolder

abstract class ListenerActivity : AuthProvider() {

  private lateinit var changeListener: ChangeListener

  override fun onCreate(bundle: Bundle?) {
    super.onCreate(bundle)
    changeListener = DelegatingWrapper(this)
    // Registration is skipped when AppStateHolder has no instance yet.
    if (AppStateHolder.instance != null) {
      ListenerRegistry.listeners.add(changeListener)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    ListenerRegistry.listeners.remove(changeListener)
  }
}
