/*
 * Hosts the orders-list flow. It inflates a layout whose child container holds nested screens, and
 * it carries out the presenter's view commands: dialing a number, showing or collapsing three
 * kinds of bottom panel, and showing snackbars. Each show call stores the screen's name as its
 * fragment tag. The matching hide call finds the fragment by that tag, so a hide before any show
 * does nothing.
 */
package ru.mibetec.client.ui.orders_list.flow

import app.util.showSnackbar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.FragmentOrdersListFlowBinding
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.base.FragmentViewProvider
import ru.mibetec.base.ui.base.ScreenAnimation
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.callPhone
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.ui.orders_list.R

class OrdersListFlowFragment :
  BaseFlowFragment<OrdersListFlowPresenter>(), OrdersListFlowMvpView {
  private val binding by viewBindingOf(FragmentOrdersListFlowBinding::inflate)

  /**
   * Tags of the last shown cancel, menu and maintenance panels. Each is null until its show call
   * runs and is overwritten by every later show of the same kind.
   */
  private var cancelOrderTag: String? = null
  private var orderMenuTag: String? = null
  private var maintenanceTag: String? = null

  override val presenter by moxyPresenter { presenterProvider.get() as OrdersListFlowPresenter }

  override fun createPresenter() = presenter

  override fun chooseAnimation(
    oldFragment: Fragment?,
    nextFragment: Fragment
  ): ScreenAnimation {
    // Screen changes inside this flow never animate, whatever fragments are involved.
    return ScreenAnimation.NONE
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = binding.root

  override val containerId: Int get() = R.id.child_container

  // OrdersListFlowMvpView
  override fun callPhone(phone: String) {
    // If the activity helper reports that the call could not be placed, the presenter is told so
    // it can react.
    if (!requireActivity().callPhone(phone)) {
      createPresenter().unableCallPhone()
    }
  }

  override fun showOrderMenu(screen: FragmentViewProvider) {
    orderMenuTag = screen.name
    screen.createView(childFragmentManager.fragmentFactory)
      .show(childFragmentManager, orderMenuTag!!)
  }

  override fun hideOrderMenu() {
    // The panel collapses only if a fragment with the stored tag exists and is a
    // TrivialBottomPanelFlowFragment. Otherwise the call quietly does nothing.
    orderMenuTag?.let { childFragmentManager.findFragmentByTag(it) }
      ?.let { it as? TrivialBottomPanelFlowFragment }
      ?.collapse()
  }

  override fun showOrderCancel(screen: FragmentViewProvider) {
    cancelOrderTag = screen.name
    screen.createView(childFragmentManager.fragmentFactory).show(childFragmentManager, screen.name)
  }

  override fun hideOrderCancel() {
    cancelOrderTag?.let {
      childFragmentManager.findFragmentByTag(it)
    }?.let {
      it as? TrivialBottomPanelFlowFragment
    }?.collapse()
  }

  override fun showMaintenance(screen: FragmentViewProvider) {
    maintenanceTag = screen.name
    screen.createView(childFragmentManager.fragmentFactory)
      .show(childFragmentManager, maintenanceTag!!)
  }

  override fun hideMaintenance() {
    maintenanceTag?.let {
      childFragmentManager.findFragmentByTag(it)
    }?.let {
      it as? TrivialBottomPanelFlowFragment
    }?.collapse()
  }

  /**
   * Success and fail messages differ only in the snackbar style passed.
   */
  override fun showSuccessMessage(text: String) {
    showSnackbar(text, SnackbarStyle.SUCCESS)
  }

  override fun showFailMessage(text: String) {
    showSnackbar(text, SnackbarStyle.ERROR)
  }
}
