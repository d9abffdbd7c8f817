/*
 * Renders the detail panel of one recipient point: a header with order number and status, a
 * courier block with avatar, label and contact buttons, and an info block with time and address.
 * onFirstViewAttach renders once and then re-renders on every pointsChanged emission whose id
 * matches the point id captured at attach. Each render reads the point again through the
 * recipientPoint getter and runs head, courier and details in that order. It then asks the view to
 * measure the top section, and the view hands the height back through onTopBlockHeightMeasured to
 * containerCoordinator. The click handlers act on the courier of the point as it is at click time.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.annotation.SuppressLint
import android.net.Uri
import appconfig.AppConfigProvider
import clipboard.ClipBoard
import com.zenberel.delivery.client.R
import app.delivery.model.RecipientPoint
import app.format.LocalizedDateFormatter
import app.localization.Strings
import logging.logError
import order.info.OrderInfoItem
import phone.PhoneFormatProvider
import app.tracking.RegionRepository
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.observeOnMain
import ru.mibetec.model.order.RecipientPointsRepository
import ru.mibetec.model.order.local.Order

class DetailRecipientPointPresenter(
    private val rootCoordinator: RecipientPointPhotoHost,
    private val containerCoordinator: TopBlockHeightListener,
    private val strings: Strings,
    private val recipientPointsProvider: RecipientPointsRepository,
    private val dateFormatter: LocalizedDateFormatter,
    private val appConfigProvider: AppConfigProvider,
    private val phoneFormatProvider: PhoneFormatProvider,
    private val clipboardProvider: ClipBoard,
    private val fullscreenMode: Boolean,
    private val regionsProvider: RegionRepository
) : BaseMoxyPresenter<DetailRecipientPointView>() {

    /**
     * Fills the courier block from a blank state. Contact buttons appear only if a phone exists
     * and the status is neither COMPLETED nor CANCELED (CANCELED_USER is not excluded here).
     */
    private fun applyCourierSection() {
        // Hides every courier view first, so nothing from an earlier render survives when the
        // courier or status has changed.
        resetCourierSections()

        val completedStatus = recipientPoint.status == Order.Status.COMPLETED
        val courier = recipientPoint.courier
        val phone = courier?.phone
        if (courier != null) {
            // Courier
            viewState.setCourierName(courier.name)

            // Avatar
            val photoUrl = getPhotoCourierUrl()
            // A null URL, including a courier with no photo, falls back to the placeholder.
            if (photoUrl != null) {
                viewState.setCourierAvatar(photoUrl)
            } else {
                viewState.showCourierAvatarPlaceholder()
            }
            if (courier.isDeafMute) {
                viewState.showDeafMuteIcon()
                viewState.setCourierLabel(strings.getString(R.string.get_order_courier_label_deaf_mute))
            } else {
                viewState.setCourierLabel(strings.getString(R.string.get_order_courier_label))
            }

            // Action buttons
            val shouldShowWhatsApp =
                appConfigProvider.getAppClientConfig().getBoolean("should_show_whatsapp_contact", true)

            // A Masked phone still gets the call button, but never the phone text, the copy button
            // or WhatsApp.
            if (!completedStatus && phone != null && recipientPoint.status != Order.Status.CANCELED) {
                // Dial button
                viewState.showCallButton()

                // WhatsApp & copy number buttons
                if (phone !is PhoneNumber.Masked) {
                    // The phone text and copy button are shown together, and only when formatPhone
                    // yields a non-null result. WhatsApp does not depend on that result.
                    phoneFormatProvider.format.formatPhone(phone)?.let { formatted ->
                        viewState.setCourierPhone(formatted)
                        viewState.showCopyPhoneButton()
                    }

                    if (shouldShowWhatsApp) {
                        viewState.showWhatsappButton()
                    }
                }
            }
        } else {
            // Courier
            viewState.showCourierAvatarPlaceholder()
            viewState.showCourierNotAssignedLabel(strings.getString(R.string.get_order_courier_not_assigned_label))
        }
    }

    /**
     * Builds the info list. The time zone is the point's region zone, or the selected region's
     * zone when the region id is not found.
     */
    private fun applyInboxOrderDetails() {
        val timeZone = regionsProvider.findRegionById(recipientPoint.regionId)?.timezone
            ?: regionsProvider.selectedRegion().timezone

        val descriptionItems = mutableListOf<OrderInfoItem>()

        // Time info
        val visitedTime = recipientPoint.visitedDateTime
        // Once the point has been visited, the actual visit time in long date-time format replaces
        // the planned interval.
        if (visitedTime != null) {
            val orderTimeLabel = strings.getString(R.string.textWhen)
            val visitedTimeString = dateFormatter.formatDateTimeInZone(
                DateFormatter.Format.DATE_TIME_LONG,
                visitedTime,
                timeZone
            )
            descriptionItems.add(OrderInfoItem(orderTimeLabel, visitedTimeString))
        } else {
            // Shows the planned window as a smart date plus start and end times, all in the same
            // zone, filled into the date, startTime and finishTime placeholders.
            val dateTimeStart = recipientPoint.requiredTimeStart
            val dateTimeEnd = recipientPoint.requiredTimeEnd
            val dateString = dateFormatter.formatDateTimeInZone(
                DateFormatter.Format.DATE_SMART,
                dateTimeStart,
                timeZone
            )
            val timeStartString = dateFormatter.formatTimeInZone(dateTimeStart, timeZone)
            val timeEndString = dateFormatter.formatTimeInZone(dateTimeEnd, timeZone)

            val orderTimeLabel = strings.getString(R.string.textWhen)
            val orderTimeText = strings.formatString(
                R.string.textOrderDateAndIntervalLong,
                mapOf("date" to dateString, "startTime" to timeStartString, "finishTime" to timeEndString)
            )
            descriptionItems.add(OrderInfoItem(orderTimeLabel, orderTimeText))
        }

        // Address
        recipientPoint.addressString
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // An address is added only when it is non-null and non-empty.
                val addressLabel = strings.getString(R.string.textAddressLabel)
                descriptionItems.add(OrderInfoItem(addressLabel, it))
            }

        // Title
        if (descriptionItems.isNotEmpty()) {
            viewState.showOrderInfo(
                strings.getString(R.string.get_order_info_title),
                descriptionItems.toList()
            )
        } else {
            viewState.hideOrderInfo()
        }
    }

    /**
     * In fullscreen mode the number is hidden here, because the fullscreen flow fragment shows its
     * own title through setOrderName.
     */
    private fun applyInboxOrderHead() {
        if (!fullscreenMode) {
            // Order number
            val orderNumberString = strings.formatString(
                R.string.orderScreenOrderNumberText,
                mapOf("orderNumber" to recipientPoint.orderName)
            )
            viewState.setOrderNumber(orderNumberString)
        } else {
            viewState.hideOrderNumber()
        }
        // Order status
        calculateInboxOrderStatus(recipientPoint.status)
    }

    /**
     * Maps the status to an icon and a text. Any status not listed falls into the empty else
     * branch, so setOrderStatus is not called and the view receives no new status.
     */
    private fun calculateInboxOrderStatus(status: Order.Status) {
        val timeZone = regionsProvider.findRegionById(recipientPoint.regionId)?.timezone
            ?: regionsProvider.selectedRegion().timezone

        var statusIcon: Int? = null
        var statusText: String? = null
        when (status) {
            Order.Status.OPEN -> {
                statusIcon = R.drawable.ic_order_status_waiting
                statusText = strings.getString(R.string.orderSingleStatus1)
            }
            // For SCHEDULED, the medium-format date comes from the end of the required window, not
            // from its start.
            Order.Status.SCHEDULED -> {
                statusIcon = R.drawable.ic_order_status_waiting
                statusText = strings.formatString(
                    R.string.order_single_status_w_date,
                    mapOf(
                        "date" to dateFormatter.formatDateTimeInZone(
                            DateFormatter.Format.DATE_MEDIUM, recipientPoint.requiredTimeEnd, timeZone
                        )
                    )
                )
            }
            Order.Status.ASSIGNED -> {
                statusIcon = R.drawable.ic_order_status_will_be_taken
                statusText = strings.getString(R.string.inbox_order_status_waiting_courier)
            }
            Order.Status.IN_PROGRESS -> {
                statusIcon = R.drawable.ic_order_status_will_be_taken
                statusText = strings.getString(R.string.inbox_order_status_courier_assigned)
            }
            Order.Status.ON_THE_WAY -> {
                statusIcon = R.drawable.ic_order_status_delivered
                statusText = strings.getString(R.string.orderSingleStatus3)
            }
            Order.Status.ARRIVED -> {
                statusIcon = R.drawable.ic_order_status_delivered
                statusText = strings.getString(R.string.orderSingleStatus5)
            }
            Order.Status.COMPLETED, Order.Status.ARRIVED_DELIVERY -> {
                statusIcon = R.drawable.ic_order_status_delivered
                statusText = strings.getString(R.string.orderSingleStatus4)
            }
            Order.Status.CANCELED, Order.Status.CANCELED_USER -> {
                statusIcon = R.drawable.ic_order_status_delivered
                statusText = strings.getString(R.string.orderSingleStatus7)
            }
            else -> {
            }
        }

        if (statusIcon != null && statusText != null) {
            viewState.setOrderStatus(statusIcon, statusText)
        }
    }

    /**
     * Precondition: courier must be non-null, because of the !! below. The only caller invokes it
     * inside its courier null check.
     */
    private fun getPhotoCourierUrl(): String? {
        val shouldMinifyPhoto =
            appConfigProvider.getAppClientConfig().getBoolean("is_photo_minification_enabled", true)
        val courier = recipientPoint.courier!!
        val photoUrl = courier.photoUrl
        // When minification is on (config default true), a size query parameter is appended. For
        // example, "photo.jpg" becomes "photo.jpg?size=128", and a URL that already has "?v=2"
        // becomes "?v=2&size=128". An empty string is returned unchanged.
        if (shouldMinifyPhoto && photoUrl != null) {
            if (photoUrl.isEmpty()) return photoUrl
            val uri = Uri.parse(photoUrl)
            return uri.buildUpon()
                .appendQueryParameter(PHOTO_MINIFICATION_SIZE_PARAM, PHOTO_MINIFICATION_SIZE_PX.toString())
                .build()
                .toString()
        }
        return photoUrl
    }

    /**
     * Not cached: every access asks rootCoordinator again, so each render and click sees the
     * latest point.
     */
    private val recipientPoint: RecipientPoint
        get() = rootCoordinator.getRecipientPoint()

    /**
     * The height measurement must come after all three sections are filled, since they change the
     * size of the top block.
     */
    private fun onOrderUpdated() {
        applyInboxOrderHead()
        applyCourierSection()
        applyInboxOrderDetails()

        viewState.measureTopSectionHeight()
    }

    private fun resetCourierSections() {
        // Courier
        viewState.hideCourierAvatar()
        viewState.hideDeafMuteIcon()
        viewState.hideCourierLabel()

        // Action buttons
        viewState.hideCallButton()
        viewState.hideWhatsAppButton()
        viewState.hideCopyPhoneButton()

        // Courier info
        viewState.hideCourierName()
        viewState.hideCourierPhone()

        viewState.hidePreassignedCouriers()
        viewState.hidePreassignedCouriersLabel()
        viewState.hideWillAssignLabel()
        viewState.hideWillAssignDateTime()
        viewState.hideCourierNotAssignedLabel()
    }

    /**
     * Called from the view when a dial attempt cannot be made. The error is shown through
     * rootCoordinator, not by this view.
     */
    fun onUnableCallNumber() {
        rootCoordinator.showErrorMessage(strings.getString(R.string.unable_to_call_number_toast_title))
    }

    fun onTopBlockHeightMeasured(height: Int) {
        containerCoordinator.onDetailsTopBlockHeightMeasured(height)
    }

    @SuppressLint("CheckResult")
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        onOrderUpdated()
        // The point id is captured once, at subscription time
        val pointId = recipientPoint.id
        // The filter drops other points' changes, and observeOnMain moves the re-render to the
        // main thread. Errors are only logged, and the subscription is disposed before the
        // presenter is destroyed.
        recipientPointsProvider.pointsChanged
            .filter { it.id == pointId }
            .observeOnMain()
            .subscribe(
                { onOrderUpdated() },
                { logError(it) { "Error during order update" } }
            ).disposeBeforeDestroy()
    }

    /**
     * Dials the formatInput form of the raw number. If there is no courier or phone, or
     * formatInput returns null, nothing happens.
     */
    fun onCallClicked() {
        recipientPoint.courier?.phone
            ?.let { phoneFormatProvider.format.formatInput(it.raw) }
            ?.let {
                viewState.openDial(it)
            }
    }

    /**
     * Passes the unformatted raw number to WhatsApp. This does not check the config flag or
     * masking, since the button is only visible when both allow it.
     */
    fun onWhatsAppClicked() {
        recipientPoint.courier?.phone
            ?.let {
                viewState.openWhatsApp(it.raw)
            }
    }

    fun onExpandClicked() {
        viewState.expandOrderInfo()
    }

    fun onCollapseClicked() {
        viewState.collapseOrderInfo()
    }

    /**
     * Opens the original photo URL, without the size parameter that the avatar gets.
     */
    fun onCourierAvatarClicked() {
        val photoUrl = recipientPoint.courier?.photoUrl
        if (photoUrl != null) {
            rootCoordinator.openImage(photoUrl)
        }
    }

    /**
     * Copies the same formatted text that the phone label shows, and reports success only if
     * formatting produced a value.
     */
    fun onCopyPhoneClicked() {
        recipientPoint.courier?.phone
            ?.let { phoneFormatProvider.format.formatPhone(it) }
            ?.let { formatted ->
                clipboardProvider.copy(formatted)
                rootCoordinator.showSuccessMessage(strings.getString(R.string.copiedTextMessage))
            }
    }

    companion object {
        private const val PHOTO_MINIFICATION_SIZE_PX = 128
        private const val PHOTO_MINIFICATION_SIZE_PARAM = "size"
    }
}
