/*
 * Binds OrderItem rows into one OrderItemViewHolder over a binding inflated in the Robolectric
 * application. It then reads the views' visibility, text, guideline position and click handlers.
 * Two tests bind twice into the same holder, as a recycled row would be, so the second bind must
 * reset what the first one set. JUnit creates a new test instance for each test, so each test
 * starts with a fresh binding and holder.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.OrderItemBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.model.order.local.Order

/** An order row: a missing second dot hides the line (a listed order's stars: RateOrderViewModelTest). */
@RunWith(RobolectricTestRunner::class)
class OrderItemViewHolderTest {
    private val binding = OrderItemBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, false)
    private val holder = OrderItemViewHolder(binding)

    @Test
    fun aRowWithoutASecondDotHidesTheLineAndShowsItsEta() {
        // The tenth and eleventh arguments are the first and second dot types, and the second is
        // NONE here. The twelfth, LabeledText("ETA", "12:30", true), is expected to read "ETA:
        // 12:30".
        val item = OrderItem(
            Order.Id(7), "300", "No 7", Order.Status.COMPLETED, "Done", null, null, "Main st 1", null,
            OrderItem.DotType.FILLED, OrderItem.DotType.NONE, LabeledText("ETA", "12:30", true), null, null, null,
            true, "Rate the courier", 2, true, false, null, null, false,
        )
        // Position 0 with all four callbacks null; the last two are the rating and tips callbacks
        // that the later tests pass.
        holder.bind(0, item, null, null, null, null)

        assertEquals(View.GONE, binding.addressDotsLine.visibility)
        assertEquals("ETA: 12:30", binding.firstAddressEtaTextView.text.toString())
        // The courier instructions argument is null in this item.
        assertEquals(View.GONE, binding.courierInstructionsStatusContainer.visibility)
    }

    @Test
    fun aReusedRowKeepsNothingOfTheOrderItShowedBefore() {
        val rated = mutableListOf<Pair<Order.Id, Int>>()
        val tips = mutableListOf<Order.Id>()
        // The first order shows its rate block and has tips and courier instructions, so the
        // second bind has views to hide.
        holder.bind(1, OrderItem(
            Order.Id(7), "300", "No 7", Order.Status.COMPLETED, "Done", null, null, "Main st 1", null,
            OrderItem.DotType.FILLED, OrderItem.DotType.NONE, null, null, null, null,
            true, "Rate the courier", 2, true, true, "Tip", "Leave at the door", false,
        ), null, null, { id, pos -> rated += id to pos }, { tips += it })
        // The second order has a second address with an OUTLINED dot, no rating and no
        // instructions.
        holder.bind(1, OrderItem(
            Order.Id(8), "500", "No 8", Order.Status.ACTIVE, "On the way", null, null, "Main st 1", "Park ave 2",
            OrderItem.DotType.FILLED, OrderItem.DotType.OUTLINED, null, null, null, null,
            false, null, 0, false, false, "Tip", null, true,
        ), null, null, { id, pos -> rated += id to pos }, { tips += it })

        assertEquals(View.VISIBLE to View.VISIBLE, binding.addressDotsLine.visibility to binding.secondAddressDotView.visibility)
        assertEquals(View.GONE to View.GONE, binding.rateContainer.visibility to binding.courierInstructionsStatusContainer.visibility)
        assertEquals(View.VISIBLE, binding.notificationIndicator.visibility)
        // The fourth star child is tapped. Neither this click nor the tips click may reach the
        // callbacks, so both lists stay empty.
        binding.ratingBar.getChildAt(3).performClick()
        binding.tipsButton.performClick()
        assertEquals(emptyList<Any>(), rated + tips)
    }

    @Test
    fun aRowReusedFromTheTopGetsItsTopPaddingAndFirstDotBack() {
        fun item(firstDot: OrderItem.DotType) = OrderItem(
            Order.Id(7), "300", "No 7", Order.Status.ACTIVE, "On the way", null, null, "Main st 1", "Park ave 2",
            firstDot, OrderItem.DotType.FILLED, null, null, null, null,
            false, null, 0, false, false, null, null, false,
        )
        // At the top position the first dot is NONE.
        holder.bind(0, item(OrderItem.DotType.NONE), null, null, null, null)
        holder.bind(5, item(OrderItem.DotType.OUTLINED), null, null, null, null)

        // After rebinding at position 5, the padding guideline must be back at 0.04.
        assertEquals(0.04f, (binding.paddingGl.layoutParams as ConstraintLayout.LayoutParams).guidePercent)
        assertEquals(View.VISIBLE to View.VISIBLE, binding.firstAddressDotView.visibility to binding.addressDotsLine.visibility)
    }
}
