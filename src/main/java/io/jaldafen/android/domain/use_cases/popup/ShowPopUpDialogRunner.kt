package io.jaldafen.android.domain.use_cases.popup

import android.app.Activity
import app.ui.listeners.PopUpDialog
import popupmessage.PopUpMessage2
import com.zenberel.delivery.client.R

// Shows the stored pop-up unless a pop-up dialog is already on screen.
private val ShowPopUpDialogRunner: suspend (Activity, PopUpMessage2) -> Unit = { activity, popUp ->
    if (!PopUpDialog.isShowing()) {
        // R.style.Theme_Client_PopUpDialog: dialog theme resource
        val popUpDialog = PopUpDialog(activity, R.style.Theme_Client_PopUpDialog)
        // Only one pop-up dialog at a time: a call made while one is showing does nothing.
        popUpDialog.createDialog().show()
        popUpDialog.showPopUp(popUp.messageId, popUp.sourceBodyJson, popUp.backgroundColor)
    }
}
