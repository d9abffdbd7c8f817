package app.tips

import appconfig.AppConfigProvider

/**
 * Remembers, while the app runs, whether the tips pop-up was already shown, so the orders list
 * offers it at most once.
 */
class TipsPopupsControl(val configProvider: AppConfigProvider) {
    var tipsPopupShown = false
    var isTipsSuppressed = false
    var isOrderDetailsTipsPopupShown = false
}
