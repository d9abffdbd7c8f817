package ru.mibetec.ui.tariff_details.page

/** A module of AppComponent, whose factories read nothing from it. */
class SyveViaPageModule
