/*
 * Builds presenters on demand for three screens, with the kind code fixed by whichever constructor
 * was used: the two ScreenModule constructors give 0 and 1, and the RouteOptimizationBase one
 * gives 2. Every constructor stores its providers in the same five loosely typed fields. get casts
 * those fields back according to the kind, so a provider of the wrong type only fails at get time,
 * with a ClassCastException.
 */
package com.zenberel.delivery.client.ui.orders.details.legend

import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationPresenter
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.RouteOptimizationBase
import com.zenberel.delivery.client.ui.permission_dialog.notification.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionPresenter
import dagger.internal.Factory
import dagger.internal.Provider
import ru.mibetec.model.compose_order.local.ZenreRixForm
import app.di.ServiceFactory as FragmentInstanceProvider
import app.localization.Strings
import app.nav.ScreenRouter
import app.orders.LazyZenreRixBlock
import app.ui.mapping.PermissionProvider
import app.network.DependencyFactory as RouterFactory
import ru.mibetec.base.ui.base.CoordinatorHolder
import ru.mibetec.base.ui.base.BasePresenterFragment
import app.ui.dispatch.ActivityModule as ScreenModule
import app.di.factory.ServiceProviderFactory as StringsFactory
import vehicletypes.VehicleTypesSource as VehicleTypesProvider

/**
 * Creates the order legend, notification permission or route optimization presenter,
 * depending on [kind].
 */
class PresenterFactory : Factory<Any> {
    /**
     * Set only by the constructors; get sends every value other than 0 and 1 to the route
     * optimization branch.
     */
    val kind: Int
    /**
     * For kinds 0 and 1, this holds the fragment instance provider that get unwraps.
     */
    val instance: Any
    val stringsProvider: Provider<*>
    val dependencyProvider: Provider<*>
    val extraProvider: Provider<*>

    /**
     * For kind 2 the fields hold different types than for 0 and 1. stringsProvider is the
     * StringsFactory, dependencyProvider the fragment provider, and extraProvider yields the
     * ZenreRixForm.
     */
    constructor(
        module: RouteOptimizationBase,
        extraProvider: Provider<*>,
        stringsFactory: StringsFactory,
        fragmentProvider: FragmentInstanceProvider,
    ) {
        kind = 2
        instance = module
        this.extraProvider = extraProvider
        stringsProvider = stringsFactory
        dependencyProvider = fragmentProvider
    }

    /**
     * Queries the providers again on each call and returns a new presenter every time.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                // Throws ClassCastException unless the provided fragment is a
                // DetailOrderLegendFragment.
                val fragment: Fragment = (instance as FragmentInstanceProvider).instance as DetailOrderLegendFragment
                val strings = (stringsProvider as StringsFactory).get() as Strings
                val vehicleTypesProvider = extraProvider.get() as VehicleTypesProvider
                val router = (dependencyProvider as RouterFactory).get() as ScreenRouter
                // Walk up the parent fragments, then the activity, to find the coordinator
                var parentFragment = fragment.parentFragment
                var candidate: Any? = parentFragment
                // Each ancestor is checked in this order: a presenter fragment's presenter, then a
                // CoordinatorHolder's coordinator, then the fragment itself. The first match that
                // is a DetailOrderLegendOrderHolder is used.
                while (true) {
                    // Reached when the fragment chain runs out, or at once if the fragment has no
                    // parent. The activity is the last candidate, and the search fails with
                    // IllegalStateException if it is not a holder.
                    if (candidate == null) {
                        candidate = fragment.activity as? DetailOrderLegendOrderHolder
                            ?: throw IllegalStateException(
                                "Fragment " +
                                    DetailOrderLegendFragment::class.java.simpleName +
                                    " has no parent coordinator of " +
                                    DetailOrderLegendOrderHolder::class.simpleName
                            )
                        break
                    }
                    // A presenter fragment's presenter takes precedence. If it is null or the
                    // candidate is not a presenter fragment, a CoordinatorHolder's coordinator is
                    // tried instead.
                    val presenterOrCoordinator: Any? =
                        (candidate as? BasePresenterFragment<*>)?.presenter
                            ?: (candidate as? CoordinatorHolder)?.getCoordinator()
                    if (presenterOrCoordinator is DetailOrderLegendOrderHolder) {
                        candidate = presenterOrCoordinator
                        break
                    }
                    // Example: if the parent fragment implements the holder itself and has no
                    // matching presenter or coordinator, the loop stops on the first pass with
                    // that parent.
                    if (candidate is DetailOrderLegendOrderHolder) {
                        break
                    }
                    // Cannot be null here, because candidate equals parentFragment and was just
                    // checked for null.
                    parentFragment = parentFragment!!.parentFragment
                    candidate = parentFragment
                }
                val coordinator = candidate as DetailOrderLegendOrderHolder
                DetailOrderLegendPresenter(router, strings, coordinator, vehicleTypesProvider)
            }
            1 -> {
                val fragment = (instance as FragmentInstanceProvider).instance as NotificationPermissionFragment
                val strings = (stringsProvider as StringsFactory).get() as Strings
                val router = (dependencyProvider as RouterFactory).get() as ScreenRouter
                val permissionProvider = extraProvider.get() as PermissionProvider
                // Throws ClassCastException unless the fragment's lazily held value is a
                // CallerType.
                val callerType = fragment.callerTypeLazy.value as CallerType
                NotificationPermissionPresenter(router, strings, permissionProvider, callerType)
            }
            else -> {
                // For kind 2 the field roles follow the first constructor. The fragment provider
                // must yield a ZenreRixRouteOptimizationFragment whose composeBlock is a
                // RouteOptimization block.
                val form = extraProvider.get() as ZenreRixForm
                val strings = stringsProvider.get() as Strings
                val fragment: LazyZenreRixBlock<*> =
                    dependencyProvider.get() as ZenreRixRouteOptimizationFragment
                ZenreRixRouteOptimizationPresenter(
                    form,
                    fragment.composeBlock as ZenreRixBlock.RouteOptimization,
                    strings
                )
            }
        }
    }

    /**
     * Kind 1: the extra provider must yield a PermissionProvider.
     */
    constructor(
        module: ScreenModule,
        fragmentProvider: FragmentInstanceProvider,
        stringsFactory: StringsFactory,
        routerFactory: RouterFactory,
        extraProvider: Provider<*>,
    ) {
        kind = 1
        instance = fragmentProvider
        stringsProvider = stringsFactory
        dependencyProvider = routerFactory
        this.extraProvider = extraProvider
    }

    /**
     * Kind 0 takes the same parameter types as kind 1, and only the order of extraProvider and
     * routerFactory tells them apart. Here the extra provider must yield the vehicle types source.
     */
    constructor(
        module: ScreenModule,
        fragmentProvider: FragmentInstanceProvider,
        stringsFactory: StringsFactory,
        extraProvider: Provider<*>,
        routerFactory: RouterFactory,
    ) {
        kind = 0
        instance = fragmentProvider
        stringsProvider = stringsFactory
        this.extraProvider = extraProvider
        dependencyProvider = routerFactory
    }
}
