/*
 * Builds a DebtOrdersViewModel through ViewModelFactory, scoped to the fragment's
 * viewModelStoreOwner, and passes the injected providers, formatter and strings into it. The
 * coordinator is resolved by walking up the fragment tree. For each ancestor, its presenter is
 * checked before the fragment itself, and the activity is tried only after the topmost parent
 * fragment. If nothing matches, creation fails with an IllegalStateException.
 */
package ru.mibetec.ui.debtorders

import androidx.fragment.app.Fragment
import di.BaseModule
import money.format.MoneyFormatter as CurrencyFormatUtils
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import appconfig.AppConfigProvider
import ru.mibetec.model.debtorders.DebtOrdersProvider
import app.localization.Strings as StringProvider
import viewmodel.ViewModelFactory

class DebtOrdersPresentationModule : BaseModule() {
    fun provideViewModel(
        appConfigProvider: AppConfigProvider,

        currencyFormatUtils: CurrencyFormatUtils,
        debtOrdersProvider: DebtOrdersProvider,
        fragment: DebtOrdersFragment,
        strings: StringProvider,
    ): DebtOrdersViewModel {
        // The coordinator search runs inside the lambda given to ViewModelFactory.create, so it
        // happens only when that lambda is invoked.
        return ViewModelFactory.create(fragment.viewModelStoreOwner) {
            // Walk up the parent fragments (then the activity) until a coordinator is found
            var parent: Fragment? = fragment.parentFragment
            // This val has no initializer; each path that breaks out of the loop assigns it
            // exactly once, and the throw path leaves without assigning, which satisfies Kotlin's
            // definite-assignment check.
            val coordinator: DebtOrdersCoordinator
            while (true) {
                if (parent == null) {
                    // This is reached either when the fragment has no parent fragment or after the
                    // walk has passed the topmost one.
                    coordinator = fragment.activity as? DebtOrdersCoordinator
                        ?: throw IllegalStateException(
                            "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of " +
                                "${DebtOrdersCoordinator::class.simpleName}"
                        )
                    break
                }
                // If the parent is a BaseMoxyFragment with a null presenter, the elvis falls
                // through to the BaseMoxyBottomPanelFlowFragment cast.
                val presenter: Any? = (parent as? BaseMoxyFragment)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment)?.presenter
                if (presenter is DebtOrdersCoordinator) {
                    coordinator = presenter
                    break
                }
                // The fragment itself is tested after its presenter, so when both implement
                // DebtOrdersCoordinator, the presenter is used.
                if (parent is DebtOrdersCoordinator) {
                    coordinator = parent
                    break
                }
                // Example: for Activity > B > A > fragment, where only B's presenter is a
                // coordinator, A fails both checks and B matches on the second pass.
                parent = parent.parentFragment
            }
            DebtOrdersViewModel(
                appConfigProvider = appConfigProvider,
                coordinator = coordinator,
                currencyFormatUtils = currencyFormatUtils,
                debtOrdersProvider = debtOrdersProvider,
                strings = strings
            )
        }
    }
}
