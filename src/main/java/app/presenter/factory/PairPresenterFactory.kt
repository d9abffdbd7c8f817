/*
 * Builds one of three presenters by caseIndex, each from two injected providers plus state read
 * from the fragment in holder.instance. get() casts the two provider results and the fragment to
 * the types of the selected case and passes fragment fields or arguments straight into the
 * presenter. Index 0 builds SyveViaPresenter, index 1 the password-restore flow presenter, and any
 * other index AlvoVikPresenter.
 */
package app.presenter.factory

import auth.AuthProvider
import module.AppModule
import app.di.ServiceFactory
import app.di.factory.ServiceProviderFactory
import app.localization.Strings
import app.alvovik.WhiteLabelProvider
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowFragment
import com.zenberel.delivery.client.login_ui.restore.person.RestorePersonPasswordFlowPresenter
import com.zenberel.delivery.client.login_ui.restore.person.PersonRestoreCallbacks as RestorePersonPasswordScreenFactory
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.client.ui.white_label.promotion.AlvoVikFragment
import ru.mibetec.client.ui.white_label.promotion.AlvoVikPresenter
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter
import ru.mibetec.model.tariff_details.SyveViaProviderContract as SyveViaProvider

class PairPresenterFactory : Factory<Any> {
    /**
     * 0 and 1 select specific presenters; every other value reaches the else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Yields SyveViaProvider, the restore screen factory, or WhiteLabelProvider, depending on the
     * case.
     */
    @JvmField
    val firstProvider: Provider<*>

    /**
     * Yields Strings in cases 0 and else, and AuthProvider in case 1.
     */
    @JvmField
    val secondProvider: Provider<*>

    @JvmField
    val holder: ServiceFactory

    constructor(
        unused: Any?,
        holder: ServiceFactory,
        firstProvider: Provider<*>,
        secondProvider: Provider<*>,
        caseIndex: Int
    ) {
        this.caseIndex = caseIndex
        this.holder = holder
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
    }

    /**
     * The module is not stored. caseIndex is fixed at 0, so this factory always builds
     * SyveViaPresenter, and the ServiceProviderFactory result is cast to Strings.
     */
    constructor(
        module: AppModule,
        firstProvider: Provider<*>,
        secondProvider: ServiceProviderFactory,
        holder: ServiceFactory
    ) {
        this.caseIndex = 0
        this.firstProvider = firstProvider
        this.secondProvider = secondProvider
        this.holder = holder
    }

    // Builds the presenter of the binding selected by caseIndex.
    override fun get(): Any {
        return when (caseIndex) {
            0 -> {
                val syveViaProvider = firstProvider.get() as SyveViaProvider
                val strings = secondProvider.get() as Strings
                // The fragment supplies the selected and available form types and whether the
                // select button is shown.
                val fragment = holder.instance as SyveViaFragment
                SyveViaPresenter(
                    syveViaProvider,
                    strings,
                    fragment.selectedFormType,
                    fragment.availableFormTypes,
                    fragment.showSelectButton
                )
            }
            1 -> {
                val fragment = holder.instance as RestorePersonPasswordFlowFragment
                val screenFactory = firstProvider.get() as RestorePersonPasswordScreenFactory
                val authProvider = secondProvider.get() as AuthProvider
                // Bundle.getString returns null when "phone" is absent, and that null is passed on
                // unchanged.
                RestorePersonPasswordFlowPresenter(
                    fragment.routerContext().router,
                    fragment.requireArguments().getString("phone"),
                    screenFactory,
                    fragment.resultListener(),
                    authProvider
                )
            }
            else -> {
                // Reached for every caseIndex other than 0 and 1.
                val fragment = holder.instance as AlvoVikFragment
                val whitelabelProvider = firstProvider.get() as WhiteLabelProvider
                val strings = secondProvider.get() as Strings
                AlvoVikPresenter(strings, whitelabelProvider, fragment.resultListener())
            }
        }
    }
}
