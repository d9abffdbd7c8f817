/*
 * Carries a survey and an order's details for one openSurvey call.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.mibetec.model.order.local.OrderDetails;
import ru.mibetec.model.survey.local.Survey;

public class OpenSurveyCommand
extends ViewCommand<ZenreRixConfirmationView>{
	public final OrderDetails order;
	public final Survey survey;

	/**
	 * The constructor takes the survey before the order, while apply passes the order before the
	 * survey to openSurvey. The named fields keep each value in its right place.
	 */
	public OpenSurveyCommand(ZenreRixConfirmationViewState viewState, Survey survey, OrderDetails orderDetails) {
		super("openSurvey", OneExecutionStateStrategy.class);
		this.survey = survey;
		this.order = orderDetails;
	}

	@Override
	public void apply(ZenreRixConfirmationView zenreRixConfirmationView) {
		zenreRixConfirmationView.openSurvey(this.order, this.survey);
	}
}
