// LazyPresenterProvider's kinds that no caller in this app builds: a library internal (saved-state registry save) and
// other-version actions (selection dialog item binding, cancel-order dialog adapter, paginators, help-desk session, saveable
// holder) R8 merged into it; moved here unchanged from LazyPresenterProvider.kt; out of the build (README)
package ru.mibetec.base.utils

import adapters.AdapterFactory
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import callbacks.OwnerCallback
import databinding.SelectionDialogItemBinding
import helpdesk.HelpDeskSession
import org.slf4j.helpers.c_2
import ru.mibetec.base.R
import ru.mibetec.client.ui.cancel_order.CancelOrderDialog
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPagePresenter
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenter
import ru.mibetec.ui.chat.helpdesk.HelpDeskEddyPresenter
import saveable.SavedStateBridge
import saveable.SaveableValueHolder

/**
 * Chooses by kind what to build from owner; each branch casts owner to the type its kind needs, so
 * a mismatched owner throws ClassCastException.
 */
internal fun LazyPresenterProvider.uncalledKinds(): Any? {
        return when (kind) {
            0 -> {
                val view = owner as BottomPanelSelectionDialogItemView
                // missingId moves on just before each lookup, so whichever result is null, the
                // exception names that id: icon, then subtitle, then title.
                var missingId = R.id.item_icon
                val icon = c_2.l(view, R.id.item_icon) as ImageView?
                if (icon != null) {
                    missingId = R.id.subtitle
                    val subtitle = c_2.l(view, R.id.subtitle) as TextView?
                    if (subtitle != null) {
                        missingId = R.id.title_text
                        val title = c_2.l(view, R.id.title_text) as TextView?
                        if (title != null) {
                            return SelectionDialogItemBinding(view, icon, subtitle, title)
                        }
                    }
                }
                // Every null lookup ends here; getResourceName turns the numeric id into its
                // resource name for the message.
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
            }

            5 -> AdapterFactory.create(OwnerCallback(owner as CancelOrderDialog, 19))

            10 -> NotificationCenterPagePresenter.createPaginator(owner as NotificationCenterPagePresenter)

            16 -> RecipientPointsPagePresenter.createPaginator(owner as RecipientPointsPagePresenter)

            26 -> HelpDeskEddyPresenter.startSession(owner as HelpDeskSession)

            28 -> {
                val holder = owner as SaveableValueHolder
                val saver = holder.saver
                // A null value throws IllegalArgumentException before the saver is called, so save
                // only ever gets a value.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }

            else -> {
                val bridge = owner as SavedStateBridge
                // The empty map spreads into an empty Bundle, which performSave is then given to
                // write into.
                val bundle = bundleOf(*emptyMap<String, Any?>().toList().toTypedArray())
                bridge.registry.performSave(bundle)
                // An empty result becomes null, so callers never receive an empty Bundle.
                if (!bundle.isEmpty) bundle else null
            }
        }
}
