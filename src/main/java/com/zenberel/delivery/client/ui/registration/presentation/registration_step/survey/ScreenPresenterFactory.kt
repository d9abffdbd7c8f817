/*
 * Builds one of six presenters for a fragment, chosen by caseId: survey, app report fail, app
 * report success, bank card binding web, bank card binding explanation, or order menu. For each
 * case, get() casts the injected fragment and strings to the types that case expects. It then
 * climbs the fragment's parentFragment chain to find the callback object the presenter reports to.
 * Finally it passes that callback, the strings and any fragment data to the presenter constructor.
 * All six branches repeat the same climb with a different callback interface, so a change to the
 * search order has to be made in each branch.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import app.di.ServiceFactory
import app.di.factory.ServiceProviderFactory
import app.localization.Strings
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.client.ui.app_report.AppReportBackListener
import ru.mibetec.client.ui.app_report.AppReportRetryListener
import ru.mibetec.client.ui.app_report.fail.AppReportFailFragment
import ru.mibetec.client.ui.app_report.fail.AppReportFailPresenter
import ru.mibetec.client.ui.app_report.success.AppReportSuccessFragment
import ru.mibetec.client.ui.app_report.success.AppReportSuccessPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowCallbacks
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingPresenter
import ru.mibetec.client.ui.bank_card_binding.binding.BankCardBindingWebFragment
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationFragment
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingExplanationContract
import ru.mibetec.client.ui.orders_list.menu.OrderMenuClickListener
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment
import ru.mibetec.client.ui.orders_list.menu.OrderMenuPresenter

/**
 * Creates the presenter selected by [caseId]. Each presenter receives the coordinator found by walking
 * up the fragment's parents (or their presenters), falling back to the hosting activity.
 */
class ScreenPresenterFactory(
    session: app.ui.dispatch.ScreenModule?,
    val fragmentProvider: ServiceFactory,
    val stringsProvider: ServiceProviderFactory,
    val caseId: Int
) : dagger.internal.Factory<Any> {

    /**
     * This constructor fixes caseId to 5, which lies outside 0..4, so a factory built this way
     * always takes the else branch and builds OrderMenuPresenter. Its parameters arrive with
     * strings before fragment, and they are handed to the primary constructor in the primary's own
     * order.
     */
    constructor(
        session: DetailRecipientPointMapSession,
        stringsProvider: ServiceProviderFactory,
        fragmentProvider: ServiceFactory
    ) : this(
        null,
        fragmentProvider,
        stringsProvider,
        5
    ) {
    }

    /**
     * Each branch casts fragmentProvider.instance and stringsProvider.get() to the types its case
     * expects. A caseId that does not match the target fragment fails with ClassCastException. Any
     * caseId outside 0..4 builds OrderMenuPresenter.
     */
    override fun get(): Any {
        // Each call reads the fragment and strings from the providers again, and this class stores
        // no result between calls.
        return when (caseId) {
            0 -> {
                val fragment = fragmentProvider.instance as RegistrationSurveyFragment
                val strings = stringsProvider.get() as Strings
                // The climb starts at the direct parent fragment. ancestor tracks the fragment
                // currently visited, while local holds whatever may become the answer.
                val named = fragment.parentFragment.let {
                    var ancestor = it
                    var local: Any? = ancestor
                    while (true) {
                        // Reaching null means the chain ran out without a match, or there was no
                        // parent at all. The hosting activity is then the last candidate, and if
                        // it does not implement SurveyHost, creation fails with
                        // IllegalStateException.
                        if (local == null) {
                            local = fragment.activity as? SurveyHost
                                ?: throw IllegalStateException(
                                    "Fragment " + RegistrationSurveyFragment::class.java.simpleName + " has no parent coordinator of " + SurveyHost::class.simpleName
                                )
                            break
                        }
                        // Only BasePresenterFragment or BaseFlowDialogFragment ancestors are asked
                        // for a presenter. For any other fragment, fetched is null and the type
                        // check below does not match.
                        val fetched = (local as? BasePresenterFragment<*>)?.createPresenter()
                            ?: (local as? BaseFlowDialogFragment<*>)?.createPresenter()
                        // The presenter is tested before the fragment itself, so if a parent and
                        // its presenter both implement SurveyHost, the presenter is chosen.
                        if (fetched is SurveyHost) {
                            local = fetched
                            break
                        }
                        if (local is SurveyHost) {
                            break
                        }
                        // Example: the survey fragment sits in fragment A, which sits in B, and
                        // only B's presenter is a SurveyHost. A fails both checks, ancestor
                        // becomes B, and B's presenter is returned.
                        ancestor = ancestor?.parentFragment
                        local = ancestor
                    }
                    // Every break follows either a SurveyHost check or the activity cast, so this
                    // cast cannot fail here.
                    local as SurveyHost
                }
                // Reading the lazy forces the survey index from the arguments now.
                val index = fragment.surveyIndexLazy.value
                // The presenter gets the coordinator found above, the survey index and the
                // strings, in that order.
                RegistrationSurveyPresenter(named, index, strings)
            }
            1 -> {
                val fragment = fragmentProvider.instance as AppReportFailFragment
                val strings = stringsProvider.get() as Strings
                // The climb is the same as in case 0, but it matches AppReportRetryListener
                // instead.
                val time = fragment.parentFragment.let {
                    var ancestor = it
                    var local: Any? = ancestor
                    while (true) {
                        if (local == null) {
                            // Without a parent that matches, the activity must implement
                            // AppReportRetryListener; otherwise the message names
                            // AppReportFailFragment.
                            local = fragment.activity as? AppReportRetryListener
                                ?: throw IllegalStateException(
                                    "Fragment " + AppReportFailFragment::class.java.simpleName + " has no parent coordinator of " + AppReportRetryListener::class.simpleName
                                )
                            break
                        }
                        val deviation = (local as? BasePresenterFragment<*>)?.createPresenter()
                            ?: (local as? BaseFlowDialogFragment<*>)?.createPresenter()
                        // As in case 0, a matching presenter outranks a matching fragment on the
                        // same level.
                        if (deviation is AppReportRetryListener) {
                            local = deviation
                            break
                        }
                        if (local is AppReportRetryListener) {
                            break
                        }
                        ancestor = ancestor?.parentFragment
                        local = ancestor
                    }
                    // Safe by the same reasoning as in case 0: each exit from the loop follows an
                    // AppReportRetryListener check.
                    local as AppReportRetryListener
                }
                AppReportFailPresenter(time, strings)
            }
            2 -> {
                val fragment = fragmentProvider.instance as AppReportSuccessFragment
                val strings = stringsProvider.get() as Strings
                // The same climb again, this time matching AppReportBackListener for the success
                // screen.
                val circulatoryFormat = fragment.parentFragment.let {
                    var ancestor = it
                    var local: Any? = ancestor
                    while (true) {
                        if (local == null) {
                            // The activity fallback applies here as well, and a miss throws with
                            // AppReportSuccessFragment in the message.
                            local = fragment.activity as? AppReportBackListener
                                ?: throw IllegalStateException(
                                    "Fragment " + AppReportSuccessFragment::class.java.simpleName + " has no parent coordinator of " + AppReportBackListener::class.simpleName
                                )
                            break
                        }
                        val fetched = (local as? BasePresenterFragment<*>)?.createPresenter()
                            ?: (local as? BaseFlowDialogFragment<*>)?.createPresenter()
                        if (fetched is AppReportBackListener) {
                            local = fetched
                            break
                        }
                        if (local is AppReportBackListener) {
                            break
                        }
                        ancestor = ancestor?.parentFragment
                        local = ancestor
                    }
                    local as AppReportBackListener
                }
                AppReportSuccessPresenter(
                    circulatoryFormat,
                    strings
                )
            }
            3 -> {
                // Here the injected fragment is the BankCardBindingWebFragment itself, despite the
                // variable name; the climb starts at its parentFragment.
                val parent =
                    fragmentProvider.instance as BankCardBindingWebFragment
                val strings = stringsProvider.get() as Strings
                val from =
                    parent.parentFragment.let {
                        var ancestor = it
                        var local: Any? = ancestor
                        while (true) {
                            if (local == null) {
                                // When no ancestor or ancestor presenter implements
                                // BankCardBindingFlowCallbacks, the activity of the web fragment
                                // is tried last.
                                local = parent.activity as? BankCardBindingFlowCallbacks
                                    ?: throw IllegalStateException(
                                        "Fragment " + BankCardBindingWebFragment::class.java.simpleName + " has no parent coordinator of " + BankCardBindingFlowCallbacks::class.simpleName
                                    )
                                break
                            }
                            val fetched = (local as? BasePresenterFragment<*>)?.createPresenter()
                                ?: (local as? BaseFlowDialogFragment<*>)?.createPresenter()
                            if (fetched is BankCardBindingFlowCallbacks) {
                                local = fetched
                                break
                            }
                            if (local is BankCardBindingFlowCallbacks) {
                                break
                            }
                            ancestor = ancestor?.parentFragment
                            local = ancestor
                        }
                        local as BankCardBindingFlowCallbacks
                    }
                // The URLs reach the presenter in the order binding, success, fail, so swapping
                // arguments here silently swaps their roles.
                val next =
                    parent.bindingUrl
                val comparator =
                    parent.successUrl
                val length =
                    parent.failUrl
                // The callbacks come first, then strings, then the three URLs read from the
                // fragment when get() runs.
                BankCardBindingPresenter(
                    from,
                    strings,
                    next,
                    comparator,
                    length
                )
            }
            4 -> {
                val fragment = fragmentProvider.instance as BankCardBindingExplanationFragment
                val strings = stringsProvider.get() as Strings
                // The climb matches BankCardBindingExplanationContract, with the same
                // presenter-before-fragment order and the same activity fallback.
                val contract = fragment.parentFragment.let {
                    var ancestor = it
                    var local: Any? = ancestor
                    while (true) {
                        if (local == null) {
                            local = fragment.activity as? BankCardBindingExplanationContract
                                ?: throw IllegalStateException(
                                    "Fragment " + BankCardBindingExplanationFragment::class.java.simpleName + " has no parent coordinator of " + BankCardBindingExplanationContract::class.simpleName
                                )
                            break
                        }
                        val fetched = (local as? BasePresenterFragment<*>)?.createPresenter()
                            ?: (local as? BaseFlowDialogFragment<*>)?.createPresenter()
                        if (fetched is BankCardBindingExplanationContract) {
                            local = fetched
                            break
                        }
                        if (local is BankCardBindingExplanationContract) {
                            break
                        }
                        ancestor = ancestor?.parentFragment
                        local = ancestor
                    }
                    local as BankCardBindingExplanationContract
                }
                // Only the contract and the strings are passed; no fragment data reaches this
                // presenter.
                BankCardBindingExplanationPresenter(
                    contract,
                    strings
                )
            }
            else -> {
                // Unlike the other branches, this one reads strings before casting the fragment.
                // With a mismatched fragment, stringsProvider.get() has therefore already run when
                // ClassCastException is thrown.
                val strings = stringsProvider.get() as Strings
                val fragment = fragmentProvider.instance as OrderMenuFragment
                // The climb is the same, matching OrderMenuClickListener. A factory made with the
                // secondary constructor always ends up here.
                val clickListener = fragment.parentFragment.let {
                    var ancestor = it
                    var local: Any? = ancestor
                    while (true) {
                        if (local == null) {
                            // With no matching ancestor, the activity must implement
                            // OrderMenuClickListener, or IllegalStateException names
                            // OrderMenuFragment.
                            local = fragment.activity as? OrderMenuClickListener
                                ?: throw IllegalStateException(
                                    "Fragment " + OrderMenuFragment::class.java.simpleName + " has no parent coordinator of " + OrderMenuClickListener::class.simpleName
                                )
                            break
                        }
                        val fetched = (local as? BasePresenterFragment<*>)?.createPresenter()
                            ?: (local as? BaseFlowDialogFragment<*>)?.createPresenter()
                        if (fetched is OrderMenuClickListener) {
                            local = fetched
                            break
                        }
                        if (local is OrderMenuClickListener) {
                            break
                        }
                        ancestor = ancestor?.parentFragment
                        local = ancestor
                    }
                    local as OrderMenuClickListener
                }
                // Besides the listener and the strings, this presenter takes availableActions and
                // orderId as read from the fragment at the moment get() runs.
                OrderMenuPresenter(
                    clickListener,
                    fragment.availableActions,
                    strings,
                    fragment.orderId
                )
            }
        }
    }
}
