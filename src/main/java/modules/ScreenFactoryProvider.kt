package modules

import dagger.internal.Provider

/** The component's binding of a flow's screens, as the detail map flow's presenter factory takes it. */
typealias ScreenFactoryProvider = Provider<*>
