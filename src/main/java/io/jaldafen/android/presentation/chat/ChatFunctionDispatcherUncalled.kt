// ChatFunctionDispatcher's kinds that no caller in this app builds: another version's chat UI (attachments, dialogs,
// countries sheet, tickets) R8 merged into it; moved here unchanged from ChatFunctionDispatcher.kt; out of the build (README)
package io.jaldafen.android.presentation.chat

import androidx.compose.animation.h
import androidx.compose.ui.graphics.drawscope.f_2
import androidx.fragment.app.FragmentContainerView
import country.CountryOption
import dialogs.DialogListItem
import io.jaldafen.android.lib.network.responses.messages.ActionMessage
import io.jaldafen.android.presentation.chat.input.AttachmentItem
import io.jaldafen.android.presentation.chat.input.drawWaveformBackground
import io.jaldafen.android.presentation.chat.input.getItemKey
import io.jaldafen.android.presentation.container.ContainerTransitions
import io.jaldafen.android.presentation.container.updateDialogView
import io.jaldafen.android.presentation.mvp.bottom_sheets.countries.CountriesSheetContent
import io.jaldafen.android.presentation.mvp.bottom_sheets.countries.echoInt
import io.jaldafen.android.presentation.mvp.bottom_sheets.countries.echoIntValue
import io.jaldafen.android.presentation.mvp.bottom_sheets.toIntFlag
import io.jaldafen.android.presentation.mvp.bottom_sheets.toIntValue
import io.jaldafen.android.presentation.mvp.bottom_sheets.keepInt
import io.jaldafen.android.presentation.mvp.bottom_sheets.keepValue
import io.jaldafen.android.presentation.mvp.dialog.presenter.DialogPresenter
import io.jaldafen.android.presentation.mvp.list_dialogs.view.DialogListComposables
import io.jaldafen.android.presentation.mvp.list_dialogs.view.DialogListScreen
import io.jaldafen.android.presentation.tickets.TicketCardUiItem
import io.jaldafen.android.presentation.tickets.ticketKeyOf

/**
 * Passes the single argument p1 to one target, chosen by the dispatcher's kind from 0 to 17. p1 is
 * first cast to that target's parameter type. Each target's result is discarded, so only its side
 * effects count. A kind outside 0 to 17 matches no branch and does nothing. A null or wrongly
 * typed p1 makes the cast throw before any target runs.
 */
internal fun ChatFunctionDispatcher.uncalledKinds(p1: Any?) {
    when (kind) {
        // Kinds 0 to 3 each hand p1 to a one-argument function called without a qualifier, after
        // casting it to that function's parameter type.
        0 -> onChatEvent(p1 as ChatEvent)
        1 -> getItemKey(p1 as AttachmentItem)
        2 -> drawWaveformBackground(p1 as f_2)
        3 -> updateDialogView(p1 as FragmentContainerView)
        // Kinds 4 and 5 take the same argument type and call ContainerTransitions' forward and
        // backward transitions, so the two kinds differ only in direction.
        4 -> ContainerTransitions.forwardTransition(p1 as h)
        5 -> ContainerTransitions.backwardTransition(p1 as h)
        // Kinds 6 and 7, and 9 through 12, all take an Int, and whatever each function returns is
        // dropped.
        6 -> echoInt(p1 as Int)
        7 -> echoIntValue(p1 as Int)
        8 -> CountriesSheetContent.countryRegionKey(p1 as CountryOption)
        9 -> toIntFlag(p1 as Int)
        10 -> toIntValue(p1 as Int)
        11 -> keepInt(p1 as Int)
        12 -> keepValue(p1 as Int)
        // Kinds 13 to 17 pass message, dialog-list and ticket objects to their mapping and key
        // functions; as with the other kinds, any result is dropped.
        13 -> DialogPresenter.mapActionMessage(p1 as ActionMessage)
        14 -> DialogListComposables.negativeHalf(p1 as Int)
        15 -> DialogListScreen.dialogItemKey(p1 as DialogListItem)
        16 -> DialogListScreen.dialogItemContentType(p1 as DialogListItem)
        17 -> ticketKeyOf(p1 as TicketCardUiItem)
    }
}
