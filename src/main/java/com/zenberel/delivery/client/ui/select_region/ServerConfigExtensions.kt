package com.zenberel.delivery.client.ui.select_region

import appconfig.AppConfigProvider
import appconfig2.AppServerConfig

/** The cached server configuration, read as a property. */
val AppConfigProvider.appServerConfig: AppServerConfig
    get() = getAppServerConfig()

/** The service is enabled, not in maintenance mode: the server config allows creating orders. */
val AppServerConfig.isEnabled: Boolean
    get() = isOrderCreationAllowed
