/*
 * Adapts two presenter actions to Kotlin's Function0 so they can be passed where a no-argument
 * function is expected; index picks which one runs.
 */
package ru.mibetec.client.ui.app_report.report;

import kotlin.jvm.functions.Function0;

/**
 * Forwards a no-argument action to the presenter method selected by {@code index}.
 */
public final class PresenterAction implements Function0 {
    public final int index;
    public final AppReportPresenter presenter;

    public PresenterAction(AppReportPresenter appReportPresenter, int i) {
        this.index = i;
        this.presenter = appReportPresenter;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects performAction; any other index, not just 1, runs
        // submit$lambda$13$lambda$10.
        switch (this.index) {
            case 0:
                return AppReportPresenter.performAction(this.presenter);
            default:
                return AppReportPresenter.submit$lambda$13$lambda$10(this.presenter);
        }
    }
}
