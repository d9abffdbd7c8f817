/*
 * Supplies presenters for five fragments through the dagger Factory interface, with id choosing
 * which one get() builds. Each build takes Strings and ScreenRouter from the two providers and the
 * fragment from module.instance, which must already hold the fragment type for that id or the cast
 * throws. Three of the presenters also need a callback object found by findCoordinator, which
 * searches the fragment's parent chain first and the hosting activity last. The four-argument
 * constructor always sets id 0; the five-argument one takes id from its caller, and any id other
 * than 0 to 3 builds the legend presenter.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderError
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorFragment
import com.zenberel.delivery.client.ui.orders.details.error.DetailOrderErrorPresenter
import com.zenberel.delivery.client.ui.orders.details.error.RetryListener
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointError
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.error.DetailRecipientPointErrorPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendHost
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.DetailRecipientPointLegendPresenter
import app.ui.dispatch.ActivityModule as ModuleHolder
import app.di.ServiceFactory as FragmentModule
import app.di.factory.ServiceProviderFactory as InstanceProvider
import app.localization.Strings
import app.nav.ScreenRouter
import app.network.DependencyFactory as RouterProvider
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.BasePresenterFragment

class PresenterFactory : dagger.internal.Factory<Any> {
    /**
     * Branch selector: 0 email prompt, 1 order error, 2 location permission, 3 recipient point
     * error, anything else the legend.
     */
    val id: Int
    val stringsProvider: InstanceProvider
    val module: FragmentModule
    val routerProvider: RouterProvider

    constructor(
        session: app.ui.dispatch.ScreenModule,
        module: FragmentModule,
        stringsProvider: InstanceProvider,
        routerProvider: RouterProvider,
        id: Int
    ) {
        this.id = id
        this.module = module
        this.stringsProvider = stringsProvider
        this.routerProvider = routerProvider
    }

    /**
     * Fixes id at 0, so a factory made this way only ever builds EmailPromptPresenter.
     */
    constructor(
        holder: ModuleHolder,
        stringsProvider: InstanceProvider,
        module: FragmentModule,
        routerProvider: RouterProvider
    ) {
        this.id = 0
        this.stringsProvider = stringsProvider
        this.module = module
        this.routerProvider = routerProvider
    }

    /**
     * Both providers are queried on every call, and every call constructs a new presenter.
     */
    override fun get(): Any {
        when (id) {
            0 -> {
                val strings = stringsProvider.get() as Strings
                val fragment = module.instance as EmailPromptFragment
                val router = routerProvider.get() as ScreenRouter
                // The callback passed on is the one ScreenFragmentFactory kind 0 attached to the
                // fragment with setEmailSelectedCallback.
                return EmailPromptPresenter(strings, fragment.emailSelectedCallback(), router)
            }
            1 -> {
                val fragment = module.instance as DetailOrderErrorFragment
                val strings = stringsProvider.get() as Strings
                val router = routerProvider.get() as ScreenRouter
                val coordinator = findCoordinator<DetailOrderErrorFragment, RetryListener>(fragment)
                // errorLazy is read when the presenter is built, so the fragment must be able to
                // produce its error at that point.
                val error = fragment.errorLazy.value as DetailOrderError
                return DetailOrderErrorPresenter(router, coordinator, strings, error)
            }
            2 -> {
                val fragment = module.instance as LocationPermissionFragment
                val strings = stringsProvider.get() as Strings
                val router = routerProvider.get() as ScreenRouter
                // This CallerType comes from the location permission package, not the notification
                // one that ScreenFragmentFactory uses.
                return LocationPermissionPresenter(router, strings, fragment.callerTypeLazy.value as CallerType)
            }
            3 -> {
                val fragment = module.instance as DetailRecipientPointErrorFragment
                val strings = stringsProvider.get() as Strings
                val router = routerProvider.get() as ScreenRouter
                // RetryListener is written out in full because the order error package's
                // RetryListener already holds the short name here.
                val coordinator = findCoordinator<DetailRecipientPointErrorFragment,
                    com.zenberel.delivery.client.ui.recipient_point_detail.error.RetryListener>(fragment)
                val error = fragment.errorLazy.value as DetailRecipientPointError
                return DetailRecipientPointErrorPresenter(router, coordinator, strings, error)
            }
            else -> {
                val fragment = module.instance as DetailRecipientPointLegendFragment
                val strings = stringsProvider.get() as Strings
                val router = routerProvider.get() as ScreenRouter
                val coordinator = findCoordinator<DetailRecipientPointLegendFragment, DetailRecipientPointLegendHost>(fragment)
                return DetailRecipientPointLegendPresenter(router, strings, coordinator)
            }
        }
    }

    /**
     * Walks up the parent fragments, checking each one and its presenter or flow coordinator
     * for an implementation of [C]; falls back to the hosting activity.
     */
    private inline fun <reified F : Fragment, reified C : Any> findCoordinator(fragment: F): C {
        // The search starts at the direct parent; a fragment with no parent goes straight to the
        // activity check.
        var parentFragment: Fragment? = fragment.parentFragment
        var candidate: Any? = parentFragment
        while (true) {
            var coordinator: Any? = null
            // A null candidate means the parent chain is used up, so the activity is the last
            // place tried.
            if (candidate == null) {
                val activity: FragmentActivity? = fragment.activity
                // The activity counts only if it implements C; any other activity, or none, ends
                // in the exception.
                candidate = if (activity is C) activity else null
                if (candidate == null) {
                    throw IllegalStateException(
                        "Fragment " + F::class.java.simpleName + " has no parent coordinator of " + C::class.simpleName
                    )
                }
                break
            }
            // Each candidate is checked in order: its presenter, then its flow coordinator, then
            // the fragment itself. A presenter that exists but is not C hides the flow
            // coordinator, because that branch runs only when createPresenter() returns null.
            val presenterFragment = candidate as? BasePresenterFragment<*>
            val presenter = presenterFragment?.createPresenter()
            if (presenter != null) {
                coordinator = presenter
            } else {
                val flowFragment = candidate as? BaseFlowDialogFragment<*>
                if (flowFragment != null) {
                    coordinator = flowFragment.createPresenter()
                }
            }
            // A matching presenter or flow coordinator is returned in place of the fragment that
            // produced it.
            if (coordinator is C) {
                candidate = coordinator
                break
            }
            if (candidate is C) {
                break
            }
            // Moves up one level. Example: a parent whose presenter is not C and which is not C
            // itself leads to its own parent; if there is none, the activity is checked next.
            parentFragment = parentFragment?.parentFragment
            candidate = parentFragment
        }
        // The cast holds on every path that reaches here: the loop exits only after a C check has
        // passed.
        return candidate as C
    }
}
