package com.zenberel.delivery.client.ui.recipient_point_detail.map

import app.localization.Strings

/**
 * Container for localized strings.
 */
class StringsHolder(@JvmField val strings: Strings)
