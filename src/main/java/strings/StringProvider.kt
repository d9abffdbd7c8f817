package strings

import app.localization.Strings

/** Looks up the app's translated strings by resource id. */
interface StringProvider : Strings
