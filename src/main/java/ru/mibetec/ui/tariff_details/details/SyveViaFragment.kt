/*
 * Shows a full-screen bottom-sheet dialog that pages through tariff details, as the Moxy view of
 * SyveViaPresenter. The presenter loads the data and then calls initPages, shows or hides the
 * confirm row, and closes the dialog through exit. The fragment passes page swipes, button taps
 * and panel moves back to it. The panel starts collapsed, rises after a 300 ms delay, and leaving
 * the expanded stop closes the dialog. The chosen form type, the available ones and the button
 * flag are read from the arguments bundle.
 */
package ru.mibetec.ui.tariff_details.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.ui.base.BaseDialogFragment
import javax.inject.Provider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import moxy.ktx.moxyPresenter
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.utils.hideView
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.base.utils.showView
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.orders_list.orders.MultiPageFragmentAdapter
import ru.mibetec.ui.tariff_details.databinding.FragmentSyveViaBottomSheetBinding

class SyveViaFragment : BaseDialogFragment(), SyveViaMvpView {

    companion object {
        /**
         * The arguments must be stored under these keys; the lazy reads below use !!, so a missing
         * value throws NullPointerException on first access.
         */
        private const val showSelectButtonKey = "showSelectButtonKey"
        private const val selectedFormTypeKey = "selectedFormType"
        private const val availableFormTypesKey = "availableFormTypes"
    }

    /**
     * Must be assigned before the presenter is first created, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<SyveViaPresenter>

    val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentSyveViaBottomSheetBinding::inflate)

    val selectedFormType by lazy {
        // An unknown name also throws, since fromName returning null hits the second !!.
        OrderFormType.fromName(requireArguments().getString(selectedFormTypeKey)!!)!!
    }

    val availableFormTypes by lazy {
        requireArguments().getStringArrayList(availableFormTypesKey)!!.map {
            OrderFormType.fromName(it)!!
        }
    }

    val showSelectButton by lazy {
        requireArguments().getBoolean(showSelectButtonKey)
    }

    /**
     * The tab strip and the confirm button always show and hide together.
     */
    override fun showButton() {
        binding.tabLayout.showView()
        binding.confirmButton.showView()
    }

    override fun hideButton() {
        binding.tabLayout.hideView()
        binding.confirmButton.hideView()
    }

    override fun initPages() {
        // The adapter and tab mediator are made only on the first call; later calls just refresh
        // the pages after a reload.
        if (binding.pager.adapter == null) {
            binding.pager.adapter = MultiPageFragmentAdapter(this, 1)
            // The jump is not animated, so the dialog opens on the page of the chosen form type.
            binding.pager.setCurrentItem(presenter.getInitialPage(), false)
            // The tab callback sets nothing, so the tabs carry no text.
            TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
        }

        binding.pager.adapter?.notifyDataSetChanged()
    }

    override fun exit() = dismiss()

    override fun setButtonText(text: String) {
        binding.confirmButton.text = text
    }

    private val disposables = CompositeDisposable()

    override fun getTheme(): Int {
        return R.style.SyveViaBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent fragment must implement SyveViaListener, or this throws
        // ClassCastException. It is reassigned on each view creation, so the presenter holds the
        // current parent.
        presenter.listener = parentFragment as SyveViaListener

        val root: View = binding.root

        // Starting collapsed without animation lets the delayed expand in onViewCreated slide the
        // panel up.
        binding.panel.collapse(false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing cancels a pending expand timer, so it cannot touch the binding after the view
        // is gone.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The window fills the screen so the panel can move over its whole height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Keeps the presenter's formType in step with the page on screen, which is what
            // confirm sends.
            presenter.pageSelected(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        // Two pages on each side of the current one stay alive.
        binding.pager.offscreenPageLimit = 2
        binding.pager.isNestedScrollingEnabled = true

        // Leaving the expanded stop closes the dialog: a drag down settles at the middle stop, which
        // with no middle height lies as low as the collapsed one.
        binding.panel.onPositionChangedCallback = { panelState, _ ->
            if (panelState != BottomPanel.Position.EXPANDED) {
                presenter.onViewCollapsed()
            }
        }

        binding.confirmButton.setOnClickListener { presenter.confirmClick() }
        binding.closeButton.setOnClickListener { presenter.closeClick() }

        binding.panel.canChildScrollUpCallback = { _, _ ->
            binding.pager.getChildAt(0).canScrollVertically(-1)
        }

        Single.timer(300, TimeUnit.MILLISECONDS)
            .observeOnMainSingle()
            .subscribe { _ ->
                // Once the dialog has laid out, the collapsed panel rises into the window.
                binding.panel.expand(true)
            }
            .addTo(disposables)
    }
}
