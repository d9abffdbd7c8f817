// ProfileFlowFactory's kinds that no caller in this app builds (0, 2); callers build only 1, default.
// Moved here unchanged from ProfileFlowFactory.java; out of the build (README)
package com.zenberel.delivery.client.ui.profile.flow;

import android.media.MediaPlayer;
import androidx.compose.runtime.h0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import appconfig.AppConfigProvider;
import auth.AuthProvider;
import com.zenberel.delivery.client.ui.statistics.StatisticsViewModel;
import app.startup.CountryProvider;
import ru.mibetec.base.formatter.date.DateFormatter;
import io.jaldafen.android.presentation.chat.cqw;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import app.localization.Strings;
import money.format.MoneyFormatter;
import ru.mibetec.base.ui.base.BaseFlowDialogFragment;
import ru.mibetec.base.ui.base.BaseMoxyPresenter;
import ru.mibetec.base.ui.base.BasePresenterFragment;
import ru.mibetec.base.ui.base.BaseViewModelFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.model.debtorders.DebtOrdersProvider;
import ru.mibetec.ui.debtorders.DebtOrdersFragment;
import ru.mibetec.ui.debtorders.DebtOrdersListener;
import ru.mibetec.ui.debtorders.DebtOrdersViewModel;
import statistics.StatisticsHolder;

/**
 * Builds one of two object kinds, chosen by id, from the five slots first through fifth, casting
 * each slot to the type that kind needs.
 */
abstract class ProfileFlowFactoryUncalled {
    /**
     * Read on every uncalledKinds call, so the kind can change between calls; only 0 and 2 produce
     * an object.
     */
    public int id;

    public final Object uncalledKinds() {
        // The casts run in slot order, so a slot holding the wrong type throws ClassCastException
        // here.
        switch (id) {
            case 0: {
                // The router is read from the flow fragment's navigation each time invoke runs,
                // not when the factory is built.
                BaseFlowDialogFragment profileFlowFragment = (ProfileFlowFragment) this.first;
                AuthProvider authProvider = (AuthProvider) this.second;
                AppConfigProvider appConfigProvider = (AppConfigProvider) this.third;
                ProfileFlow profileFlow = (ProfileFlow) this.fourth;
                Strings strings = (Strings) this.fifth;
                // The five values go to the constructor in this order: the flow fragment's router,
                // the auth provider, the app config provider, the profile flow and the strings.
                return new ProfileFlowViewModel(profileFlowFragment.getFlowNavigation().router, authProvider, appConfigProvider, profileFlow, strings);
            }
            case 2:
                // The slots hold different types here than in case 0: first is the chat package's
                // c_2, third is a MediaPlayer, and second, fourth and fifth are h0_2; the result
                // is whatever cqw.w returns.
                return cqw.w((io.jaldafen.android.presentation.chat.e_2.c_2) this.first, (h0_2) this.second, (MediaPlayer) this.third, (h0_2) this.fourth, (h0_2) this.fifth);
        }
        // Any other id, 1 included, returns null without throwing.
        return null;
    }
}
