/*
 * Packs a presenter and an index into a Kotlin no-argument function, so a change of loading state
 * can be handed off and run later through the presenter's static helpers.
 */
package ru.mibetec.client.ui.notification_center.details;

import kotlin.jvm.functions.Function0;

public final class NotificationDetailsPresenterFunction implements Function0 {
    public final NotificationDetailsPresenter presenter;
    public final int value;

    public NotificationDetailsPresenterFunction(NotificationDetailsPresenter receiver, int value) {
        this.value = value;
        this.presenter = receiver;
    }

    @Override
    public final Object invoke() {
        // Only 0 calls showLoading; every other value, negatives included, calls hideLoading.
        switch (this.value) {
            case 0:
                return NotificationDetailsPresenter.showLoading(this.presenter);
            default:
                return NotificationDetailsPresenter.hideLoading(this.presenter);
        }
    }
}
