package ru.mibetec.client.ui.onboarding

import app.recycler.ListSubmitter
import app.legend.DelegateBindingFactory
import app.legend.DelegateBindingInitializer
import ui.scroll.ScrollHandler
import recycler.ScrollTracker
import android.graphics.Typeface
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.Y_2
import cloud.galvenor.mobile_sdk.inapp.presentation.view.P_2
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.onboarding.databinding.OnboardingFragmentBinding

class OnBoardingFragment :
    BasePresenterFragment<OnboardingPresenter>(),
    OnBoardingView {
    private val binding by viewBindingOf(OnboardingFragmentBinding::inflate)

    private var adapter: U5.b? = null
    var layoutManager: LinearLayoutManager? = null

    /**
     * Read only when showItems first builds the adapter. The style callbacks must therefore run
     * before the first showItems call to take effect.
     */
    private var useLegacyDelegates: Boolean = false

    override val presenter by moxyPresenter {
        OnboardingPresenter { createComponent().presenter() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.skipButton.setOnClickListener { presenter.onSecondaryButtonClicked() }
        binding.primaryButton.setOnClickListener { presenter.onPrimaryButtonClicked() }

        binding.delegatesList.j(ScrollTracker(this, 1))

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.delegatesList.layoutManager = layoutManager
        binding.delegatesList.i(
            PageIndicatorDecoration(
                this,
                Z0.h.getColor(binding.delegatesList.context, 2131100732),
                Z0.h.getColor(binding.delegatesList.context, 2131099860),
                resources.displayMetrics.density
            )
        )
        Y_2(0).a(binding.delegatesList)

        // measureSizes
        val container = binding.container
        // Measuring needs real sizes. It runs now only if the container is laid out with no layout
        // pending; otherwise it waits for the layout-change listener.
        if (container.isLaidOut && !container.isLayoutRequested) {
            val currentAdapter = adapter ?: kotlin.run {
                // adapter is not initialized -> wait for presenter invocation
                presenter.initializeItems()
                return
            }
            if (currentAdapter.f as? List<OnBoardingItem> != null) {
                val items = currentAdapter.f as List<OnBoardingItem>
                measureItems(items)
            }
        } else {
            container.addOnLayoutChangeListener(P_2(this, 5))
        }

    }

    override fun setSkipButtonText(text: String) {
        binding.skipButton.text = text
    }

    override fun setOkButtonText(text: String) {
        binding.okButton.text = text
    }

    override fun setPrimaryButtonText(text: String) {
        binding.primaryButton.text = text
    }

    override fun applyLegacyStyle() {
        binding.nextButton.visibility = View.GONE
        useLegacyDelegates = true
    }

    override fun applyGlobalStyle() {
        binding.nextButton.visibility = View.VISIBLE
        binding.nextButton.setOnClickListener { presenter.onNextItemButtonClicked() }
        binding.delegatesList.j(
            ScrollHandler(this, 4)
        )
        useLegacyDelegates = false
    }

    override fun showItems(items: List<OnBoardingItem>) {
        // The adapter is built once. Later calls only submit new items, so a style change after
        // this point keeps the first delegate.
        if (adapter == null) {
            adapter = if (useLegacyDelegates) {
                ListSubmitter(
                    arrayOf(
                        V5.c_2(
                            DelegateBindingFactory(13),
                            { item: Any?, _: List<Any?>, _: Int -> item is OnBoardingItem },
                            DelegateBindingInitializer(8),
                            { parent: ViewGroup -> LayoutInflater.from(parent.context) }
                        )
                    ),
                    4
                )
            } else {
                ListSubmitter(
                    arrayOf(
                        V5.c_2(
                            DelegateBindingFactory(12),
                            { item: Any?, _: List<Any?>, _: Int -> item is OnBoardingItem },
                            DelegateBindingInitializer(7),
                            { parent: ViewGroup -> LayoutInflater.from(parent.context) }
                        )
                    ),
                    3
                )
            }
            binding.delegatesList.adapter = adapter
        }
        adapter?.a(items)
    }

    override fun scrollToItem(index: Int) {
        binding.delegatesList.m0(index)
    }

    override fun measureItems(items: List<OnBoardingItem>) {
        // measureSize
        val height = binding.container.height

        val displayMetrics = resources.displayMetrics
        // Page text width is the screen width minus 16dp on each side. For example, at 1080px with
        // 16dp converting to 48px, it is 1080 - 96 = 984px.
        val itemWidth = displayMetrics.widthPixels - dpToPxFromFragment(16) * 2

        // Both fonts are required; a null result throws NullPointerException here.
        val firstTypeface = b1.n_2.a(requireContext(), 2131296256)!!
        val secondTypeface = b1.n_2.a(requireContext(), 2131296257)!!
        // Tallest title-plus-description among all pages, so every page reserves the same text
        // area. A missing title or description counts as 0, and an empty list yields 0.
        val heightForText = items
            .fold(0) { acc, next ->
                maxOf(
                    acc,
                    (next.title?.let {
                        measureTextHeight(
                            it,
                            resources.getDimension(2131166252),
                            itemWidth,
                            firstTypeface
                        )
                    } ?: 0) + (next.description?.let {
                        measureTextHeight(
                            it,
                            resources.getDimension(2131166246),
                            itemWidth,
                            secondTypeface
                        )
                    } ?: 0)
                )
            }

        // Space left for the image: container height minus 76dp, the text block, and two
        // dimensions summed as floats and truncated once. For example, 2000 - 228 - 300 - 150 =
        // 1322px.
        val heightForImage = height - dpToPxFromFragment(76) - heightForText - (
                resources.getDimension(2131166257) +
                        resources.getDimension(2131165267)
                )
            .toInt()

        items.forEach {
            // Every item must have an icon; a null id throws here.
            val resourceId = it.iconResId!!

            val drawable = Z0.h.getDrawable(requireContext(), resourceId)!!
            val actualHeight = drawable.intrinsicHeight
            val actualWidth = drawable.intrinsicWidth
            // This is a Float, so the ratio below is not cut by integer division.
            val viewWidth = displayMetrics.widthPixels - resources.getDimension(
                2131165346
            ) * 2
            // Scales the drawable to the view width, keeping its aspect ratio. For example, 300px
            // tall and 400px wide at width 1000 gives 300 * 2.5 = 750px.
            var imageHeight = (actualHeight * (viewWidth / actualWidth)).toInt()
            // Keeps 16dp above and below the image. If it would not fit, the image shrinks to the
            // space minus 32dp.
            if (imageHeight + dpToPxFromFragment(16) * 2 > heightForImage) {
                imageHeight = heightForImage - (dpToPxFromFragment(16) * 2)
            }

            // Centers the image vertically in its space, for example (1322 - 750) / 2 = 286px.
            val marginTop = (heightForImage - imageHeight) / 2
            it.measuredHeight = imageHeight
            it.measuredMarginTop = marginTop
        }
        // Called after every item's measurements are set, including when the list is empty.
        presenter.onItemsMeasured(items)
    }

    companion object {
        private fun measureTextHeight(
            text: String,
            textSize: Float,
            width: Int,
            typeface: Typeface?
        ): Int {
            // Uses the given size and typeface with the width as the wrap width, no extra line
            // spacing, and font padding included. A null typeface falls back to the default.
            val textPaint = TextPaint()
            textPaint.isAntiAlias = true
            textPaint.textSize = textSize
            textPaint.typeface = typeface
            val staticLayout = StaticLayout(
                text,
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                true
            )
            // Total height in pixels of all wrapped lines.
            return staticLayout.height
        }
    }
}
