package com.zenberel.delivery.client.ui.about

/** A module of AppComponent, whose factories read nothing from it; [kind] tells the merged modules apart. */
@Suppress("UNUSED_PARAMETER")
class AboutSettingsModule(kind: Int)
