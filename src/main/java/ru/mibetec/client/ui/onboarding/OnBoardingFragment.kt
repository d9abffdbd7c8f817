/*
 * Shows onboarding pages in a horizontally paged list and sizes each page's image so that the
 * image and text fit the screen. onViewCreated wires the buttons, scroll listeners, page indicator
 * and snapping, then waits until the container has a real height before running measureSizes.
 * While there is no adapter, measureSizes asks the presenter to initialize items. Once items
 * arrive through applyItemsToAdapter, measureItems computes each item's image height and top
 * offset and hands the list back through onItemsMeasured. setLegacyMode or setGlobalMode must run
 * before the first applyItemsToAdapter, because the delegate set is fixed when the adapter is
 * built.
 */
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
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.onboarding.databinding.OnboardingFragmentBinding

class OnBoardingFragment :
    BasePresenterFragment<OnboardingPresenter>(),
    OnBoardingView {
    val binding by viewBindingOf(OnboardingFragmentBinding::inflate)

    /**
     * Stays null until the first applyItemsToAdapter call, and measureSizes takes null as the sign
     * that items have not been loaded yet.
     */
    private var adapter: ListSubmitter? = null
    var layoutManager: LinearLayoutManager? = null

    /**
     * Read only when the adapter is first built, so switching mode afterwards leaves the existing
     * delegates in place.
     */
    private var useLegacyDelegates: Boolean = false

    override val presenter by moxyPresenter {
        presenterProvider.get() as OnboardingPresenter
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
        binding.skipButton.setOnClickListener(OnBoardingClickListener(this, 0))
        binding.nextButton.setOnClickListener(OnBoardingClickListener(this, 1))

        binding.delegatesList.addOnScrollListener(ScrollTracker(this, 1))

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.delegatesList.layoutManager = layoutManager
        // Draws the page indicator over the list, given two colors and the display density.
        binding.delegatesList.addItemDecoration(
            PageIndicatorDecoration(
                this,
                ContextCompat.getColor(binding.delegatesList.context, R.color.switch_callback_color),
                ContextCompat.getColor(binding.delegatesList.context, R.color.on_boarding),
                resources.displayMetrics.density
            )
        )
        // Snapping makes each fling settle on a single page.
        PagerSnapHelper().attachToRecyclerView(binding.delegatesList)

        // measureSizes
        val container = binding.container
        // The container height is only valid after layout, and measuring earlier would read zero
        // and squeeze every image. Measurement therefore waits for the next layout pass, unless a
        // pass has already finished with nothing pending.
        if (container.isLaidOut && !container.isLayoutRequested) {
            measureSizes()
        } else {
            container.doOnNextLayout { measureSizes() }
        }

    }

    private fun measureSizes() {
        val currentAdapter = adapter ?: kotlin.run {
            // adapter is not initialized -> wait for presenter invocation
            presenter.initializeItems()
            return
        }
        // Because of type erasure, this only checks that items is a non-null List. The elements
        // are not checked until measureItems reads them.
        if (currentAdapter.items as? List<OnBoardingItem> != null) {
            val items = currentAdapter.items as List<OnBoardingItem>
            measureItems(items)
        }
    }

    override fun setSkipCaption(text: String) {
        binding.skipButton.text = text
    }

    override fun setAcceptCaption(text: String) {
        binding.acceptButton.text = text
    }

    override fun setNextCaption(text: String) {
        binding.nextButton.text = text
    }

    override fun setLegacyMode() {
        binding.nextButton.visibility = View.GONE
        useLegacyDelegates = true
    }

    /**
     * Restores the next button and registers its click listener and a ScrollHandler again, so each
     * call adds one more scroll listener to the list.
     */
    override fun setGlobalMode() {
        binding.nextButton.visibility = View.VISIBLE
        binding.nextButton.setOnClickListener(OnBoardingClickListener(this, 1))
        binding.delegatesList.addOnScrollListener(
            ScrollHandler(this, 4)
        )
        useLegacyDelegates = false
    }

    override fun applyItemsToAdapter(items: List<Any?>) {
        // Built once: the first call picks the legacy or global delegate set from
        // useLegacyDelegates, and later calls only swap the items.
        if (adapter == null) {
            adapter = if (useLegacyDelegates) {
                ListSubmitter(
                    arrayOf(
                        adapterDelegateViewBinding<OnBoardingItem, Any, ViewBinding>(
                            DelegateBindingFactory(13) as (LayoutInflater, ViewGroup) -> ViewBinding,
                            { item: Any?, _: List<Any?>, _: Int -> item is OnBoardingItem },
                            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
                            DelegateBindingInitializer(8)
                        )
                    ),
                    4
                )
            } else {
                ListSubmitter(
                    arrayOf(
                        adapterDelegateViewBinding<OnBoardingItem, Any, ViewBinding>(
                            DelegateBindingFactory(12) as (LayoutInflater, ViewGroup) -> ViewBinding,
                            { item: Any?, _: List<Any?>, _: Int -> item is OnBoardingItem },
                            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
                            DelegateBindingInitializer(7)
                        )
                    ),
                    3
                )
            }
            binding.delegatesList.adapter = adapter
        }
        // Every call replaces the whole item list and redraws everything with notifyDataSetChanged
        // instead of computing a diff.
        adapter?.setItems(items as List<Any>)
        adapter?.notifyDataSetChanged()
    }

    override fun smoothScrollToPosition(index: Int) {
        binding.delegatesList.smoothScrollToPosition(index)
    }

    override fun measureItems(list: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val items = list as List<OnBoardingItem>
        // measureSize
        val height = binding.container.height

        val displayMetrics = resources.displayMetrics
        val itemWidth = displayMetrics.widthPixels - dpToPxFromFragment(16) * 2

        val firstTypeface = ResourcesCompat.getFont(requireContext(), R.font.font_bold)!!
        val secondTypeface = ResourcesCompat.getFont(requireContext(), R.font.font_regular)!!
        // The text block is the tallest title plus description across all items, so every page
        // reserves the same text space. A missing title or description counts as 0.
        val heightForText = items
            .fold(0) { acc, next ->
                maxOf(
                    acc,
                    (next.title?.let {
                        measureTextHeight(
                            it,
                            resources.getDimension(R.dimen.on_boarding_4),
                            itemWidth,
                            firstTypeface
                        )
                    } ?: 0) + (next.description?.let {
                        measureTextHeight(
                            it,
                            resources.getDimension(R.dimen.on_boarding_3),
                            itemWidth,
                            secondTypeface
                        )
                    } ?: 0)
                )
            }

        // The image area is what remains of the container after 76 dp, the text block and two
        // dimension resources. The float sum of the resources is truncated to Int before it is
        // subtracted.
        val heightForImage = height - dpToPxFromFragment(76) - heightForText - (
                resources.getDimension(R.dimen.on_boarding_5) +
                        resources.getDimension(R.dimen.on_boarding_1)
                )
            .toInt()

        items.forEach {
            // Every item must carry an icon, because the non-null assertion throws otherwise.
            val resourceId = it.iconResId!!

            val drawable = ContextCompat.getDrawable(requireContext(), resourceId)!!
            val actualHeight = drawable.intrinsicHeight
            val actualWidth = drawable.intrinsicWidth
            val viewWidth = displayMetrics.widthPixels - resources.getDimension(
                R.dimen.on_boarding_2
            ) * 2
            // Scales the drawable to the view width while keeping its aspect ratio, and the
            // division is done in Float so it is not truncated. Example: an icon 200 wide and 400
            // high with viewWidth 1000 gives 400 × 5 = 2000.
            var imageHeight = (actualHeight * (viewWidth / actualWidth)).toInt()
            // Continuing the example with heightForImage 800 and 16 dp as 32 px: 2000 + 64 exceeds
            // 800, so the image is clamped to 736.
            if (imageHeight + dpToPxFromFragment(16) * 2 > heightForImage) {
                imageHeight = heightForImage - (dpToPxFromFragment(16) * 2)
            }

            // Centres the image in its area, giving (800 − 736) / 2 = 32 in the example. The top
            // offset is stored in measuredWidth and the image height in measuredHeight.
            val marginTop = (heightForImage - imageHeight) / 2
            it.measuredHeight = imageHeight
            it.measuredWidth = marginTop
        }
        // Sends the items, now carrying their sizes, back to the presenter.
        presenter.onItemsMeasured(items)
    }

    companion object {
        /**
         * Lays the text out with StaticLayout at the given width, with normal alignment, no extra
         * line spacing and font padding included, and returns the total wrapped height in pixels.
         */
        private fun measureTextHeight(
            text: String,
            textSize: Float,
            width: Int,
            typeface: Typeface?
        ): Int {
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
            return staticLayout.height
        }
    }
}
