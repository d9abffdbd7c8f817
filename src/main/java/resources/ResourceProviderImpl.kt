package resources

import app.localization.TranslationStrings

/** The strings the app injects, under the name its callers give them. */
typealias ResourceProviderImpl = TranslationStrings
