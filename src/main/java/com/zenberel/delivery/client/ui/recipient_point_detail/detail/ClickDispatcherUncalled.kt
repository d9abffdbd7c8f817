// ClickDispatcher's ids that no caller in this app builds: other-version registration steps, region rows and panel
// clicks R8 merged into it; moved here unchanged from ClickDispatcher.kt; out of the build (README)
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.view.View
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyFragment
import com.zenberel.delivery.client.ui.select_region.RegionViewModel
import ru.mibetec.base.ui.bottom_panel.BottomPanelDialog
import app.ui.adapter.DetailViewHolder

internal fun ClickDispatcher.uncalledIds(v: View) {
    when (dispatchId) {
        5 -> if ((target as PhoneFragment).currentFabButtonState === FabButtonState.ACTIVE) target.presenter.onFabClicked()
        6 -> if ((target as RegistrationSurveyFragment).currentFabButtonState === FabButtonState.ACTIVE) target.presenter.onFabClicked()
        // For this id the holder's data must be a RegionViewModel.
        7 -> (target as DetailViewHolder).listener.invoke(target.data as RegionViewModel)
        17 -> (target as BottomPanelDialog).expandPanel(true)
    }
}
