package screens

import browser.BrowserIntentProvider

/**
 * The notifications screen's link handler: links open in a browser app of the device.
 */
typealias OrderNotificationScreenFactory = BrowserIntentProvider
