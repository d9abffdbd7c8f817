// Stand-in for com.redmadrobot:input-mask-android (not served by any registry here): a custom mask
// character, written as [c] in a format, that accepts the characters of characterSet.
package com.redmadrobot.inputmask.model

data class Notation(val character: Char, val characterSet: String, val isOptional: Boolean)
