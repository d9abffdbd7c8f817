package ru.mibetec.model.remoteconfig

/** A module of AppComponent, whose factories read nothing from it. */
class RemoteConfigModule
