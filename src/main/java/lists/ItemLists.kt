/*
 * Gives the translations response the name ItemLists in this package.
 */
package lists

typealias ItemLists = app.translations.TranslationsResponse
