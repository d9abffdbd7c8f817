package di

import app.di.ServiceFactory

/** The bound-instance factory, under the name the buyout and recipient point presenter factory gives it. */
typealias InstanceHolder = ServiceFactory
