/*
 * Fetches a user's conversations from apiClient by user id; the result may be null.
 */
package io.jaldafen.android.data.service

import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.models.UserConversations

internal suspend fun CarrotService.fetchConversations(user: User): UserConversations? =
    apiClient.getConversations(user.id)
