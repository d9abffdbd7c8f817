/*
 * Wraps one Strings instance and exposes it as the strings property.
 */
package profile

import app.localization.Strings

internal class StringsHolder(val strings: Strings)
