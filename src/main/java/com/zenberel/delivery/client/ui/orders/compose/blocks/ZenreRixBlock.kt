/*
 * Describes each block of the order-composition screen as a parcelable value and turns it into the
 * fragment that shows it. Every subclass builds its fragment in createFragment, puts itself into a
 * new Bundle under "ARGUMENT_BLOCK" and sets that bundle as the fragment's arguments, so the block
 * goes with the fragment. getRequiredParameters lists the OrderParameter values a block is tied to
 * and is empty unless overridden. getLayoutParams gives the size for the block's view. Blocks with
 * no data are singleton objects; blocks with text, an index or flags are data classes, so blocks
 * with equal contents are equal.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailableFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.increased_price.ZenreRixPaymentIncreaseFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.loaders.ZenreRixLoadersFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightFragment

import kotlinx.parcelize.Parcelize

import ru.mibetec.model.compose_order.remote.OrderParameter

import app.orders.LazyZenreRixBlock

/**
 * Being sealed, every block type is declared here, so a when over ZenreRixBlock can cover all
 * cases without an else branch. Parcelable is required because each block is stored in a Bundle.
 */
sealed class ZenreRixBlock : Parcelable {

    /**
     * Default for blocks that are tied to no order parameter. Address, AddAddress,
     * RearrangeAddress, PaymentAddress, CompletedAddress, FixedInsurance, RouteOptimization,
     * PaymentIncrease, LoadersCount, FormType, FormTypeUnavailable, Title, Subtitle and Space keep
     * this empty list.
     */
    open fun getRequiredParameters(): List<OrderParameter> = emptyList()
    /**
     * Each call returns a new instance, full width and as tall as its content. Only
     * FormTypeUnavailable overrides it.
     */
    open fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Each implementation returns a new, unattached fragment that holds this block in its
     * arguments. Callers should call it once for each fragment they place.
     */
    abstract fun createFragment(): LazyZenreRixBlock<*>

    /**
     * Heading block. tip is optional; a null tip is simply carried through the Bundle as null.
     */
    @Parcelize
    data class Title(
        val text: String,
        val tip: Tip?
    ) : ZenreRixBlock() {
        // The block passes itself rather than its fields, so the fragment gets the whole value,
        // Tip included, as one parcelable.
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixTitleFragment()
            val bundle = Bundle()
            // Any reader of these arguments has to use the same key to get the block back. Every
            // createFragment in this class uses this exact string.
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        // Holds a title, a message and a button label. It is Parcelable on its own because it is
        // nested inside a parcelled Title.
        @Parcelize
        data class Tip(
            val title: String,
            val msg: String,
            val button: String
        ) : Parcelable
    }

    @Parcelize
    data class Subtitle(
        val text: String
    ) : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixSubtitleFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Toggle row whose meaning is set by type. isLastItemInBlock is part of equality, so the same
     * type with a different flag is a different block.
     */
    @Parcelize
    data class Switch(
        val type: Type,
        val isLastItemInBlock: Boolean
    ) : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixSwitchFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * listOfNotNull drops a null result. A type whose mapping gives null therefore yields an
         * empty list, and a non-null one yields a single-element list.
         */
        override fun getRequiredParameters(): List<OrderParameter> =
            listOfNotNull(type.toOrderParameter())

        enum class Type {
            SMS_NOTIFICATION,
            RECIPIENTS_SMS_NOTIFICATIONS,
            DOOR_TO_DOOR,
            MOTOBOX,
            LOADING,
            THERMOBOX,
            FRAGILE_CARGO
        }

        companion object {
            /**
             * Always sets the flag to true, whatever block.isLastItemInBlock was, and keeps its
             * type. For example, Switch(LOADING, false) becomes Switch(LOADING, true), the same
             * result as block.copy(isLastItemInBlock = true).
             */
            fun withLastItemInBlock(block: Switch) =
                Switch(block.type, isLastItemInBlock = true)
        }
    }

    /**
     * index is the only field, so two Address blocks with the same index are equal and share a
     * hashCode.
     */
    @Parcelize
    data class Address(
        val index: Int
    ) : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixAddressFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * As a parcelized object, restoring it from the Bundle yields this same singleton instance.
     */
    @Parcelize
    object RearrangeAddress : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixRearrangeAddressFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Parcelize
    object BuyoutSummary : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixBuyoutSummaryFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The trailing comma leaves room for more entries. The list holds just
         * BACKPAYMENT_DETAILS.
         */
        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.BACKPAYMENT_DETAILS,
        )
    }

    /**
     * A data object gets a toString that returns its name and an equals based on its type. The
     * other plain objects here use the default identity-based versions.
     */
    @Parcelize
    data object PaymentIncrease : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixPaymentIncreaseFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Parcelize
    object PromoCode : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixPromoCodeFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Ties the promo-code block to the single PROMO_CODE parameter.
         */
        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.PROMO_CODE,
        )
    }

    @Parcelize
    data object LoadersCount : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixLoadersFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Parcelize
    object AddAddress : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixAddAddressFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Parcelize
    object PaymentAddress : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixPaymentAddressFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Holds an already-entered address as one String. Equality compares that text, so two
     * completed addresses with identical text are equal.
     */
    @Parcelize
    data class CompletedAddress(
        val address: String
    ) : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixCompletedAddressFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Parcelize
    object ClientPhone : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixClientPhoneFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.CLIENT_PHONE,
        )
    }

    @Parcelize
    object Payment : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixPaymentFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The only block tied to three parameters: the main payment method, the alternative method
         * and the bank card id, in that order.
         */
        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.PAYMENT_METHOD,
            OrderParameter.PAYMENT_METHOD_ALTERNATIVE,
            OrderParameter.BANK_CARD_ID
        )
    }

    @Parcelize
    object Matter : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixMatterFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.MATTER,
        )
    }

    @Parcelize
    object CargoDimensions : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixCargoDimensionsFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.CARGO_DIMENSIONS,
        )
    }

    /**
     * Carries a title and a subtitle, and is the only block that takes the whole parent area.
     */
    @Parcelize
    data class FormTypeUnavailable(
        val title: String,
        val subtitle: String
    ) : ZenreRixBlock() {

        /**
         * Both dimensions use MATCH_PARENT, unlike the default, so the view fills the parent in
         * height as well as in width.
         */
        override fun getLayoutParams(): ViewGroup.LayoutParams {
            return ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixFormTypeUnavailableFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Parcelize
    object FormType : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixFormTypeFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Unlike FixedInsurance, which reports no parameters, this block is tied to INSURANCE. Its
     * isLastItemInBlock flag is parcelled along with it.
     */
    @Parcelize
    data class Insurance(
        val isLastItemInBlock: Boolean
    ) : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixInsuranceFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.INSURANCE,
        )
    }

    @Parcelize
    object FixedInsurance : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixFixedInsuranceFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Parcelize
    object TransportAndWeight : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixTransportAndWeightFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * TransportAndWeight, Weight and SameDayWeight all report TOTAL_WEIGHT. A list gathered
         * from more than one of them therefore holds that value once per block unless it is
         * deduplicated.
         */
        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.TOTAL_WEIGHT,
        )
    }

    /**
     * Выбор веса отправления
     */
    @Parcelize
    object Weight : ZenreRixBlock() {

        /**
         * Same pattern as the other blocks: a new ZenreRixWeightFragment whose arguments hold this
         * singleton under "ARGUMENT_BLOCK".
         */
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixWeightFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.TOTAL_WEIGHT,
        )
    }

    @Parcelize
    object SameDayWeight : ZenreRixBlock() {
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixSameDayWeightFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Reports the same TOTAL_WEIGHT as Weight, so the two differ only in the fragment they
         * create.
         */
        override fun getRequiredParameters(): List<OrderParameter> = listOf(
            OrderParameter.TOTAL_WEIGHT,
        )
    }

    /**
     * Carries just the last-item flag and reports no parameters.
     */
    @Parcelize
    data class RouteOptimization(
        val isLastItemInBlock: Boolean
    ) : ZenreRixBlock() {

        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixRouteOptimizationFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Its height and start-margin width are given in dp and stored as plain Ints, so any
     * conversion to pixels happens outside this class. tag takes part in equality, so two spaces
     * with the same sizes and colors but different tags are not equal.
     */
    @Parcelize
    data class Space(
        val heightDp: Int,
        val color: Int,
        val marginStartWidthDp: Int,
        val marginColor: Int,
        val tag: String
    ) : ZenreRixBlock() {

        /**
         * The whole Space value, colors and tag included, reaches ZenreRixSpaceFragment through
         * its arguments. Every field must therefore stay parcelable, which the primitive and
         * String types are.
         */
        override fun createFragment(): LazyZenreRixBlock<*> {
            val fragment = ZenreRixSpaceFragment()
            val bundle = Bundle()
            bundle.putParcelable("ARGUMENT_BLOCK", this)
            fragment.arguments = bundle
            return fragment
        }
    }
}
