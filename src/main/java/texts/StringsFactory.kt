package texts

import app.di.factory.ServiceProviderFactory

/** The factory that builds the app's Strings, under the name the map flow's presenter factory gives it. */
typealias StringsFactory = ServiceProviderFactory
