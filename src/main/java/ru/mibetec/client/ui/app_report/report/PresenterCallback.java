/*
 * Adapts four presenter callbacks to Kotlin's Function1, casting the single argument to the type
 * the chosen callback takes and returning that callback's result.
 */
package ru.mibetec.client.ui.app_report.report;

import io.reactivex.disposables.Disposable;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Forwards a single-argument callback to the presenter method selected by {@code index}.
 */
public final class PresenterCallback implements Function1 {
    public final int index;
    public final AppReportPresenter presenter;

    public PresenterCallback(AppReportPresenter appReportPresenter, int index) {
        this.index = index;
        this.presenter = appReportPresenter;
    }

    @Override
    public final Object invoke(Object p1) {
        // Indexes 0 to 2 each pick a fixed callback and every other value falls to
        // onTopicsLoadError$lambda$1; an argument of the wrong type for the chosen index throws
        // ClassCastException at the cast.
        switch (this.index) {
            case 0:
                Disposable disposable = (Disposable) p1;
                return AppReportPresenter.markSubmitting$lambda$20(this.presenter, disposable);
            case 1:
                Throwable error = (Throwable) p1;
                return AppReportPresenter.onFirstViewAttachError$lambda$3(this.presenter, error);
            case 2:
                List list = (List) p1;
                return AppReportPresenter.updateTopics$lambda$2(this.presenter, list);
            default:
                Throwable throwable = (Throwable) p1;
                return AppReportPresenter.onTopicsLoadError$lambda$1(this.presenter, throwable);
        }
    }
}
