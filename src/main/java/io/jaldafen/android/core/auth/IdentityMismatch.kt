package io.jaldafen.android.core.auth

/** An identity mismatch: [currentId] is missing from [owners] (the owners of the tokens). */
internal data class IdentityMismatch(val currentId: String, val owners: Set<String>)
