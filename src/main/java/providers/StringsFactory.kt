package providers

import app.di.factory.ServiceProviderFactory

/** The factory that builds the app's Strings, under the name the buyout presenter factory gives it. */
typealias StringsFactory = ServiceProviderFactory
