package modules

import app.ui.dispatch.ActivityModule

/** The module that the detail map flow's injector hands to its presenter factory. */
typealias DetailOrderMapFlowModule = ActivityModule
