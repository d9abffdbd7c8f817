/*
 * Shows a menu of five text actions for one order and passes each tap to the presenter. The
 * presenter sets the titles and decides which entries stay visible by calling back the view
 * methods below. The fragment arguments hold the allowed actions and the order id. The presenter
 * comes from presenterProvider through moxyPresenter. Click handlers are attached in
 * onViewCreated, so every newly created view gets them.
 */
package ru.mibetec.client.ui.orders_list.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.disposables.CompositeDisposable
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.onClick
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.orders_list.databinding.FragmentOrderListMenuBinding

class OrderMenuFragment : BasePresenterFragment<OrderMenuPresenter>(), OrderMenuView {

    /**
     * Bundle keys under which availableActions and orderId are read from the fragment arguments.
     */
    companion object {
        private const val PARAM_AVAILABLE_ACTIONS = "availableActions"
        private const val PARAM_ORDER_ID = "orderId"
    }

    /**
     * Read once, on first access. requireArguments throws if the fragment has no arguments, and
     * the stored value is cast to a list of actions without a check.
     */
    val availableActions: List<OrderMenuView.Action> by lazy { requireArguments().getSerializable(PARAM_AVAILABLE_ACTIONS) as List<OrderMenuView.Action> }
    /**
     * Throws IllegalStateException when the id is absent, so the arguments must include an order
     * id before this is read.
     */
    val orderId: String by lazy { requireArguments().getString(PARAM_ORDER_ID) ?: throw IllegalStateException("order_id is required") }

    override val presenter by moxyPresenter {
        presenterProvider.get() as OrderMenuPresenter
    }

    private val binding by viewBindingOf(FragmentOrderListMenuBinding::inflate)
    private val disposables = CompositeDisposable()

    /**
     * The layout comes from the binding, so inflater and container are not used here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    /**
     * Each entry forwards to exactly one presenter method. Which coordinator callback runs is
     * decided there, not in the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.detailsTextView.onClick {
            presenter.detailsClick()
        }
        binding.editTextView.onClick {
            presenter.editClick()
        }
        binding.repeatTextView.onClick {
            presenter.repeatClick()
        }
        binding.callCourierTextView.onClick {
            presenter.callCourierClick()
        }
        binding.cancelTextView.onClick {
            presenter.cancelClick()
        }
    }

    /**
     * Each hide method removes a single entry. The presenter calls these for actions that are
     * missing from availableActions.
     */
    override fun hideDetailsAction() {
        binding.detailsTextView.gone()
    }

    override fun hideEditAction() {
        binding.editTextView.gone()
    }

    override fun hideCancelAction() {
        binding.cancelTextView.gone()
    }

    override fun hideRepeatAction() {
        binding.repeatTextView.gone()
    }

    override fun hideCallCourierAction() {
        binding.callCourierTextView.gone()
    }

    /**
     * Titles are supplied by the presenter rather than fixed in the layout.
     */
    override fun setRepeatTitle(text: String) {
        binding.repeatTextView.text = text
    }

    override fun setCancelTitle(text: String) {
        binding.cancelTextView.text = text
    }

    override fun setDetailsTitle(text: String) {
        binding.detailsTextView.text = text
    }

    override fun setCallCourierTitle(text: String) {
        binding.callCourierTextView.text = text
    }

    override fun setEditTitle(text: String) {
        binding.editTextView.text = text
    }
}
