package com.zenberel.delivery.client.ui.profile.authorized;

import app.analytics.Analytics;
import attribution.AttributionMessage;
import app.analytics.events.LogoutEvent;

import io.reactivex.functions.Action;

import kotlin.reflect.KProperty;

import app.storage.Logger2;

import app.messaging.PushTokenRegistrar;

import ru.mibetec.client.ui.cancel_order.OrderCancelPresenter;
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenter;

/**
 * The id fixes the single effect that run performs. Ids 0–4 select the cases below, and any other
 * id takes the default branch.
 */
public final class AuthorizedProfileAction implements Action {
    public final int id;

    public AuthorizedProfileAction(int id) {
        this.id = id;
    }

    private final void noop() {}

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.id) {
            case 0:
                Analytics.trackEvent(LogoutEvent.INSTANCE);
                break;
            case 1:
                Logger2.log("Attribution", new AttributionMessage(29));
                break;
            case 2:
                break;
            case 3:
                OrderCancelPresenter.validateOrderCancelNoop();
                break;
            case 4:
                StandaloneSurveyPresenter.onSurveySkippedLogged();
                break;
            default:
                KProperty[] delegatedProperties = PushTokenRegistrar.delegatedProperties;
                break;
        }
    }
}
