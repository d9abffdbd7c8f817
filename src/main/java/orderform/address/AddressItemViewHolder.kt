/*
 * Binds one of three row layouts for the order-details list from a view item. Each public
 * constructor takes a different binding type, fixes the matching view-type constant and builds a
 * ColoredTextBuilder from the address_text_color and textPrimary colors. bind then switches on
 * that constant, casts both the binding and the item to the types paired with it, and copies the
 * item's fields into the views. The item passed to bind must match the constructor that was used,
 * or a cast fails with ClassCastException.
 */
package orderform.address

import adapter.ItemViewHolder
import adapter.ViewItem
import app.binding.ExtendedDetailsBinding
import app.binding.OrderDetailsBinding2 as OrderDetailsBinding
import calendar.weekday.DayOfWeekAdjuster as ColoredTextBuilder
import app.ui.binding.TextLayoutBinding
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBinding
import orderform.generalinfo.GeneralInfoViewItem
import app.order.items.SameDayGeneralInfoViewItem
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible
import android.content.res.ColorStateList
import android.view.View

/**
 * Kept private so that viewType always agrees with the concrete binding type; the casts in bind
 * depend on that pairing.
 */
class AddressItemViewHolder private constructor(
    private val binding: ViewBinding,
    private val viewType: Int,
    private val coloredTextBuilder: ColoredTextBuilder
) : ItemViewHolder(binding.root) {

    /**
     * Address rows pair ExtendedDetailsBinding with ADDRESS_VIEW, so bind expects an
     * AddressViewItem for this holder.
     */
    constructor(binding: ExtendedDetailsBinding) : this(
        binding,
        ADDRESS_VIEW,
        ColoredTextBuilder(
            direction = ResourcesCompat.getColor(binding.root.resources, R.color.address_text_color, null),
            weekday = ResourcesCompat.getColor(binding.root.resources, R.color.textPrimary, null)
        )
    )

    /**
     * General-info rows pair OrderDetailsBinding with GENERAL_INFO_VIEW. bind reaches them through
     * its else branch and expects a GeneralInfoViewItem.
     */
    constructor(binding: OrderDetailsBinding) : this(
        binding,
        GENERAL_INFO_VIEW,
        ColoredTextBuilder(
            direction = ResourcesCompat.getColor(binding.root.resources, R.color.address_text_color, null),
            weekday = ResourcesCompat.getColor(binding.root.resources, R.color.textPrimary, null)
        )
    )

    /**
     * Same-day rows pair TextLayoutBinding with SAMEDAY_GENERAL_INFO_VIEW and expect a
     * SameDayGeneralInfoViewItem.
     */
    constructor(binding: TextLayoutBinding) : this(
        binding,
        SAMEDAY_GENERAL_INFO_VIEW,
        ColoredTextBuilder(
            direction = ResourcesCompat.getColor(binding.root.resources, R.color.address_text_color, null),
            weekday = ResourcesCompat.getColor(binding.root.resources, R.color.textPrimary, null)
        )
    )

    override fun bind(item: ViewItem) {
        when (viewType) {
            ADDRESS_VIEW -> {
                val addressItem = item as AddressViewItem
                (binding as ExtendedDetailsBinding).apply {
                    addressNumberView.text = addressItem.addressNumber
                    addressTextView.setTextOrHide(addressItem.address)
                    invisibleMileNavigationInstructionsView.setTextOrHide(addressItem.invisibleMileNavigationInstructions)
                    phoneTextView.setTextOrHide(addressItem.phone)
                    contactPersonNameTextView.setTextOrHide(addressItem.contactPerson)
                    // A labeled value goes through coloredTextBuilder only when it is non-null. A
                    // null goes to setTextOrHide unchanged, and the same pattern repeats for the
                    // note, amounts, weight and insurance.
                    orderIdTextView.setTextOrHide(addressItem.clientOrderId?.let { coloredTextBuilder.buildColoredText(it) })
                    orderNoteTextView.setTextOrHide(addressItem.note?.let { coloredTextBuilder.buildColoredText(it) })
                    deliveryTimeTextView.setTextOrHide(addressItem.deliveryTime)
                    revenueTextView.setTextOrHide(addressItem.takingAmount?.let { coloredTextBuilder.buildColoredText(it) })
                    buyoutAmountTextView.setTextOrHide(addressItem.buyoutAmount?.let { coloredTextBuilder.buildColoredText(it) })
                    weightTextView.setTextOrHide(addressItem.weight?.let { coloredTextBuilder.buildColoredText(it) })
                    insuranceTextView.setTextOrHide(addressItem.insurance?.let { coloredTextBuilder.buildColoredText(it) })
                    // The payment note text is set on every bind. Only its container's visibility
                    // follows isOrderPaymentHere.
                    orderPaymentHereNoteView.text = addressItem.orderPaymentHereNote
                    orderPaymentHereLL.setVisible(addressItem.isOrderPaymentHere)
                    // GONE rather than INVISIBLE, so a hidden divider takes up no space.
                    dividerView.visibility = if (addressItem.showDivider) View.VISIBLE else View.GONE
                    contactlessDeliveryContainer.isVisible = addressItem.isContactless
                    contactlessDeliveryLabel.setTextOrHide(addressItem.contactlessDeliveryLabel)
                }
            }
            SAMEDAY_GENERAL_INFO_VIEW -> {
                val samedayInfo = item as SameDayGeneralInfoViewItem
                (binding as TextLayoutBinding).apply {
                    titleView.setTextOrHide(samedayInfo.backpaymentDetails?.let { coloredTextBuilder.buildColoredText(it) })
                }
            }
            else -> {
                // The constructors set only three values, so the only one that reaches this branch
                // is GENERAL_INFO_VIEW.
                val generalInfo = item as GeneralInfoViewItem
                (binding as OrderDetailsBinding).apply {
                    // Joins only the non-blank parts with ", ". For example, weight "5 kg", a null
                    // vehicle type and dimensions "1x1x1" give "5 kg, 1x1x1". If all three are
                    // blank, an empty string is passed.
                    weightAndVehicleTypeView.setTextOrHide(
                        listOf(generalInfo.weightText, generalInfo.vehicleTypeText, generalInfo.cargoDimensions)
                            .filter { !it.isNullOrBlank() }
                            .joinToString(", ")
                    )
                    matterView.setTextOrHide(generalInfo.matter?.let { coloredTextBuilder.buildColoredText(it) })
                    fragileCargoView.setTextOrHide(generalInfo.fragileCargo)
                    insuranceFeeView.setTextOrHide(generalInfo.insuranceFee?.let { coloredTextBuilder.buildColoredText(it) })
                    sendMoneyToView.setTextOrHide(generalInfo.sendMoneyTo?.let { coloredTextBuilder.buildColoredText(it) })
                    loadersIconView.setImageResource(R.drawable.ic_person)
                    loadersCountText.setTextOrHide(generalInfo.loadersCountText)
                    // Passes true only when there is at least one loader and a non-blank label. A
                    // count of 0 gives false even if the label text exists.
                    loadersCountContainer.setVisible(generalInfo.loadersCount > 0 && generalInfo.loadersCountText.isNotBlank())
                    vehicleImageView.setImageResource(generalInfo.vehicleImageRes)
                    paymentText.setTextOrHide(generalInfo.paymentText)
                    // Both branches set the tint. If the same holder is bound again, a tint left
                    // by an earlier highlighted item is then replaced or cleared rather than kept.
                    if (generalInfo.isPaymentHighlighted) {
                        binding.root.context.let {
                            ImageViewCompat.setImageTintList(
                                vehicleImageView,
                                ColorStateList.valueOf(ContextCompat.getColor(it, R.color.textPrimary))
                            )
                        }
                    } else {
                        ImageViewCompat.setImageTintList(vehicleImageView, null)
                    }
                }
            }
        }
    }

    /**
     * View-type tags chosen by the constructors; the when in bind switches on them.
     */
    companion object {
        const val ADDRESS_VIEW = 0
        const val SAMEDAY_GENERAL_INFO_VIEW = 1
        const val GENERAL_INFO_VIEW = 2
    }
}
