/*
 * Handles a tapped link in a notification by navigating to a screen built from the URL and the
 * view model's link handler. The view model is read at click time, not when the handler is
 * created.
 */
package ru.mibetec.model.order_notification

import ad.DispatchingCallback
import app.navigation.Screens

class UrlClickHandler(public val fragment: OrderNotificationFragment) : Function1<String, Unit> {
    override operator fun invoke(url: String) {
        val viewModel = fragment.viewModel
        val router = viewModel.router
        val linkHandler = viewModel.linkHandler
        router.navigateTo(Screens.create(DispatchingCallback(7, url, linkHandler)))
    }
}
