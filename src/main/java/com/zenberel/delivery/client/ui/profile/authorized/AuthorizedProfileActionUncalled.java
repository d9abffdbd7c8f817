// AuthorizedProfileAction's kinds that no caller in this app builds (1, 3, 4); callers build only 0, 2, default.
// Moved here unchanged from AuthorizedProfileAction.java; out of the build (README)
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

abstract class AuthorizedProfileActionUncalled {
    public int id;

    public final Object uncalledKinds() {
        switch (id) {
            case 1:
                Logger2.log("Attribution", new AttributionMessage(29));
                break;
            case 3:
                OrderCancelPresenter.validateOrderCancelNoop();
                break;
            case 4:
                StandaloneSurveyPresenter.onSurveySkippedLogged();
                break;
        }
        return null;
    }
}
