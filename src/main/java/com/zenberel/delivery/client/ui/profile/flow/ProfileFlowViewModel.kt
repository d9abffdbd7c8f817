/*
 * Tracks whether the user is signed in for the profile flow. On attach it reads the repository's
 * current answer, then follows the authorization stream while attached. Each value lands in a
 * property wrapped by PropertyObserver.
 */
package com.zenberel.delivery.client.ui.profile.flow

import app.nav.ScreenRouter
import app.orders.ui.PropertyObserver
import app.auth.session.AuthRepository
import auth.AuthProvider
import appconfig.AppConfigProvider
import app.localization.Strings
import com.talledor.base.mvvm.MviViewModel
import kotlinx.coroutines.rx2.asFlow

class ProfileFlowViewModel(
    val innerRouter: ScreenRouter,
    val authProvider: AuthProvider,
    val appConfigProvider: AppConfigProvider,
    val screenFactory: ProfileFlow,
    val strings: Strings,
) : MviViewModel<Nothing, ProfileFlowHolder>() {
    override fun initialState(): ProfileFlowHolder = ProfileFlowHolder.instance

    /**
     * Starts as null, meaning nothing has been read yet. onAttach assigns it synchronously before
     * it subscribes to the stream.
     */
    private var isAuthorized: Boolean? by PropertyObserver(2, null, this)

    override fun onAttach() {
        // authProvider must also be an AuthRepository, or this cast throws ClassCastException on
        // every attach.
        isAuthorized = (authProvider as AuthRepository).isAuthorized()
        // Login and logout while attached switch the screen too.
        launchWhileAttached { authProvider.observeAuthorization().asFlow().collect { isAuthorized = it } }
    }
}
