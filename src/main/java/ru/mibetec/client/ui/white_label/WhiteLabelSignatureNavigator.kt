package ru.mibetec.client.ui.white_label

import androidx.fragment.app.FragmentManager
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.StepScreenFactory
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowLauncher

object WhiteLabelSignatureNavigator : Any() {
	/**
	 * Shows the white label signature editor as a full-height bottom panel.
	 *
	 * @param fm fragment manager showing the panel
	 * @param context where the editor is opened from
	 * @param whiteLabel current white label, if any
	 * @param callback receives the editor's events
	 */
	fun show(fm: FragmentManager, context: WhiteLabelSignatureView.ShowContext, whiteLabel: String?, callback: (SignatureEvent) -> Unit) {
		// The callback travels through the factory and gets the editor's SignatureEventFinal. The
		// tag names the panel inside fm.
		TrivialBottomPanelFlowLauncher.launch(StepScreenFactory(context, whiteLabel, callback), TrivialBottomPanelFlowFragment.HeightMode.FILL).show(fm, "WhiteLabelSignatureFragment")
	}

}
