/*
 * Holds the state of a screen with message and ticket tabs, built from repository and settings
 * flows. Each public flow is converted with stateIn in viewModelScope and started eagerly, so it
 * holds false or an empty list until its source emits, and then stays current while the ViewModel
 * lives. Ticket entities are turned into card items using localized preview labels. Choosing the
 * tickets tab starts a background load; its result is not returned here, and the list changes only
 * when repository.tickets emits.
 */
package io.jaldafen.android.presentation.tickets

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.jaldafen.android.R
import data.TicketEntity
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.data.repositories.SettingsRepository
import io.jaldafen.android.data.repositories.TicketsRepository
import io.jaldafen.android.presentation.mvp.list_dialogs.viewmodel.ListDialogMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class TicketsViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = TicketsRepository.getInstance()
    /**
     * The screen opens on the messages tab; selectedTab is the read-only view of this state.
     */
    private val tabState = MutableStateFlow(TicketsTab.MESSAGES)
    val selectedTab: StateFlow<TicketsTab> = tabState
    /** Whether the user has a chat conversation besides the tickets' conversations. */
    val hasChat: StateFlow<Boolean> = ConversationRepository.getInstance().getConversationsFlow()
        .map { conversations -> conversations.any { !it.isTicketConversation } }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )
    /**
     * True when the current settings allow the write button and input to be shown.
     */
    val hasActiveChat: StateFlow<Boolean> = SettingsRepository.getInstance().settingsFlow
        .asSharedFlow()
        .map { it.showWriteButtonAndInput }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )
    /**
     * Collects repository.tickets separately from ticketItems, so an empty source gives false here
     * and an empty list there.
     */
    val hasTickets: StateFlow<Boolean> = repository.tickets
        .map { it.isNotEmpty() }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    /**
     * Every emission rebuilds the whole card list, so each ticket's resource strings are looked up
     * again.
     */
    val ticketItems: StateFlow<List<TicketCardUiItem>> = repository.tickets
        .map { tickets -> tickets.map { buildTicketItem(it) } }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            emptyList()
        )

    /**
     * Формирует модель тикета для списка, подставляя локализованный текст сообщения.
     */
    private fun buildTicketItem(ticket: TicketEntity): TicketCardUiItem {
        val context = getApplication<Application>()
        // Only the first component of the mapper's result is kept as the preview text.
        val (preview) = ListDialogMapper.map(
            ticket.message,
            ListDialogMapper.Labels(
                textImage = context.getString(R.string.message_preview_image),
                textDocument = context.getString(R.string.message_preview_document),
                textAudioNoMatch = context.getString(R.string.message_preview_audio_nomatch),
                textAudio = context.getString(R.string.message_preview_audio),
                textVideo = context.getString(R.string.message_preview_video),
                textCustomAttachment = context.getString(R.string.message_preview_custom_attachment),
                textAttachment = context.getString(R.string.message_preview_attachment),
                textGeolocation = context.getString(R.string.message_preview_geolocation_alt),
                textActivity = context.getString(R.string.message_preview_activity),
                textSticker = context.getString(R.string.message_preview_sticker)
            )
        )

        val ticketNumberPrefix = context.getString(R.string.ticket_number_prefix)

        return TicketItemFactory.create(ticket, ticketNumberPrefix, preview)
    }

    fun loadTickets() {
        // Each call starts a new coroutine on IO with no check for a load already running; it is
        // cancelled when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            io.jaldafen.android.domain.use_cases.tickets.loadTickets()
        }
    }

    fun selectTab(tab: TicketsTab) {
        // The tab is switched before the load starts, so the tickets tab shows whatever list is
        // already held until new tickets arrive.
        tabState.value = tab
        if (tab == TicketsTab.TICKETS) {
            loadTickets()
        }
    }
}
