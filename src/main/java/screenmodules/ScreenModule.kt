package screenmodules

/** A module of AppComponent, whose factories read nothing from it. */
class ScreenModule
