package io.jaldafen.android.domain.use_cases.popup

import io.jaldafen.android.application.ApplicationContext
import io.jaldafen.android.data.db.popup.PopUpDbEntity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import popupmessage.PopUpMessage
import popupmessage.PopUpMessage2

/** The SDK's pop-up use cases: a pop-up is shown on the activity on screen by PopupLauncher. */
object PopupUseCases {
    suspend fun showPopUp(popUp: PopUpMessage2) {
        suspendCoroutineUninterceptedOrReturn<Unit> { PopupLauncher.show(popUp, it) }
    }
}

/** Stores the pop-up once its page loaded (shown) or failed (kept as new). */
internal fun loadPopUpContent(isShowed: Boolean, popUp: PopUpMessage) {
    ApplicationContext.getInstance().getDatabase().popUpDao().addOrUpdate(
        PopUpDbEntity(
            popUp.messageId,
            if (isShowed) PopUpDbEntity.STATE_SHOWED else PopUpDbEntity.STATE_NEW,
            popUp.sourceBodyJson,
            popUp.backgroundColor,
            popUp.expirationTime,
        )
    )
}
