/*
 * Holds one delivery order as Gson reads it from JSON, with every wire key fixed by its
 * SerializedName annotation, so Kotlin property names can be changed freely while the JSON stays
 * the same, but changing an annotation changes the wire format. Several keys map to differently
 * named properties: "points" becomes addresses, "loaders_count" becomes loaders,
 * "courier_assignment_prediction" becomes courierAssigment and "payment_increase_part" becomes
 * paymentIncreasePercent. Money amounts, weights and times are kept as raw strings, not parsed
 * numbers or dates. Value semantics are hand-written: equals, hashCode and toString each walk the
 * properties in declaration order, and equals and hashCode must be changed together whenever a
 * property is added, so that equal orders always hash alike. Two nested classes,
 * PaymentIncreaseOption and UiComponentsDto, follow the same equals, hashCode and toString pattern
 * for their own fields.
 */
package app.delivery.dto2

import com.google.gson.annotations.SerializedName

/**
 * Order as deserialized from JSON.
 */
class OrderDto(
        @SerializedName("order_id")
        val orderId: Long?,
        @SerializedName("order_name")
        val orderName: String?,
        @SerializedName("form_type")
        val formType: String?,
        @SerializedName("status")
        val status: String,
        @SerializedName("status_category")
        val statusCategory: String,
        @SerializedName("created")
        val createdAt: String,
        @SerializedName("finished")
        val finishedAt: String?,
        @SerializedName("suspended_until_time")
        val suspendedUntilTime: String?,
        @SerializedName("rating")
        val rating: Int?,
        @SerializedName("rating_comment")
        val ratingComment: String?,
        @SerializedName("unread_messages_count")
        val unreadMessagesCount: Int,
        @SerializedName("region_id")
        val regionId: Long,
        @SerializedName("insurance")
        val insurance: String?,
        @SerializedName("insurance_template_code")
        val insuranceTemplateCode: String?,
        @SerializedName("total_weight")
        val totalWeight: String,
        @SerializedName("total_weight_label")
        val totalWeightLabel: String?,
        @SerializedName("cargo_dimensions")
        val cargoDimensions: String?,
        @SerializedName("matter")
        val matter: String?,
        @SerializedName("vehicle_type_id")
        val vehicleTypeId: Long,
        @SerializedName("backpayment_details")
        val backpaymentDetails: String?,
        @SerializedName("applied_promo_code")
        val appliedPromoCode: String?,
        @SerializedName("client_payment_type")
        val clientPaymentType: String?,
        @SerializedName("payment_method")
        val paymentMethod: String,
        @SerializedName("payment_details")
        val paymentDetails: List<PaymentDetailsDto>,
        @SerializedName("max_buyout_amount")
        val maxBuyoutAmount: String?,
        @SerializedName("buyout_amount")
        val buyoutAmount: String?,
        @SerializedName("taking_amount")
        val takingAmount: String?,
        @SerializedName("backpayment_amount")
        val backpaymentAmount: String?,
        @SerializedName("payment")
        val payment: String?,
        @SerializedName("undiscounted_payment_amount")
        val undiscountedPaymentAmount: String?,
        @SerializedName("backpayment_photo_url")
        val backpaymentPhotoUrl: String?,
        @SerializedName("bank_card_id")
        val bankCardId: Int?,
        @SerializedName("tip_amount")
        val tipAmount: String?,
        @SerializedName("tip_payment_status")
        val tipPaymentStatus: String?,
        @SerializedName("available_buyout_amount")
        val availableBuyoutAmount: String?,
        @SerializedName("order_source_application_type")
        val orderSourceApplicationType: String?,
        @SerializedName("itinerary_document_url")
        val itineraryDocumentUrl: String?,
        @SerializedName("waybill_document_url")
        val waybillDocumentUrl: String?,
        @SerializedName("self_employed_receipts")
        val selfEmployedReceiptList: List<SelfEmployedReceiptDto>,
        @SerializedName("courier_assignment_prediction")
        val courierAssigment: CourierAssignment?,
        @SerializedName("courier_id")
        val courierId: Long?,
        @SerializedName("is_thermobox_required")
        val isThermoboxRequired: Boolean,
        @SerializedName("is_motobox_required")
        val isMotoboxRequired: Boolean,
        @SerializedName("is_editable")
        val isEditable: Boolean,
        @SerializedName("is_tip_enabled")
        val isTipsEnabled: Boolean,
        @SerializedName("is_rateable")
        val isRateable: Boolean,
        @SerializedName("is_cancelable")
        val isCancelable: Boolean,
        @SerializedName("sms_notification")
        val isSmsNotificationEnabled: Boolean,
        @SerializedName("recipients_sms_notification")
        val isRecipientSmsNotificationEnabled: Boolean,
        @SerializedName("is_price_surge_enabled")
        val isSurgePricingEnabled: Boolean,
        @SerializedName("client_surge_correction_part")
        val clientSurgeCorrectionPart: Float,
        @SerializedName("is_final_price")
        val isFinalPrice: Boolean,
        @SerializedName("is_return_in_progress")
        val isReturnInProgress: Boolean,
        @SerializedName("points")
        val addresses: List<AddressDto>,
        @SerializedName("payment_status")
        val paymentStatus: String?,
        @SerializedName("is_payment_increase_applied")
        val isPaymentIncreaseApplied: Boolean?,
        @SerializedName("is_payment_increase_available")
        val isPaymentIncreaseAvailable: Boolean?,
        @SerializedName("payment_increase_available_options")
        val paymentIncreaseOptions: List<PaymentIncreaseOption>?,
        @SerializedName("payment_increase_part")
        val paymentIncreasePercent: String?,
        @SerializedName("loaders_count")
        val loaders: Int?,
        @SerializedName("is_fragile_cargo")
        val isFragileCargo: Boolean?,
        @SerializedName("packages_count")
        val packagesCount: Int?,
        @SerializedName("instructions")
        val instructions: String?,
        @SerializedName("is_packed_in_bags")
        val isPackedInBags: Boolean?,
        @SerializedName("surcharges_amount")
        val surchargesAmount: String?,
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("ui_components")
        val uiComponents: UiComponentsDto?
) {
    // Compares two orders property by property and returns false at the first difference, so the
    // cost is lowest when orders differ early in the list. OrderDto is not open, so the is check
    // admits only OrderDto instances, and equality stays symmetric.
    override fun equals(other: Any?): Boolean {
        // The identity shortcut avoids walking every property, including the lists, when an order
        // is compared with itself.
        if (this === other) return true
        if (other !is OrderDto) return false

        // For nullable properties, != calls equals and treats two nulls as equal, so an order with
        // a null orderId equals another with a null orderId if everything else matches.
        if (orderId != other.orderId) return false
        if (orderName != other.orderName) return false
        if (formType != other.formType) return false
        if (status != other.status) return false
        if (statusCategory != other.statusCategory) return false
        if (createdAt != other.createdAt) return false
        if (finishedAt != other.finishedAt) return false
        if (suspendedUntilTime != other.suspendedUntilTime) return false
        if (rating != other.rating) return false
        if (ratingComment != other.ratingComment) return false
        if (unreadMessagesCount != other.unreadMessagesCount) return false
        if (regionId != other.regionId) return false
        if (insurance != other.insurance) return false
        if (insuranceTemplateCode != other.insuranceTemplateCode) return false
        // Weights and amounts are compared as text, so "10" and "10.00" make two orders unequal
        // even though the numbers are the same.
        if (totalWeight != other.totalWeight) return false
        if (totalWeightLabel != other.totalWeightLabel) return false
        if (cargoDimensions != other.cargoDimensions) return false
        if (matter != other.matter) return false
        if (vehicleTypeId != other.vehicleTypeId) return false
        if (backpaymentDetails != other.backpaymentDetails) return false
        if (appliedPromoCode != other.appliedPromoCode) return false
        if (clientPaymentType != other.clientPaymentType) return false
        if (paymentMethod != other.paymentMethod) return false
        // List properties are equal only when both lists have the same size and pairwise equal
        // elements in the same order, so a reordered paymentDetails list makes the orders differ.
        if (paymentDetails != other.paymentDetails) return false
        if (maxBuyoutAmount != other.maxBuyoutAmount) return false
        if (buyoutAmount != other.buyoutAmount) return false
        if (takingAmount != other.takingAmount) return false
        if (backpaymentAmount != other.backpaymentAmount) return false
        if (payment != other.payment) return false
        if (undiscountedPaymentAmount != other.undiscountedPaymentAmount) return false
        if (backpaymentPhotoUrl != other.backpaymentPhotoUrl) return false
        if (bankCardId != other.bankCardId) return false
        if (tipAmount != other.tipAmount) return false
        if (tipPaymentStatus != other.tipPaymentStatus) return false
        if (availableBuyoutAmount != other.availableBuyoutAmount) return false
        if (orderSourceApplicationType != other.orderSourceApplicationType) return false
        if (itineraryDocumentUrl != other.itineraryDocumentUrl) return false
        if (waybillDocumentUrl != other.waybillDocumentUrl) return false
        // Receipts are compared by the element classes' own equals, so the result depends on how
        // SelfEmployedReceiptDto defines equality.
        if (selfEmployedReceiptList != other.selfEmployedReceiptList) return false
        if (courierAssigment != other.courierAssigment) return false
        if (courierId != other.courierId) return false
        if (isThermoboxRequired != other.isThermoboxRequired) return false
        if (isMotoboxRequired != other.isMotoboxRequired) return false
        if (isEditable != other.isEditable) return false
        if (isTipsEnabled != other.isTipsEnabled) return false
        if (isRateable != other.isRateable) return false
        if (isCancelable != other.isCancelable) return false
        if (isSmsNotificationEnabled != other.isSmsNotificationEnabled) return false
        if (isRecipientSmsNotificationEnabled != other.isRecipientSmsNotificationEnabled) return false
        if (isSurgePricingEnabled != other.isSurgePricingEnabled) return false
        // Float is compared with compareTo instead of !=, which treats NaN as equal to NaN and
        // 0.0f as different from -0.0f. This matches Float.hashCode, which is based on the float's
        // bit pattern, so equal orders always hash alike even for these values.
        if (clientSurgeCorrectionPart.compareTo(other.clientSurgeCorrectionPart) != 0) return false
        if (isFinalPrice != other.isFinalPrice) return false
        if (isReturnInProgress != other.isReturnInProgress) return false
        // Points are compared in order, so the same stops in a different sequence make a different
        // order.
        if (addresses != other.addresses) return false
        if (paymentStatus != other.paymentStatus) return false
        if (isPaymentIncreaseApplied != other.isPaymentIncreaseApplied) return false
        if (isPaymentIncreaseAvailable != other.isPaymentIncreaseAvailable) return false
        // The nullable list compares null only with null. An empty list is not equal to null.
        if (paymentIncreaseOptions != other.paymentIncreaseOptions) return false
        if (paymentIncreasePercent != other.paymentIncreasePercent) return false
        if (loaders != other.loaders) return false
        if (isFragileCargo != other.isFragileCargo) return false
        if (packagesCount != other.packagesCount) return false
        if (instructions != other.instructions) return false
        if (isPackedInBags != other.isPackedInBags) return false
        if (surchargesAmount != other.surchargesAmount) return false
        if (comment != other.comment) return false
        if (uiComponents != other.uiComponents) return false

        return true
    }

    // Folds every property into one Int using the usual multiply-by-31 scheme, in the same order
    // that equals checks them. Calling hashCode on a nullable property yields 0 when it is null,
    // and overflow wraps silently. For example, orderId 5 gives 5, and if orderName is null the
    // next step gives 31 * 5 + 0 = 155.
    override fun hashCode(): Int {
        // A Long hashes to its low 32 bits XORed with its high 32 bits, so a small id such as 5
        // hashes to 5 itself.
        var result = orderId.hashCode()
        result = 31 * result + orderName.hashCode()
        result = 31 * result + formType.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + statusCategory.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + finishedAt.hashCode()
        result = 31 * result + suspendedUntilTime.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + ratingComment.hashCode()
        // An Int's hash is the value itself, so the count is added directly without calling
        // hashCode.
        result = 31 * result + unreadMessagesCount
        result = 31 * result + regionId.hashCode()
        result = 31 * result + insurance.hashCode()
        result = 31 * result + insuranceTemplateCode.hashCode()
        result = 31 * result + totalWeight.hashCode()
        result = 31 * result + totalWeightLabel.hashCode()
        result = 31 * result + cargoDimensions.hashCode()
        result = 31 * result + matter.hashCode()
        result = 31 * result + vehicleTypeId.hashCode()
        result = 31 * result + backpaymentDetails.hashCode()
        result = 31 * result + appliedPromoCode.hashCode()
        result = 31 * result + clientPaymentType.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        // A list's hash combines its elements' hashes in order, so it keeps the same order
        // sensitivity as the list comparison in equals.
        result = 31 * result + paymentDetails.hashCode()
        result = 31 * result + maxBuyoutAmount.hashCode()
        result = 31 * result + buyoutAmount.hashCode()
        result = 31 * result + takingAmount.hashCode()
        result = 31 * result + backpaymentAmount.hashCode()
        result = 31 * result + payment.hashCode()
        result = 31 * result + undiscountedPaymentAmount.hashCode()
        result = 31 * result + backpaymentPhotoUrl.hashCode()
        result = 31 * result + bankCardId.hashCode()
        result = 31 * result + tipAmount.hashCode()
        result = 31 * result + tipPaymentStatus.hashCode()
        result = 31 * result + availableBuyoutAmount.hashCode()
        result = 31 * result + orderSourceApplicationType.hashCode()
        result = 31 * result + itineraryDocumentUrl.hashCode()
        result = 31 * result + waybillDocumentUrl.hashCode()
        result = 31 * result + selfEmployedReceiptList.hashCode()
        result = 31 * result + courierAssigment.hashCode()
        result = 31 * result + courierId.hashCode()
        // Non-null Booleans contribute 1231 for true and 1237 for false, so flipping one flag
        // always changes the running sum.
        result = 31 * result + isThermoboxRequired.hashCode()
        result = 31 * result + isMotoboxRequired.hashCode()
        result = 31 * result + isEditable.hashCode()
        result = 31 * result + isTipsEnabled.hashCode()
        result = 31 * result + isRateable.hashCode()
        result = 31 * result + isCancelable.hashCode()
        result = 31 * result + isSmsNotificationEnabled.hashCode()
        result = 31 * result + isRecipientSmsNotificationEnabled.hashCode()
        result = 31 * result + isSurgePricingEnabled.hashCode()
        // Float hashes come from the value's bit pattern, which keeps them consistent with the
        // compareTo check in equals.
        result = 31 * result + clientSurgeCorrectionPart.hashCode()
        result = 31 * result + isFinalPrice.hashCode()
        result = 31 * result + isReturnInProgress.hashCode()
        result = 31 * result + addresses.hashCode()
        result = 31 * result + paymentStatus.hashCode()
        // A nullable Boolean contributes 0 when null, which differs from both true and false, so
        // null, false and true give three different contributions.
        result = 31 * result + isPaymentIncreaseApplied.hashCode()
        result = 31 * result + isPaymentIncreaseAvailable.hashCode()
        result = 31 * result + paymentIncreaseOptions.hashCode()
        result = 31 * result + paymentIncreasePercent.hashCode()
        result = 31 * result + loaders.hashCode()
        result = 31 * result + isFragileCargo.hashCode()
        result = 31 * result + packagesCount.hashCode()
        result = 31 * result + instructions.hashCode()
        result = 31 * result + isPackedInBags.hashCode()
        result = 31 * result + surchargesAmount.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + uiComponents.hashCode()
        return result
    }

    // Builds a one-line description for logs and debugging. Several labels are not the property
    // names, so searching logs by property name can miss them.
    override fun toString(): String = buildString {
        append("OrderDto(")
        // The labels "id" and "name" print orderId and orderName.
        append("id=").append(orderId).append(", ")
        append("name=").append(orderName).append(", ")
        append("formType=").append(formType).append(", ")
        append("status=").append(status).append(", ")
        append("statusCategory=").append(statusCategory).append(", ")
        append("createdAt=").append(createdAt).append(", ")
        append("finishedAt=").append(finishedAt).append(", ")
        // Printed as suspendedUntilDateTime although the property is suspendedUntilTime.
        append("suspendedUntilDateTime=").append(suspendedUntilTime).append(", ")
        append("rating=").append(rating).append(", ")
        append("ratingComment=").append(ratingComment).append(", ")
        append("unreadMessagesCount=").append(unreadMessagesCount).append(", ")
        append("regionId=").append(regionId).append(", ")
        append("insurance=").append(insurance).append(", ")
        append("insuranceTemplateCode=").append(insuranceTemplateCode).append(", ")
        append("totalWeight=").append(totalWeight).append(", ")
        append("totalWeightLabel=").append(totalWeightLabel).append(", ")
        append("cargoDimensions=").append(cargoDimensions).append(", ")
        append("matter=").append(matter).append(", ")
        append("vehicleTypeId=").append(vehicleTypeId).append(", ")
        append("backpaymentDetails=").append(backpaymentDetails).append(", ")
        // The label uses a lowercase c ("appliedPromocode"), unlike the property appliedPromoCode.
        append("appliedPromocode=").append(appliedPromoCode).append(", ")
        // Labelled clientPaymentMethod, but it prints clientPaymentType, which is a separate value
        // from the paymentMethod printed next.
        append("clientPaymentMethod=").append(clientPaymentType).append(", ")
        append("paymentMethod=").append(paymentMethod).append(", ")
        append("paymentDetails=").append(paymentDetails).append(", ")
        append("maxBuyoutAmount=").append(maxBuyoutAmount).append(", ")
        // "buyout" and "taking" print buyoutAmount and takingAmount as their raw strings.
        append("buyout=").append(buyoutAmount).append(", ")
        append("taking=").append(takingAmount).append(", ")
        append("backpaymentAmount=").append(backpaymentAmount).append(", ")
        append("payment=").append(payment).append(", ")
        append("undiscountedPaymentAmount=").append(undiscountedPaymentAmount).append(", ")
        append("backpaymentPhotoUrl=").append(backpaymentPhotoUrl).append(", ")
        append("bankCardId=").append(bankCardId).append(", ")
        append("tipAmount=").append(tipAmount).append(", ")
        append("tipPaymentStatus=").append(tipPaymentStatus).append(", ")
        append("availableBuyoutAmount=").append(availableBuyoutAmount).append(", ")
        append("orderSourceApplicationType=").append(orderSourceApplicationType).append(", ")
        append("itineraryDocumentUrl=").append(itineraryDocumentUrl).append(", ")
        append("waybillDocumentUrl=").append(waybillDocumentUrl).append(", ")
        append("selfEmployedReceiptList=").append(selfEmployedReceiptList).append(", ")
        // Prints the nested CourierAssignment through its own toString, so what appears here
        // depends on that class.
        append("courierAssigment=").append(courierAssigment).append(", ")
        append("courierId=").append(courierId).append(", ")
        append("isThermoboxRequired=").append(isThermoboxRequired).append(", ")
        append("isMotoboxRequired=").append(isMotoboxRequired).append(", ")
        append("isEditable=").append(isEditable).append(", ")
        append("isTipsEnabled=").append(isTipsEnabled).append(", ")
        append("isRateable=").append(isRateable).append(", ")
        append("isCancelable=").append(isCancelable).append(", ")
        append("isSmsNotificationEnabled=").append(isSmsNotificationEnabled).append(", ")
        append("isRecipientSmsNotificationEnabled=").append(isRecipientSmsNotificationEnabled)
                .append(", ")
        append("isSurgePricingEnabled=").append(isSurgePricingEnabled).append(", ")
        append("clientSurgeCorrectionPart=").append(clientSurgeCorrectionPart).append(", ")
        append("isFinalPrice=").append(isFinalPrice).append(", ")
        append("isReturnInProgress=").append(isReturnInProgress).append(", ")
        // Lists print through their own toString, which shows each element's toString in square
        // brackets.
        append("addresses=").append(addresses).append(", ")
        append("paymentStatus=").append(paymentStatus).append(", ")
        append("isPaymentIncreaseApplied=").append(isPaymentIncreaseApplied).append(", ")
        append("isPaymentIncreaseAvailable=").append(isPaymentIncreaseAvailable).append(", ")
        append("paymentIncreaseOptions=").append(paymentIncreaseOptions).append(", ")
        append("paymentIncreasePercent=").append(paymentIncreasePercent).append(", ")
        append("loaders=").append(loaders).append(", ")
        append("isFragileCargo=").append(isFragileCargo).append(", ")
        // The last entry has no trailing separator, so the output ends with the uiComponents value
        // followed by ")".
        append("uiComponents=").append(uiComponents)
        append(")")
    }


    // Describes one way to raise the order's payment, read from each element of
    // "payment_increase_available_options". Both values stay strings, and "payment_increase_part"
    // here is the option's own key, separate from the order-level paymentIncreasePercent.
    class PaymentIncreaseOption(
            @SerializedName("payment_increase_amount") val amount: String?,
            @SerializedName("payment_increase_part") val part: String?
    ) {
        /**
         * Two options are equal when both amount and part match, including both being null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PaymentIncreaseOption) return false

            if (amount != other.amount) return false
            if (part != other.part) return false

            return true
        }

        /**
         * Combines both fields with the multiply-by-31 scheme. With both fields null the result is
         * 31 * 0 + 0 = 0.
         */
        override fun hashCode(): Int {
            var result = amount.hashCode()
            result = 31 * result + part.hashCode()
            return result
        }

        /**
         * Uses the property names as labels, unlike the outer class's toString.
         */
        override fun toString(): String = "PaymentIncreaseOption(amount=$amount, part=$part)"
    }

    // Wraps the "ui_components" object of an order. The only field read here is its "eta" entry,
    // which may be absent or null.
    class UiComponentsDto(
            @SerializedName("eta")
            val eta: EtaPlaceholderApiTemplateDto?
    ) {
        /**
         * Equality depends only on eta, and relies on EtaPlaceholderApiTemplateDto's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiComponentsDto) return false

            if (eta != other.eta) return false

            return true
        }

        override fun hashCode(): Int {
            // Returns eta's hash directly, or 0 when eta is null, so a wrapper with no eta hashes
            // the same as a null uiComponents field does in the outer hashCode.
            return eta.hashCode()
        }

        override fun toString(): String {
            // Printed under the label etaPlaceholderTemplateDto, not eta, which matters when
            // searching logs.
            return "UiComponentsDto(etaPlaceholderTemplateDto=$eta)"
        }
    }
}
