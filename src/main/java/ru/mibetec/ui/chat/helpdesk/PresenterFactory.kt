/*
 * Builds one of two presenters, chosen by the id fixed at construction. The four providers are
 * used by slot position, and each slot supplies a different dependency type for each presenter.
 * Every get() result is therefore cast to the type that presenter expects. A provider wired for
 * the other id makes that cast throw ClassCastException when the presenter is created.
 */
package ru.mibetec.ui.chat.helpdesk

import app.core.time.Clock2
import app.format2.TemplateRenderer
import app.helpdesk.HelpDeskEddyChatRepository
import app.localization.Strings
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.model.volume_discount.DaltaTraProvider
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.ui.volume_discount.DaltaTraPresenter

internal class PresenterFactory(
    businessModule: Any?,
    private val clockOrDiscountProvider: Provider<*>,
    private val pushHandlerOrFormatterProvider: Provider<*>,
    private val repositoryOrPushHandlerProvider: Provider<*>,
    private val stringsProvider: Provider<*>,
    private val id: Int
) : Factory<Any> {
    // id 0 builds the help desk chat presenter, any other id the volume discount presenter
    override fun get(): Any {
        // Each call creates a new presenter and reads all four providers in the same slot order.
        return when (id) {
            0 -> HelpDeskEddyPresenter(
                clockOrDiscountProvider.get() as Clock2,
                pushHandlerOrFormatterProvider.get() as GlobalPushHandlerContract,
                repositoryOrPushHandlerProvider.get() as HelpDeskEddyChatRepository,
                stringsProvider.get() as Strings
            )
            else -> DaltaTraPresenter(
                clockOrDiscountProvider.get() as DaltaTraProvider,
                pushHandlerOrFormatterProvider.get() as TemplateRenderer,
                repositoryOrPushHandlerProvider.get() as GlobalPushHandlerContract,
                stringsProvider.get() as Strings
            )
        }
    }
}
