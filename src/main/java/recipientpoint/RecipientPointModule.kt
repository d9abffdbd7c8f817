package recipientpoint

import app.ui.dispatch.ActivityModule

/** The module that the recipient point detail injector hands to its presenter factory. */
typealias RecipientPointModule = ActivityModule
