package app.di

/**
 * Module object of the address geocoder; it carries no state and only picks the provider
 * factory's constructor.
 */
class GeocoderModule
