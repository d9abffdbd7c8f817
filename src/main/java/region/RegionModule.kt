package region

/** A module of AppComponent, whose factories read nothing from it. */
class RegionModule
