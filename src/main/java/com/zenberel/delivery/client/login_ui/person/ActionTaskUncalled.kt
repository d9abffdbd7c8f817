// ActionTask's kinds that no caller in this app builds (their presenters and the order-form saver stay out of the
// build); moved here unchanged from ActionTask.kt; out of the build (README)
package com.zenberel.delivery.client.login_ui.person

import androidx.room.util.performBlocking
import app.compose.cache.ZenreRixDataRecord
import app.compose.cache.ZenreRixFormDaoImpl
import app.compose.cache.ZenreRixFormSaveTask
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressPresenter
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import app.dto2.UserDto
import ad.ZenreRixViewModel
import org.joda.time.DateTime
import app.zenrerix.ZenreRixRepository
import app.data.sync.CachedResource
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.storage.ComposeAddressDataRecord
import ru.mibetec.model.compose_order.storage.ZenreRixFormRecord

/**
 * Runs one deferred action picked by kind, casting target and argument to the types that kind
 * expects, so a mismatched pair throws ClassCastException at the cast. Kind 5 refreshes a cached
 * resource from a user response, and every kind not listed, 1 included, saves the order form.
 */
internal fun ActionTask.uncalledKinds() {
        when (kind) {
            // Kinds 0, 2, 3 and 4 only pass the cast argument to a static method of the target's
            // presenter class, and add no logic of their own.
            0 -> LoginPersonPresenter.restorePasswordWithPhone(target as LoginPersonPresenter, argument as String)
            2 -> ZenreRixAddressPresenter.reportSelectedAddress(
                target as ZenreRixAddressPresenter,
                argument as AddressSelection,
            )
            3 -> ZenreRixConfirmationPresenter.showCardPrompt(
                target as ZenreRixConfirmationPresenter,
                argument as String,
            )
            4 -> NamePresenter.setName(target as NamePresenter, argument as String)
            // Parses the user DTO into the resource before stamping lastUpdateTime from the
            // resource's own clock, so the stored time is taken after parsing ends; copy keeps
            // every other state field unchanged.
            5 -> {
                val resource = target as CachedResource
                resource.parseResponse(argument as UserDto)
                resource.currentState = resource.currentState.copy(lastUpdateTime = resource.clock.now())
            }
            else -> {
                // The dao must be ZenreRixFormDaoImpl because its db is handed to
                // performBlocking. Any other dao implementation fails the cast here.
                val cachedDao = ((target as ZenreRixRepository).dao as ZenreRixFormDaoImpl)
                // origin and orderCalculator are read from the view model, not the form, and go
                // into the outer record built further down.
                val viewModel = argument as ZenreRixViewModel
                val origin = viewModel.origin
                val orderCalculator = viewModel.orderCalculator
                // The save time is read once, before the form is copied, and is stored on the
                // outer record rather than on the data record.
                val time = DateTime.now()
                // The form is read once, and every value below comes from this one snapshot, so
                // the record and its address rows agree with each other.
                val form = viewModel.getOrderForm()
                val vehicleType = form.vehicleType
                // Copies the form field by field in the constructor's positional order, and
                // reordering arguments of the same type would store values in the wrong fields.
                // Money amounts keep only their bare amount, or null when the form has none. The
                // availability lookup for the chosen vehicle type throws NullPointerException when
                // the map has no entry for it.
                val data = ZenreRixDataRecord(
                    form.matter,
                    form.promoCode,
                    form.formType,
                    vehicleType.id,
                    form.isVehicleTypeChangedByUser,
                    form.totalWeight,
                    form.isWeightChangedByUser,
                    form.contactPhone,
                    form.isContactPhoneChangedByUser,
                    form.contactName,
                    form.bankCardId,
                    form.comment,
                    form.isInsuranceEnabled,
                    form.insuranceAmount?.amount,
                    form.backPaymentAmount?.amount,
                    form.backPaymentDetails,
                    form.paymentType,
                    form.isPaymentTypeChangedByUser,
                    form.loadersCount,
                    form.isLoadersCountChangedByUser,
                    form.selectedOptions,
                    form.isSmsNotificationEnabled,
                    form.recipientPhone,
                    form.isRecipientNotificationEnabled,
                    form.isRouteOptimized,
                    form.isCodEnabled,
                    form.vehicleTypeAvailability[vehicleType]!!,
                    form.isDoorToDoor,
                    form.isInsuranceChangedByUser,
                    form.distance,
                    form.step,
                    form.isFinished,
                )
                // Each address becomes one row, in the form's order, with 0L for both leading ids
                // and moneyOperation kept as its toString text. An empty address list gives an
                // empty pendingList.
                data.pendingList = form.addresses.map {
                    ComposeAddressDataRecord(
                        0L,
                        0L,
                        it.addressId,
                        it.index,
                        it.isAddressChangedByUser,
                        it.address,
                        it.location,
                        it.invisibleMileNavigationInstructions,
                        it.isContactPhoneChangedByUser,
                        it.contactPhone,
                        it.isOrderPaymentHere,
                        it.isApartmentNumberChangedByUser,
                        it.isApartmentNumberAvailable,
                        it.entranceNumber,
                        it.floorNumber,
                        it.apartmentNumber,
                        it.isDeliveryIntervalChangedByUser,
                        it.deliveryInterval,
                        it.sameDayDeliveryInterval,
                        it.sameDayNarrowDeliveryInterval,
                        it.sameDayMiddleDeliveryInterval,
                        it.sameDayWideDeliveryInterval,
                        it.note,
                        it.contactPerson,
                        it.clientOrderId,
                        it.moneyOperation.toString(),
                        it.buyout?.amount,
                        it.taking?.amount,
                        it.weight,
                        it.isFinished,
                        it.isContactlessDelivery,
                    )
                }
                // The outer record also starts with 0L. It stores null for the calculator id when
                // the view model has no orderCalculator.
                val json = ZenreRixFormRecord(
                    0L,
                    origin,
                    orderCalculator?.id,
                    time,
                    data,
                )
                // Stores the form record inside a write transaction
                performBlocking(cachedDao.db, false, true, ZenreRixFormSaveTask(cachedDao, json, 0))
            }
        }
}
