package ru.mibetec.ui.volume_discount

/** A module of AppComponent, whose factories read nothing from it. */
class DaltaTraModule
