package io.jaldafen.android.presentation.mvp.dialog.presenter

import io.jaldafen.android.lib.utils.SdkPreferences
import appstate.AppStateHolder
import io.jaldafen.android.domain.use_cases.conversations.fetchConversation
import io.jaldafen.android.domain.use_cases.conversations.getConversationById
import sdklog.SdkLogger

/**
 * Loads the conversation (fetching it first when possible), stores it and refreshes the view.
 */
internal class LoadConversationCoroutine(
    private val convId: String,
    private val presenter: DialogPresenter,
) {
    suspend fun run() {
        try {
            val ctx = AppStateHolder.context
            // When SdkPreferences.isNetworkConnected(ctx) is true, a fetch is tried first and a null result falls back to the
            // local lookup; otherwise only the local lookup runs.
            val conversation = if (SdkPreferences.isNetworkConnected(ctx)) {
                fetchConversation(convId)
                    ?: getConversationById(convId)
            } else {
                getConversationById(convId)
            }
            conversation?.let { presenter.storeConversation(it) }
            // The view is refreshed even when no conversation was found.
            presenter.view?.showItem(presenter.currentItem())
        } catch (t: Throwable) {
            SdkLogger.error("Conversations", t.toString(), t)
        }
    }
}
