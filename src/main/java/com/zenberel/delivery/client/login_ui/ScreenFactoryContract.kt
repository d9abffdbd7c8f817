package com.zenberel.delivery.client.login_ui

import app.nav.Named

/**
 * The screens the login flow opens.
 */
interface ScreenFactoryContract {
    fun createLoginScreen(): Named
}
