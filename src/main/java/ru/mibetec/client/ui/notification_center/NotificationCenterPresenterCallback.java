/*
 * Adapts one of two NotificationCenterPresenter static handlers to a Kotlin Function1, chosen by
 * the id given at construction.
 */
package ru.mibetec.client.ui.notification_center;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NotificationCenterPresenterCallback implements Function1 {
    public final int id;
    public final NotificationCenterPresenter presenter;

    public NotificationCenterPresenterCallback(NotificationCenterPresenter notificationCenterPresenter, int id) {
        this.id = id;
        this.presenter = notificationCenterPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 passes the argument on as a List to onCategoriesLoaded; any other id, such as 1,
        // passes it as a Throwable to onCategoriesLoadError.
        switch (this.id) {
            case 0:
                return NotificationCenterPresenter.onCategoriesLoaded(this.presenter, (List) obj);
            default:
                return NotificationCenterPresenter.onCategoriesLoadError(this.presenter, (Throwable) obj);
        }
    }
}
