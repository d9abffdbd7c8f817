package com.zenberel.delivery.client.login_ui.restore.person.password

import app.di.ServiceFactory as FragmentTagHolder
import app.di.factory.ServiceProviderFactory
import app.ui.dispatch.ActivityModule
import dagger.internal.Factory
import dagger.internal.Provider

/** The injectors' name for [PresenterFactory]'s NewPasswordPromptPresenter case (switchId 0). */
class NewPasswordPresenterFactory(
    module: ActivityModule,
    stringsProvider: ServiceProviderFactory,
    fragmentProvider: FragmentTagHolder,
    dependencyProvider: Provider<*>,
) : Factory<Any> by PresenterFactory(module, stringsProvider, fragmentProvider, dependencyProvider)
