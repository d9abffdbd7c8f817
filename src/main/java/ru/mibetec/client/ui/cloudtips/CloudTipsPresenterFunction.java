/*
 * Lets four presenter callbacks be passed where Kotlin's one-argument Function1 is expected. One
 * class serves all of them and picks the callback by the index set in the constructor.
 */
package ru.mibetec.client.ui.cloudtips;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

import ru.mibetec.client.model.shared.tips.TipPaymentStatus;

import quarotec.QuaroTecSettings;

/** Forwards to one of the presenter's callbacks, selected by {@code lambdaIndex}. */
public final class CloudTipsPresenterFunction implements Function1 {
    public final int lambdaIndex;
    public final CloudTipsPresenter presenter;

    /**
     * Index 0 expects a Disposable, 1 a TipPaymentStatus and 2 a Throwable, and any other index
     * expects QuaroTecSettings.
     */
    public CloudTipsPresenterFunction(CloudTipsPresenter presenter, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        CloudTipsPresenter cloudTipsPresenter = this.presenter;
        switch (this.lambdaIndex) {
            case 0:
                return CloudTipsPresenter.showLoadingView$lambda$0(cloudTipsPresenter, (Disposable) obj);
            case 1:
                return CloudTipsPresenter.notifyTipsCompleted$lambda$2(cloudTipsPresenter, (TipPaymentStatus) obj);
            case 2:
                return CloudTipsPresenter.showUrlChangeError$lambda$3(cloudTipsPresenter, (Throwable) obj);
            // Every index other than 0 to 2, not only 3, lands here and expects QuaroTecSettings.
            default:
                return CloudTipsPresenter.onQuaroTecSettingsLoaded$lambda$1(cloudTipsPresenter, (QuaroTecSettings) obj);
        }
    }
}
