/*
 * Builds one of several screen presenters, or one view model, for a dependency-injection Factory,
 * choosing which by the caseId fixed at construction. Each branch of get() reads the hosting
 * fragment from fragmentHost, takes Strings from stringsProvider and two more dependencies from
 * primaryProvider and secondaryProvider, then casts them to the types that branch expects.
 * Branches whose presenter reports to an enclosing screen get that listener from
 * findParentCoordinator, which searches parent fragments, their presenters and finally the
 * activity. The secondary constructors differ only in parameter order, and each fixes one caseId.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import androidx.fragment.app.Fragment
import auth.AuthProvider
import app.bankcard.BankCardProvider
import app.di.ServiceFactory as FragmentTagHolder
import app.di.factory.ServiceProviderFactory
import app.localization.Strings
import app.logging.LogFileResolver
import app.report.AppReportProvider
import app.ui.dispatch.ActivityModule
import app.viewmodel.ViewModelResolver
import appconfig.AppConfigProvider
import phone.PhoneFormat
import compose.ComposeNodeFactory
import maintenance.MaintenanceProvider
import dagger.internal.Factory
import dagger.internal.Provider
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowFragment
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowMarker
import com.zenberel.delivery.client.profile_ui.account_delete.DeleteAccountFlowPresenter
import com.zenberel.delivery.client.profile_ui.personal_data.view.ProfileEditFragment
import com.zenberel.delivery.client.profile_ui.personal_data.viewmodel.ProfileEditViewModel
import com.zenberel.delivery.client.ui.orders.details.details.DetailOrderMarker
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderCallbacks
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowFragment
import com.zenberel.delivery.client.ui.orders.details.details.FullscreenDetailOrderFlowPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.client.ui.app_report.AppReportSubmitListener
import ru.mibetec.client.ui.app_report.report.AppReportFragment
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowPresenter
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingMarker
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingStepType
import ru.mibetec.client.ui.maintenance_mode.MaintenanceActionListener
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragment
import ru.mibetec.client.ui.maintenance_mode.MaintenancePresenter
import ru.mibetec.model.order.OrdersRepository

/**
 * The same three provider fields carry different types depending on caseId, so each provider must
 * match the type the selected branch casts to, or get() throws ClassCastException.
 */
class MultiPresenterFactory(
  sessionToken: app.ui.dispatch.ScreenModule?,
  val fragmentHost: FragmentTagHolder,
  val stringsProvider: ServiceProviderFactory,
  val primaryProvider: Provider<*>,
  val secondaryProvider: Provider<*>,
  val caseId: Int,
) : Factory<Any> {
  // caseId selects which presenter or view model this factory provides.
  override fun get(): Any =
    when (caseId) {
      // The listener comes from the ancestors, so the fragment must already sit under a parent
      // fragment, presenter or activity that implements PhonePromptListener, or
      // findParentCoordinator throws IllegalStateException.
      0 -> {
        val strings = stringsProvider.get() as Strings
        val fragment = fragmentHost.instance as PhonePromptFragment
        val authProvider = primaryProvider.get() as AuthProvider
        val phoneFormatUtils = secondaryProvider.get() as PhoneFormat
        val coordinator: PhonePromptListener = findParentCoordinator(fragment)
        PhonePromptPresenter(strings, coordinator, authProvider, phoneFormatUtils)
      }
      // The router comes from the fragment's component rather than a provider, and the auth
      // provider comes from secondaryProvider here, whereas case 0 takes it from primaryProvider.
      1 -> {
        val fragment = fragmentHost.instance as DeleteAccountFlowFragment
        val screenFactory = primaryProvider.get() as DeleteAccountFlowMarker
        val strings = stringsProvider.get() as Strings
        val authProviderContract = secondaryProvider.get() as AuthProvider
        DeleteAccountFlowPresenter(fragment.provideComponent().router, strings, screenFactory, authProviderContract)
      }
      // This is the only branch that returns a view model rather than a presenter.
      2 -> {
        val fragment = fragmentHost.instance as ProfileEditFragment
        val strings = stringsProvider.get() as Strings
        val authProvider = primaryProvider.get() as AuthProvider
        val appConfigProvider = secondaryProvider.get() as AppConfigProvider
        // The view model is looked up by the fragment's unique screen id instead of being built
        // directly.
        val viewModel = ViewModelResolver.getOrCreateViewModel(fragment.getUniqueScreenId()) {
          ProfileEditViewModel(strings, authProvider, appConfigProvider)
        } as ProfileEditViewModel
        // If the resolver holds an object of another type under that id, the cast above throws
        // before this check runs.
        ComposeNodeFactory.checkProvided(viewModel)
        viewModel
      }
      // The router is read before the parent search, so a fragment without a usable component
      // fails first.
      3 -> {
        val screenFactoryContract = primaryProvider.get() as DetailOrderMarker
        val fragment = fragmentHost.instance as FullscreenDetailOrderFlowFragment
        val strings = stringsProvider.get() as Strings
        val orderProvider = secondaryProvider.get() as OrdersRepository
        val router = fragment.provideComponent().router
        val coordinator: FullscreenDetailOrderCallbacks = findParentCoordinator(fragment)
        FullscreenDetailOrderFlowPresenter(router, screenFactoryContract, coordinator, strings, orderProvider)
      }
      4 -> {
        val fragment = fragmentHost.instance as AppReportFragment
        val strings = stringsProvider.get() as Strings
        val appReportProvider = primaryProvider.get() as AppReportProvider
        val logFileResolver = secondaryProvider.get() as LogFileResolver
        val coordinator: AppReportSubmitListener = findParentCoordinator(fragment)
        AppReportPresenter(coordinator, strings, appReportProvider, logFileResolver)
      }
      // primaryProvider must yield the BankCardBindingMarker and secondaryProvider the
      // BankCardProvider; the fragment state is passed as a callback taking a
      // BankCardBindingStepType.
      5 -> {
        val fragment = fragmentHost.instance as BankCardBindingFlowFragment
        val screenFactory = primaryProvider.get() as BankCardBindingMarker
        val bankCardProvider = secondaryProvider.get() as BankCardProvider
        val strings = stringsProvider.get() as Strings
        // The router, state and flow type are read from the fragment on each call, so the fragment
        // must be ready for them when get() runs.
        BankCardBindingFlowPresenter(fragment.provideComponent().router, fragment.getState() as (BankCardBindingStepType) -> Unit, screenFactory, strings, fragment.flowType, bankCardProvider)
      }
      else -> {
        // Any caseId other than 0 to 5, negative values included, lands here and builds the
        // maintenance presenter with the fragment's useCase.
        val fragment = fragmentHost.instance as MaintenanceFragment
        val strings = stringsProvider.get() as Strings
        val maintenanceProvider = primaryProvider.get() as MaintenanceProvider
        val appConfigProvider = secondaryProvider.get() as AppConfigProvider
        val coordinator: MaintenanceActionListener = findParentCoordinator(fragment)
        MaintenancePresenter(coordinator, fragment.useCase, strings, maintenanceProvider, appConfigProvider)
      }
    }

  // Walks up the parent fragments (and their presenters), then falls back to the activity,
  // until something of type T is found.
  private inline fun <reified F : Fragment, reified T : Any> findParentCoordinator(fragment: F): T {
    // The search starts at the direct parent, not at the fragment itself, so a fragment
    // implementing T does not satisfy its own lookup.
    var parentFragment = fragment.parentFragment
    var candidate: Any? = parentFragment
    while (true) {
      // A null candidate means no ancestor matched; only the activity itself is then tested, not a
      // presenter of it.
      if (candidate == null) {
        candidate = fragment.activity as? T
          ?: error("Fragment ${F::class.java.simpleName} has no parent coordinator of ${T::class.simpleName}")
        break
      }
      // A presenter-hosting ancestor's presenter is checked before the ancestor itself. Example:
      // if parent P is a BasePresenterFragment and both P and its presenter implement
      // MaintenanceActionListener, the presenter is returned, not P.
      val presenter = (candidate as? BasePresenterFragment<*>)?.createPresenter()
        ?: (candidate as? BaseFlowDialogFragment<*>)?.createPresenter()
      if (presenter is T) {
        candidate = presenter
        break
      }
      if (candidate is T) {
        break
      }
      // candidate still equals parentFragment and is non-null here, so the walk moves exactly one
      // level up per pass.
      parentFragment = parentFragment!!.parentFragment
      candidate = parentFragment
    }
    return candidate as T
  }

  /**
   * With primaryProvider second and fragmentHost third, this overload selects case 3, the
   * full-screen order details presenter; activityModule is not passed on.
   */
  constructor(
    activityModule: ActivityModule,
    primaryProvider: Provider<*>,
    fragmentHost: FragmentTagHolder,
    stringsProvider: ServiceProviderFactory,
    secondaryProvider: Provider<*>,
  ) : this(null, fragmentHost, stringsProvider, primaryProvider, secondaryProvider, 3)
  /**
   * With stringsProvider second and fragmentHost third, this overload selects case 0, the phone
   * prompt presenter.
   */
  constructor(
    activityModule: ActivityModule,
    stringsProvider: ServiceProviderFactory,
    fragmentHost: FragmentTagHolder,
    primaryProvider: Provider<*>,
    secondaryProvider: Provider<*>,
  ) : this(null, fragmentHost, stringsProvider, primaryProvider, secondaryProvider, 0)
  /**
   * With fragmentHost second and primaryProvider third, this overload selects case 1, the delete
   * account flow presenter.
   */
  constructor(
    activityModule: ActivityModule,
    fragmentHost: FragmentTagHolder,
    primaryProvider: Provider<*>,
    stringsProvider: ServiceProviderFactory,
    secondaryProvider: Provider<*>,
  ) : this(null, fragmentHost, stringsProvider, primaryProvider, secondaryProvider, 1)
  /**
   * A leading DetailRecipientPointMapSession tells this overload apart; the session is not passed
   * on, and case 5 builds the bank card binding presenter.
   */
  constructor(
    session: DetailRecipientPointMapSession,
    fragmentHost: FragmentTagHolder,
    primaryProvider: Provider<*>,
    secondaryProvider: Provider<*>,
    stringsProvider: ServiceProviderFactory,
  ) : this(null, fragmentHost, stringsProvider, primaryProvider, secondaryProvider, 5)
}
