package ru.mibetec.model.order

/** A module of AppComponent, whose factories read nothing from it. */
class OrderModule
