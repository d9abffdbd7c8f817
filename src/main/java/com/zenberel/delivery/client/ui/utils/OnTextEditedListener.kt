package com.zenberel.delivery.client.ui.utils

/** Told when the user has edited a field's text; FocusAwareEditText keeps none. */
interface OnTextEditedListener
