package ru.mibetec.model.debtorders

/** A module of AppComponent, whose factories read nothing from it. */
class DebtOrdersModule
