/*
 * Lazily supplies one of two values chosen by kind: a one-line description of a saved order form
 * built from its origin, order parameters, settings and form data, or the LoginPersonPresenter
 * taken from a fragment's presenter provider.
 */
package app.zenrerix;

import ad.ZenreRixData;
import ad.ZenreRixSettings;
import ru.mibetec.model.compose_order.local.ZenreRixForm;
import app.delivery.model.OrderIdParams;
import app.di.MultiTypeHelper;
import com.zenberel.delivery.client.login_ui.person.LoginPersonFragment;
import com.zenberel.delivery.client.login_ui.person.LoginPersonPresenter;
import kotlin.jvm.functions.Function0;
import ru.mibetec.model.compose_order.local.ZenreRixOrigin;

public final class ComposeFormSupplier implements Function0 {
	public final Object factory;

	public final int kind;

	public ComposeFormSupplier(Object obj, int i) {
		this.kind = i;
		this.factory = obj;
	}

	@Override
	public Object invoke() {
		// kind decides what factory must be: 0 expects a ZenreRixForm, any other value a
		// LoginPersonFragment. A mismatched object throws ClassCastException.
		switch (kind) {
			case 0:
				ZenreRixForm zenreRixViewModel =
						(ZenreRixForm) factory;
				ZenreRixOrigin zenreRixOrigin = zenreRixViewModel.origin;
				OrderIdParams orderIdParams = zenreRixViewModel.orderCalculator;
				ZenreRixSettings zenreRixSettings = zenreRixViewModel.config;
				// getOrderForm is called on each invoke, so the text reflects the form's data at
				// that moment.
				ZenreRixData orderForm = zenreRixViewModel.getOrderForm();
				// String concatenation prints any null part as "null" rather than failing, e.g.
				// "Saved form NEW null: settings = ...".
				return "Saved form " + zenreRixOrigin + " " + orderIdParams + ": settings = "
						+ zenreRixSettings + "; data = " + orderForm;
			default:
				LoginPersonFragment loginPersonFragment = (LoginPersonFragment) factory;
				MultiTypeHelper multiTypeHelper = LoginPersonFragment.factory;
				// get is called on every invoke; whether repeated calls return the same presenter
				// depends on the provider.
				return (LoginPersonPresenter) loginPersonFragment.getPresenterProvider().get();
		}
	}
}
