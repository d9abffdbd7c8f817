/*
 * Turns tariff settings and the current payment data into the form type cards shown by the
 * adapter. The secondary constructor does all the work through buildItems, and the data class then
 * holds only the finished list.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import com.zenberel.delivery.client.R
import ad.ZenreRixSettings
import ad.ZenreRixData as PaymentDetail
import money.format.MoneyFormatter
import orderform.FormTypeViewItem
import app.orders.BlockViewModel
import app.order.rating.PopUpImageStore
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.local.SyveVia.Availability

data class ZenreRixFormTypeViewModel(
    val items: List<FormTypeViewItem>
) : BlockViewModel {

    /**
     * Builds the item list once at construction; the model never reads these inputs again.
     */
    constructor(
        settings: ZenreRixSettings,
        currencyFormatUtils: MoneyFormatter,
        data: PaymentDetail,
        isSyveViaEnabled: Boolean,
        isCustomFormTypeAmountEnabled: Boolean,
        billingMessage: Money?
    ) : this(
        buildItems(
            settings = settings,
            currencyFormatUtils = currencyFormatUtils,
            data = data,
            isSyveViaEnabled = isSyveViaEnabled,
            isCustomFormTypeAmountEnabled = isCustomFormTypeAmountEnabled,
            billingMessage = billingMessage
        )
    )

    companion object {
        // Filters in order: drop entries marked HIDE, then STANDARD when the standard form is off,
        // then ASAP when the ASAP form is off. When custom amounts are on, it keeps only entries
        // whose formType equals data.formType.
        private fun buildItems(
            settings: ZenreRixSettings,
            currencyFormatUtils: MoneyFormatter,
            data: PaymentDetail,
            isSyveViaEnabled: Boolean,
            isCustomFormTypeAmountEnabled: Boolean,
            billingMessage: Money?
        ): List<FormTypeViewItem> = settings.syveVia
            .filterNot { it.availability == Availability.HIDE }
            .filter { !(it.formType == OrderFormType.STANDARD && !settings.isStandardFormEnabled) }
            .filter { !(it.formType == OrderFormType.ASAP && !settings.isAsapFormEnabled) }
            .filter { !(isCustomFormTypeAmountEnabled && data.formType != it.formType) }
            .map {
                // header is the same value as it.header, used below for null-safe reads.
                val header = it.header
                // The icon comes from the header's icon type, with a flag for whether this entry
                // is selected. Without one, it falls back by form type; the when has no else, so
                // it covers every OrderFormType value. The price uses the formatted billingMessage
                // only when custom amounts are on and the message is non-null; otherwise it uses
                // the header's primary amount or "". The description becomes null under custom
                // amounts. The syve via flag is set only when this entry has a header.
                FormTypeViewItem(
                    formType = it.formType,
                    icon = it.header?.icon?.type?.let { type ->
                        PopUpImageStore.getIconResId(type, data.formType == it.formType)
                    } ?: when (it.formType) {
                        OrderFormType.ASAP -> R.drawable.km_tariff_asap
                        OrderFormType.STANDARD -> R.drawable.km_tariff_std
                        OrderFormType.SAME_DAY -> R.drawable.km_tariff_same_day
                    },
                    title = header?.title ?: "",
                    price = billingMessage?.takeIf { isCustomFormTypeAmountEnabled }?.let { money -> currencyFormatUtils.formatMoney(money) }
                        ?: header?.primaryAmountText ?: "",
                    priceNote = header?.subtitle ?: "",
                    primaryBadge = header?.primaryBadgeText,
                    secondaryBadge = header?.secondaryBadgeText,
                    description = if (isCustomFormTypeAmountEnabled) null else header?.secondaryAmountText ?: "",
                    isSelected = data.formType == it.formType,
                    isSyveViaEnabled = isSyveViaEnabled && header != null
                )
            }
    }
}
