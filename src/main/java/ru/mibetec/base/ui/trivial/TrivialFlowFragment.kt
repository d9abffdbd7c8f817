/*
 * Flow fragment that inflates a layout whose container holds the screens of its presenter's inner
 * router. The ScreenBuilder travels in the arguments bundle as a Parcelable.
 */
package ru.mibetec.base.ui.trivial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.R
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.base.ScreenBuilder

class TrivialFlowFragment : BaseFlowFragment<TrivialFlowPresenter>(), MvpView {

    // region screen builders

    private val screenBuilder: ScreenBuilder by lazy {
        // Read lazily, so the arguments must already hold this key, as newInstance sets it;
        // otherwise the non-null assertion fails on first access.
        requireArguments().getParcelable<ScreenBuilder>("screen_builder")!!
    }

    /**
     * Child screens are placed into the view with this id from trivial_flow_fragment.
     */
    override val containerId: Int get() = R.id.container

    // endregion

    // region mvp

    override val presenter by moxyPresenter { presenterProvider.get() as TrivialFlowPresenter }
    override fun createPresenter(): TrivialFlowPresenter = presenter

    // endregion

    // region lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.trivial_flow_fragment, container, false)
        return view
    }

    // endregion

    companion object {
        /**
         * The only shown way to attach the ScreenBuilder, under the same key screenBuilder reads.
         */
        fun newInstance(screenBuilder: ScreenBuilder): TrivialFlowFragment =
            TrivialFlowFragment().apply { arguments = Bundle().apply { putParcelable("screen_builder", screenBuilder) } }
    }
}
