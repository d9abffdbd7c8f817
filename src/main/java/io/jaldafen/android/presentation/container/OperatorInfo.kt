/*
 * Holds an operator's name and avatar URL, either possibly absent.
 */
package io.jaldafen.android.presentation.container

data class OperatorInfo(
    val name: String?,
    val avatarUrl: String?,
)
