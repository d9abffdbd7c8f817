/*
 * Implements a Kotlin Function0 that builds one of two view models from five untyped slots, and
 * the id says what the slots hold. Id 1 casts the slots to statistics dependencies and returns a
 * StatisticsViewModel. Any other id returns a DebtOrdersViewModel after walking up from the
 * DebtOrdersFragment to find a DebtOrdersListener among its ancestors' presenters, view models,
 * the fragments themselves, or finally the activity.
 */
package com.zenberel.delivery.client.ui.profile.flow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import appconfig.AppConfigProvider;

import com.zenberel.delivery.client.ui.statistics.StatisticsViewModel;

import app.startup.CountryProvider;

import ru.mibetec.base.formatter.date.DateFormatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import app.localization.Strings;

import money.format.MoneyFormatter;

import ru.mibetec.base.ui.base.BaseMoxyPresenter;
import ru.mibetec.base.ui.base.BasePresenterFragment;
import ru.mibetec.base.ui.base.BaseViewModelFragment;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.model.debtorders.DebtOrdersProvider;
import ru.mibetec.ui.debtorders.DebtOrdersFragment;
import ru.mibetec.ui.debtorders.DebtOrdersListener;
import ru.mibetec.ui.debtorders.DebtOrdersViewModel;

import statistics.StatisticsHolder;

public final class ProfileFlowFactory implements Function0 {
    /**
     * Each slot is cast back inside invoke, so a slot of the wrong type fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Only 1 selects the statistics branch; every other value, including the 3 set by the
     * six-argument constructor, selects the debt orders branch.
     */
    public final int id;

    public ProfileFlowFactory(Object first, Object second, Object third, Object fourth, Object fifth, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            // Slot order for this branch: first statistics holder, second money formatter, third
            // date formatter, fourth country provider, fifth strings.
            case 1: {
                StatisticsHolder statisticsHolder = (StatisticsHolder) this.first;
                MoneyFormatter moneyFormatter = (MoneyFormatter) this.second;
                DateFormatter dateFormatter = (DateFormatter) this.third;
                CountryProvider countryProvider = (CountryProvider) this.fourth;
                Strings strings = (Strings) this.fifth;
                return new StatisticsViewModel(statisticsHolder, moneyFormatter, dateFormatter, countryProvider, strings);
            }
            default: {
                // The debt orders branch uses a different slot order: first fragment, second money
                // formatter, third app config provider, fourth debt orders provider, fifth
                // strings.
                AppConfigProvider appConfigProvider = (AppConfigProvider) this.third;
                Fragment debtOrdersFragment = (DebtOrdersFragment) this.first;
                MoneyFormatter moneyFormatter = (MoneyFormatter) this.second;
                DebtOrdersProvider debtOrdersProvider = (DebtOrdersProvider) this.fourth;
                Strings strings = (Strings) this.fifth;
                // Walks up the parent fragments looking for a DebtOrdersListener, falling back to the activity.
                Fragment parentFragment = debtOrdersFragment.getParentFragment();
                Object owner = parentFragment;
                // Each pass examines one ancestor fragment and stops at the first listener found,
                // or falls back to the activity once the ancestors run out.
                while (true) {
                    Object coordinator = null;
                    // Reached when the parent chain is exhausted, or at once when the fragment has
                    // no parent.
                    if (owner == null) {
                        FragmentActivity activity = debtOrdersFragment.getActivity();
                        // coordinator is still null here, so an activity that is not a listener
                        // leaves owner null.
                        owner = (DebtOrdersListener) (activity instanceof DebtOrdersListener ? activity : coordinator);
                        // No ancestor, presenter, view model or activity implements the listener,
                        // so building fails with an IllegalStateException that names both classes.
                        if (owner == null) {
                            throw new IllegalStateException("Fragment "
                                    + DebtOrdersFragment.class.getSimpleName()
                                    + " has no parent coordinator of "
                                    + Reflection.getOrCreateKotlinClass(DebtOrdersListener.class).getSimpleName());
                        }
                        break;
                    }
                    BasePresenterFragment presenterFragment;
                    if (owner instanceof BasePresenterFragment) {
                        presenterFragment = (BasePresenterFragment) owner;
                    } else {
                        presenterFragment = null;
                    }
                    BaseMoxyPresenter presenter;
                    // A presenter fragment whose presenter is null falls through to the view model
                    // check instead.
                    if (presenterFragment != null && (presenter = presenterFragment.getPresenter()) != null) {
                        coordinator = presenter;
                    } else {
                        BaseViewModelFragment viewModelFragment;
                        if (owner instanceof BaseViewModelFragment) {
                            viewModelFragment = (BaseViewModelFragment) owner;
                        } else {
                            viewModelFragment = null;
                        }
                        if (viewModelFragment != null) {
                            coordinator = viewModelFragment.getViewModel();
                        }
                    }
                    // The presenter or view model is tested before the fragment itself. For
                    // example, when a parent's view model and the parent both implement the
                    // listener, the view model is used.
                    if (coordinator instanceof DebtOrdersListener) {
                        owner = coordinator;
                        break;
                    }
                    if (owner instanceof DebtOrdersListener) {
                        break;
                    }
                    // Moves up one level; a null result makes the next pass take the activity
                    // fallback.
                    parentFragment = parentFragment.getParentFragment();
                    owner = parentFragment;
                }
                // Every break leaves owner holding a DebtOrdersListener, so this cast cannot fail.
                DebtOrdersListener listener = (DebtOrdersListener) owner;
                return new DebtOrdersViewModel(appConfigProvider, listener, moneyFormatter, debtOrdersProvider, strings);
            }
        }
    }

    /**
     * Sets id 3 and fills the slots in the order the debt orders branch reads them.
     */
    public ProfileFlowFactory(AppConfigProvider appConfigProvider, TopUpAmountSession topUpAmountSession, DebtOrdersFragment debtOrdersFragment, MoneyFormatter moneyFormatter,
            DebtOrdersProvider debtOrdersProvider, Strings strings) {
        this.id = 3;
        this.third = appConfigProvider;
        this.first = debtOrdersFragment;
        this.second = moneyFormatter;
        this.fourth = debtOrdersProvider;
        this.fifth = strings;
    }
}
