/*
 * Shows and edits one delivery address block of an order form. The Moxy presenter pushes a
 * ZenreRixAddressViewModel, and this fragment turns it into views; every click, text edit and
 * picker result goes back to that presenter. The presenter drives the fragment through the
 * ZenreRixAddressView methods, which either redraw the whole block in displayViewModel or open
 * another screen: address selection, the contact picker, the time pickers, courier instructions or
 * a permission panel. Results come back through onActivityResult and through the listener
 * interfaces the class implements, and each of these hands its value to the presenter. Contact
 * picks that arrive before onStart are queued and replayed once the fragment starts. Child dialogs
 * are found again by tag, so later error or minimum-time updates reach whichever picker is open.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.ZenreRixAddressFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions.CourierInstructionsListener
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day.SameDayTimePickerMarker
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerCallbacks2
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.standard.TimePickerFragment
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionActivity
import com.zenberel.delivery.client.ui.orders.create.address_selection.AddressSelectionListener
import app.orders.LazyZenreRixBlock
import phone.PhoneFormat
import app.dialog.AlertButtonSpec
import app.dialog.AlertMessage
import app.dialog.MessageDialog
import calendar.weekday.DayOfWeekAdjuster as ColoredTextSpanner
import java.io.IOException
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import org.joda.time.Duration
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import app.util.compose.bindPhoneInput
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment
import javax.inject.Provider
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.alerts.AlertStyle
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.openAppSettings
import ru.mibetec.base.utils.recordNonFatal
import ru.mibetec.base.utils.setOnDebouncedClickListener
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.local.AddressSelectionParameters
import ru.mibetec.model.compose_order.remote.AddressParameter
import app.util.requestPermission
import snackbar.showFragmentSnackbar

/**
 * Implements the view contract plus the callback interfaces of the time pickers, the same-day
 * picker, courier instructions and address selection, so each child screen can report back by
 * calling methods on this fragment.
 */
class ZenreRixAddressFragment : LazyZenreRixBlock<ZenreRixBlock.Address>(),
    ZenreRixAddressView,
    AddressSelectionListener,
    TimePickerCallbacks2,
    SameDayTimePickerMarker,
    CourierInstructionsListener {
    /**
     * Must be injected before the presenter is first read, because the moxyPresenter block below
     * calls get() on it.
     */
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixAddressPresenter>

    @Inject
    lateinit var phoneFormatUtils: PhoneFormat

    /**
     * The presenter comes from the injected provider inside Moxy's delegate rather than being
     * constructed here, so its dependencies come from injection.
     */
    override val presenter: ZenreRixAddressPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * True while a once-only error snackbar is on screen; displayErrorMessage sets it and the
     * snackbar's onDismissed callback clears it.
     */
    var errorShown: Boolean = false
    val binding: ZenreRixAddressFragmentBinding by viewBindingOf(ZenreRixAddressFragmentBinding::inflate)
    private var isStarted: Boolean = false

    // Actions arriving before onStart are deferred until the fragment is started
    private val pendingActions: MutableList<Runnable> = mutableListOf()
    /**
     * Holds the contact-permission explanation dialog so hideContactPermissionDeniedExplanation
     * can dismiss it; it is null when no such dialog is open.
     */
    private var dialog: MessageDialog? = null

    /**
     * Resolved on first use through requireContext, so it may only be read while the fragment is
     * attached; displayViewModel reads it only for fields that are not editable.
     */
    private val disabledTextColor by lazy { ContextCompat.getColor(requireContext(), R.color.disabledTextColor) }

    /**
     * Built with this fragment at construction time and handed to bindPhoneInput in onViewCreated,
     * together with the phone field and the formatter.
     */
    private val phoneFormatWatcher = PhoneContactsListener(this)

    /**
     * Returns the root of the binding delegate instead of inflating a layout with the given
     * inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    /**
     * Redraws the whole block from the model on every call, so any view state not set here keeps
     * whatever an earlier call or onViewCreated left. For fields absent from editableFields, it
     * replaces the click listeners set in onViewCreated with disabledFieldClick.
     */
    override fun displayViewModel(viewModel: ZenreRixAddressViewModel) {
        val address = viewModel
        val isExpanded = address.isExpanded
        val associatedFlatNumber = address.entranceNumberText
        val editableAddressFields = address.editableFields

        binding.expandableBottom.setExpanded(isExpanded)

        // The block's position is shown as plain text; for example, position 2 becomes "2".
        binding.labelThree.text = address.position.toString()
        binding.labelTwo.text = address.pointHeaderText

        binding.addressLayout.hint = address.addressHint

        binding.addressPicker.setPlainText(address.address)

        // An error is shown only when it is non-null and not blank, so a whitespace-only message
        // clears the error state just like null does. The same pattern repeats for the phone,
        // instructions, contact and order id fields.
        val addressError = address.addressError
        if (addressError != null && addressError.isNotBlank()) {
            binding.addressLayout.error = addressError
            binding.addressLayout.isErrorEnabled = true
        } else {
            binding.addressLayout.error = null
            binding.addressLayout.isErrorEnabled = false
        }

        // Right padding is computed from the left padding plus 48dp. With a 16dp left padding it
        // becomes 64dp, which leaves room for the button drawn over the text. Because it is
        // derived from the left side, repeated calls do not make it grow.
        binding.addressPicker.setPadding(
            binding.addressPicker.paddingLeft,
            binding.addressPicker.paddingTop,
            binding.addressPicker.paddingLeft + dpToPxFromFragment(48),
            binding.addressPicker.paddingBottom
        )

        // Each render hides the current-position button and shows the map button with a cross
        // icon. Taps on the map button still call onSelectAddressOnMapClicked, as wired in
        // onViewCreated.
        binding.currentPositionButton.visibility = View.GONE
        binding.chooseOnMapButton.visibility = View.VISIBLE
        binding.chooseOnMapButton.setImageResource(R.drawable.ic_cross_bin)

        // A null editableFields list means no field is locked. A non-null list without ADDRESS
        // greys the text, hides both buttons and sends taps to disabledFieldClick instead of
        // onSelectAddressClicked.
        if (editableAddressFields != null && !editableAddressFields.contains(AddressParameter.ADDRESS)) {
            binding.addressPicker.setTextColor(disabledTextColor)
            binding.currentPositionButton.visibility = View.GONE
            binding.chooseOnMapButton.visibility = View.GONE
            binding.addressPicker.setOnClickListener {
                presenter.disabledFieldClick()
            }
        }

        val apartmentText = address.apartmentNumberText
        val floorText = address.floorNumberText
        // The chip row appears when any one of entrance, floor or apartment has text. For example,
        // floor "3" with the other two empty still shows the row, and each chip decides its own
        // visibility through setTextOrHide.
        if (!associatedFlatNumber.isNullOrBlank() || !floorText.isNullOrBlank() || !apartmentText.isNullOrBlank()) {
            binding.chipsLayout.visibility = View.VISIBLE

            binding.entranceView.setTextOrHide(associatedFlatNumber)
            binding.floorView.setTextOrHide(floorText)
            binding.apartmentView.setTextOrHide(apartmentText)
        } else {
            binding.chipsLayout.visibility = View.GONE
        }
        // errorText carries the courier-instructions title here, not an error.
        binding.errorText.text = address.courierInstructionsTitle

        val moneyAmount = address.courierInstructionsMoneyAmount
        val isInstructionsEditable: Boolean = address.isCourierInstructionsEditable
        val courierInstructionsError = address.courierInstructionsError
        binding.courierInstructionErrorView.setTextOrHide(courierInstructionsError)
        val note = address.note
        // With no note and no money amount, the summary is hidden and the plain description shows
        // instead. The description is visible only when there is no courier-instructions error, so
        // the error view takes its place.
        if (note.isBlank() && moneyAmount == null) {
            binding.courierInstructionsDetails.hide()
            binding.courierInstructionsDescription.setTextOrHide(address.courierInstructionsDescription)
            binding.courierInstructionsDescription.visibility =
                if (courierInstructionsError.isNullOrBlank()) View.VISIBLE else View.GONE
        } else {
            // Money and card values are run through ColoredTextSpanner with the two resource
            // colours. A blank note becomes null, so the comment view is hidden rather than
            // showing empty text.
            val primaryColor = ResourcesCompat.getColor(resources, R.color.address_text_color, null)
            val secondaryColor = ResourcesCompat.getColor(resources, R.color.mixed_items_text_color_res_2, null)
            val spanner = ColoredTextSpanner(primaryColor, secondaryColor)
            val instructions = note.takeUnless { it.isBlank() }
            val moneyInstruction = moneyAmount?.let { spanner.buildColoredText(it) }
            val cardNumberInstruction = address.courierInstructionsCardNumber?.let { spanner.buildColoredText(it) }
            binding.courierInstructionsDetails.show()
            binding.courierInstructionsDescription.hide()
            binding.courierInstructionMoneyAmountView.setTextOrHide(moneyInstruction)
            binding.courierInstructionCardNumberView.setTextOrHide(cardNumberInstruction)
            binding.courierInstructionCommentView.setTextOrHide(instructions)
            // The delete views follow isMoneyOperationEditable in this branch, but the two
            // assignments after the if/else run last.
            if (address.isMoneyOperationEditable) {
                binding.courierInstructionDeleteView.show()
                binding.courierInstructionsDeleteClickArea.show()
            } else {
                binding.courierInstructionDeleteView.hide()
                binding.courierInstructionsDeleteClickArea.hide()
            }
            binding.courierInstructionDeleteView.text = address.courierInstructionDeleteText
            binding.courierInstructionDeleteView.setOnClickListener {
                presenter.courierInstructionsDeleteClick()
            }
            binding.courierInstructionsDeleteClickArea.setOnClickListener {
                presenter.courierInstructionsDeleteClick()
            }
        }
        // These run after the branch above, so isCourierInstructionsEditable decides the final
        // visibility of the delete label and its click area in both cases.
        binding.courierInstructionDeleteView.visibility = if (isInstructionsEditable) View.VISIBLE else View.GONE
        binding.courierInstructionsDeleteClickArea.visibility = if (isInstructionsEditable) View.VISIBLE else View.GONE
        // When instructions are not editable, header taps go to disabledFieldClick, replacing the
        // debounced header listener set in onViewCreated.
        if (!isInstructionsEditable) {
            binding.courierInstructionsHeader.setOnClickListener {
                presenter.disabledFieldClick()
            }
        }
        // Only null hides the ETA row; an empty string still shows it with no footer text.
        val waitingTimeText = address.etaText
        if (waitingTimeText == null) {
            binding.etaCl.hide()
        } else {
            binding.etaCl.show()
            binding.footerText.text = waitingTimeText
        }

        // apartmentLayout is the wrapper of the phone input, so the phone hint and phone error are
        // applied to it.
        binding.apartmentLayout.hint = address.phoneHint
        binding.phoneEditText.setPlainText(address.contactPhone)
        val phoneNumberError = address.contactPhoneError
        if (phoneNumberError != null && phoneNumberError.isNotBlank()) {
            binding.apartmentLayout.error = phoneNumberError
            binding.apartmentLayout.isErrorEnabled = true
        } else {
            binding.apartmentLayout.error = null
            binding.apartmentLayout.isErrorEnabled = false
        }

        // The contacts search button appears only when the model allows picking a phone number
        // from contacts.
        binding.searchButton.visibility = if (address.isSelectPhoneFromContractEnabled) View.VISIBLE else View.GONE

        // A locked phone field keeps its text but turns grey and reports taps as disabled.
        if (editableAddressFields != null && !editableAddressFields.contains(AddressParameter.PHONE)) {
            binding.phoneEditText.setTextColor(disabledTextColor)
            binding.phoneEditText.setOnClickListener {
                presenter.disabledFieldClick()
            }
        }

        val instructionsError = address.invisibleMileNavigationInstructionsError
        // When hidden, the navigation-instructions field is not refreshed at all, so its last text
        // and error remain in place until it is shown again.
        val shouldHideInvisibleMileInstructions = address.isInvisibleMileNavigationInstructionsHidden
        if (shouldHideInvisibleMileInstructions) {
            binding.invisibleMileNavigationInstructionsInputLayout.hide()
        } else {
            binding.invisibleMileNavigationInstructionsInputLayout.show()
            binding.floorInput.setPlainText(address.invisibleMileNavigationInstructions)
            binding.invisibleMileNavigationInstructionsInputLayout.hint = address.invisibleMileNavigationInstructionsHint

            if (instructionsError != null && instructionsError.isNotBlank()) {
                binding.invisibleMileNavigationInstructionsInputLayout.error = instructionsError
                binding.invisibleMileNavigationInstructionsInputLayout.isErrorEnabled = true
            } else {
                binding.invisibleMileNavigationInstructionsInputLayout.error = null
                binding.invisibleMileNavigationInstructionsInputLayout.isErrorEnabled = false
            }

            // The field cannot take focus from touch, so a tap opens the presenter's own editing
            // flow instead of the keyboard. Text changes still reach the presenter through
            // onTextChangedByUser, set in onViewCreated.
            binding.floorInput.isFocusableInTouchMode = false
            binding.floorInput.setOnClickListener {
                presenter.onInvisibleMileNavigationInstructionsClicked()
            }

            if (editableAddressFields != null &&
                !editableAddressFields.contains(AddressParameter.INVISIBLE_MILE_NAVIGATION_INSTRUCTIONS)
            ) {
                binding.floorInput.setTextColor(disabledTextColor)
                binding.floorInput.isFocusableInTouchMode = false
                binding.floorInput.setOnClickListener {
                    presenter.disabledFieldClick()
                }
            }
        }

        binding.hintOneText.text = address.datePickerHint

        val errorMessage = address.timeError

        // The same timeError is shown under the date row and also pushed into whichever time
        // picker dialog is currently open, so the dialog and the row agree.
        if (address.isDateSelectionVisible) {
            binding.optionsLayout.visibility = View.VISIBLE
            binding.hintTwoText.text = address.dateTimeText

            if (errorMessage != null && errorMessage.isNotBlank()) {
                binding.hintThreeText.visibility = View.VISIBLE
                binding.hintThreeText.text = errorMessage
            } else {
                binding.hintThreeText.visibility = View.GONE
            }

            // isAdded is checked first because childFragmentManager throws IllegalStateException
            // on a detached fragment. A picker that is not open yields null, and then nothing is
            // updated.
            val timePickerFragment = if (isAdded) {
                childFragmentManager.findFragmentByTag(TIME_PICKER_TAG) as? TimePickerFragment
            } else {
                null
            }
            timePickerFragment?.presenter?.onErrorSet(errorMessage)

            val sameDayTimePickerFragment = if (isAdded) {
                childFragmentManager.findFragmentByTag(SAME_DAY_TIME_PICKER_TAG) as? SameDayTimePickerFragment
            } else {
                null
            }
            sameDayTimePickerFragment?.presenter?.onErrorChanged(errorMessage)
        } else {
            binding.optionsLayout.visibility = View.GONE
            binding.hintThreeText.visibility = View.GONE
        }

        // The date row is locked only when both the interval start and the interval end are
        // missing from editableFields; if either one is editable, it stays active.
        if (editableAddressFields != null &&
            !editableAddressFields.contains(AddressParameter.DELIVERY_INTERVAL_START) &&
            !editableAddressFields.contains(AddressParameter.DELIVERY_INTERVAL_END)
        ) {
            binding.hintTwoText.setTextColor(disabledTextColor)
            binding.optionsLayout.setOnClickListener {
                presenter.disabledFieldClick()
            }
        }

        binding.labelOne.text = address.additionalServicesLabel

        // The additional-details container is always made visible; only its expanded state comes
        // from the model.
        binding.expandableContainer.visibility = View.VISIBLE
        binding.expandableContainer.setExpanded(address.isAdditionalDetailsExpanded)

        binding.commentLayout.hint = address.contactPersonHint
        binding.commentInput.setPlainText(address.contactPersonName)
        val nameError = address.contactPersonNameError
        if (nameError != null && nameError.isNotBlank()) {
            binding.commentLayout.error = nameError
            binding.commentLayout.isErrorEnabled = true
        } else {
            binding.commentLayout.error = null
            binding.commentLayout.isErrorEnabled = false
        }

        if (editableAddressFields != null && !editableAddressFields.contains(AddressParameter.CONTACT_PERSON)) {
            binding.commentInput.setTextColor(disabledTextColor)
            binding.commentInput.setOnClickListener {
                presenter.disabledFieldClick()
            }
        }

        binding.entranceLayout.hint = address.clientOrderHint
        binding.searchInput.setPlainText(address.clientOrderId)
        val clientOrderError = address.clientOrderIdError
        if (clientOrderError != null && clientOrderError.isNotBlank()) {
            binding.entranceLayout.error = clientOrderError
            binding.entranceLayout.isErrorEnabled = true
        } else {
            binding.entranceLayout.error = null
            binding.entranceLayout.isErrorEnabled = false
        }

        if (editableAddressFields != null && !editableAddressFields.contains(AddressParameter.CLIENT_ORDER_ID)) {
            binding.searchInput.setTextColor(disabledTextColor)
            binding.searchInput.setOnClickListener {
                presenter.disabledFieldClick()
            }
        }

        binding.contactlessDeliveryContainer.visibility = if (address.shouldShowContactlessDelivery) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.photoLabel.text = address.contactlessDeliveryLabel
        // Assigning isChecked fires the OnCheckedChangeListener from onViewCreated whenever the
        // value actually changes, so the presenter receives contactlessDeliveryChanged with the
        // model's own value.
        binding.autoSwitch.isChecked = address.isContactlessDelivery
        if (editableAddressFields != null && !editableAddressFields.contains(AddressParameter.IS_CONTACTLESS_DELIVERY)) {
            binding.photoLabel.setTextColor(disabledTextColor)
            // Returning true consumes every touch event, so the switch cannot be flipped by the
            // user, and each touch is reported as a disabled-field click.
            binding.autoSwitch.setOnTouchListener { _, _ ->
                presenter.disabledFieldClick()
                true
            }
        }

        binding.removeAddressButton.text = address.removeAddressButtonText
        binding.removeAddressFl.visibility = if (address.isDeleteButtonVisible) View.VISIBLE else View.GONE
    }

    /**
     * The neutral snackbar is attached to the activity's content FrameLayout, not to this block,
     * and stays up for 5000 ms.
     */
    override fun showInfo(text: String) {
        showFragmentSnackbar(
            message = text,
            style = SnackbarStyle.NEUTRAL,
            parent = requireActivity().window.decorView.findViewById<FrameLayout>(android.R.id.content),
            duration = Duration(5000L)
        )
    }

    /**
     * With once = true, a second message that arrives while the first snackbar is still visible is
     * dropped. For example, two errors 1 second apart produce one snackbar, and a third after
     * dismissal shows again. With once = false, every message is shown, using the helper's default
     * parent and duration.
     */
    override fun displayErrorMessage(errorMessage: String, once: Boolean) {
        if (once) {
            if (!errorShown) {
                errorShown = true
                showFragmentSnackbar(
                    message = errorMessage,
                    style = SnackbarStyle.ERROR,
                    parent = requireActivity().window.decorView.findViewById<FrameLayout>(android.R.id.content),
                    duration = Duration(5000L),
                    onDismissed = {
                        errorShown = false
                    }
                )
            }
        } else {
            showFragmentSnackbar(errorMessage, SnackbarStyle.ERROR)
        }
    }

    /**
     * Parameters travel under the "parameters" extra, and the result comes back to
     * onActivityResult with ADDRESS_SELECTION_REQUEST_CODE.
     */
    override fun openAddressSelectionScreen(addressSelectionParameters: AddressSelectionParameters) {
        val intent = Intent(requireContext(), AddressSelectionActivity::class.java)
        intent.putExtra("parameters", addressSelectionParameters)
        startActivityForResult(intent, ADDRESS_SELECTION_REQUEST_CODE)
    }

    /**
     * Asks for fine location through the shared helper; the LocationPermissionListener built from
     * this fragment receives the outcome.
     */
    override fun requestLocationPermission() {
        requestPermission(
            requireActivity(),
            Manifest.permission.ACCESS_FINE_LOCATION,
            LocationPermissionListener(this)
        )
    }

    /**
     * Shown under SAME_DAY_TIME_PICKER_TAG so that displayViewModel can find the open dialog and
     * push error changes into it.
     */
    override fun showSameDayTimePicker(parameters: SameDayTimePickerFragment.Parameters) {
        val fragment = SameDayTimePickerFragment()
        val bundle = Bundle()
        bundle.putParcelable("parameters", parameters)
        fragment.arguments = bundle
        fragment.show(childFragmentManager, SAME_DAY_TIME_PICKER_TAG)
    }

    /**
     * Shown under TIME_PICKER_TAG, which both displayViewModel and updateTimePickerMinRequiredTime
     * use to find it again.
     */
    override fun openTimePicker(parameters: TimePickerFragment.Parameters) {
        val fragment = TimePickerFragment()
        val bundle = Bundle()
        bundle.putParcelable("parameters", parameters)
        fragment.arguments = bundle
        fragment.show(childFragmentManager, TIME_PICKER_TAG)
    }

    /**
     * Results are told apart by request code. A contact pick is acted on only with RESULT_OK,
     * while address selection handles both OK and cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == READ_CONTACT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Tries the number column on the returned URI first, then falls back to the contact
            // lookup key. Exceptions from either read become null through runCatching. If both
            // give null, a CannotLoadPhoneException is recorded, and the presenter still gets the
            // call with null.
            val phoneNumber = data?.data?.let { uri ->
                (runCatching { readPhoneNumber(uri) }.getOrNull()
                    ?: runCatching { readPhoneNumberByLookup(uri) }.getOrNull())
                    .also {
                        if (it == null) {
                            recordNonFatal(CannotLoadPhoneException())
                        }
                    }
            }
            // The presenter call is wrapped so it can wait: a result delivered before onStart goes
            // into pendingActions and runs when onStart replays the queue.
            val action = Runnable {
                presenter.onPhoneNumberSelected(phoneNumber)
            }

            if (isStarted) {
                action.run()
            } else {
                pendingActions.add(action)
            }
        } else if (requestCode == ADDRESS_SELECTION_REQUEST_CODE) {
            when (resultCode) {
                // On success the returned intent must carry an AddressSelection under
                // "address_selection"; a missing intent, extras or value throws
                // NullPointerException.
                Activity.RESULT_OK -> onAddressSelected(
                    data!!.extras!!.getParcelable<AddressSelection>("address_selection")!!
                )

                // Any other result code from the address screen is ignored.
                Activity.RESULT_CANCELED -> onAddressSelectionCancelled()
            }
        }
    }

    override fun onAddressSelectionCancelled() {
        presenter.onAddressSelectionCancelled()
    }

    override fun onAddressSelected(selection: AddressSelection) {
        presenter.onAddressSelected(selection)
    }

    /**
     * The interval goes to the presenter; addressPosition is not passed on.
     */
    override fun onSameDayDeliveryIntervalSelected(addressPosition: Int, interval: SameDayDeliveryInterval) {
        presenter.onSameDayDeliveryIntervalSelected(interval)
    }

    override fun onSameDayDeliveryIntervalSelectionCancelled(addressPosition: Int) {
        presenter.onSameDayDeliveryIntervalSelectionCancelled()
    }

    override fun onTimeSelected(date: LocalDate?, start: LocalTime?, end: LocalTime?) {
        presenter.onTimeSelected(date, start, end)
    }

    override fun onTimeSelectionFinished() {
        presenter.onTimeSelectionFinished()
    }

    override fun onTimeSelectionCancelled() {
        presenter.onTimeSelectionCancelled()
    }

    override fun openPermissionSettings() {
        openAppSettings()
    }

    /**
     * Opens a bottom panel that hosts LocationPermissionFragment for CallerType.ORDER_FORM, sized
     * to wrap its content and added to the child fragment manager.
     */
    override fun openPermissionJustificationDialog() {
        TrivialBottomPanelFlowFragment
            .create(
                { FragmentScreen { LocationPermissionFragment.newInstance(CallerType.ORDER_FORM) } },
                {},
                TrivialBottomPanelFlowFragment.HeightMode.WRAP,
                true
            )
            .show(childFragmentManager, "locationPermissionFragment")
    }

    /**
     * Queued actions run before isStarted becomes true, and then the queue is cleared, so each
     * deferred contact result reaches the presenter exactly once.
     */
    override fun onStart() {
        super.onStart()
        pendingActions.forEach {
            it.run()
        }
        pendingActions.clear()
        isStarted = true
    }

    /**
     * isStarted is cleared before super.onStop, so any result that arrives from here on is queued
     * instead of run.
     */
    override fun onStop() {
        isStarted = false
        super.onStop()
    }

    /**
     * Sets up listeners and view tags once per view. displayViewModel only changes contents, plus
     * the click handlers of locked fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.expandableBottom.setOnStateChangedListener(LocationPermissionListener(this))

        // Hides the address field's input line and strips its compound drawables, so the picker
        // looks like a tappable label.
        binding.addressLayout.isInputLineVisible = false
        binding.addressPicker.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        binding.addressPicker.setOnClickListener {
            presenter.onSelectAddressClicked()
        }
        binding.chipsLayout.setOnClickListener {
            presenter.onSelectAddressClicked()
        }
        binding.currentPositionButton.setOnClickListener {
            presenter.onMyLocationClicked()
        }
        binding.chooseOnMapButton.setOnClickListener {
            presenter.onSelectAddressOnMapClicked()
        }

        // Instructions edits and the end of input are reported separately: each change goes to
        // onInvisibleMileNavigationInstructionsChanged, and completion to
        // onInvisibleMileNavigationInstructionsInputComplete.
        binding.floorInput.onTextChangedByUser = {
            presenter.onInvisibleMileNavigationInstructionsChanged(it)
        }
        binding.floorInput.onTextInputComplete = {
            presenter.onInvisibleMileNavigationInstructionsInputComplete()
        }

        // Connects the phone field to the injected formatter and to phoneFormatWatcher.
        bindPhoneInput(phoneFormatUtils, binding.phoneEditText, phoneFormatWatcher)

        binding.searchButton.setOnClickListener {
            presenter.onSelectPhoneClicked()
        }

        binding.optionsLayout.setOnClickListener {
            presenter.onDateTimeClicked()
        }

        // The more button forwards its click to the container's own onClick, so both toggle the
        // container the same way.
        binding.moreButton.setOnClickListener {
            binding.expandableContainer.onClick(it)
        }

        binding.expandableContainer.setOnStateChangedListener(PhoneContactsListener(this))

        binding.commentInput.onTextChangedByUser = {
            presenter.onContactPersonChanged(it)
        }
        binding.commentInput.onTextInputComplete = {
            presenter.onContractPersonInputComplete()
        }

        binding.searchInput.onTextChangedByUser = {
            presenter.onClientOrderIdChanged(it)
        }
        binding.searchInput.onTextInputComplete = {
            presenter.onClientOrderIdInputCompete()
        }

        binding.removeAddressButton.setOnClickListener {
            presenter.onDeleteAddressClicked()
        }

        binding.courierInstructionsHeader.setOnDebouncedClickListener {
            presenter.courierInstructionsHeaderClick()
        }

        binding.autoSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.contactlessDeliveryChanged(isChecked)
        }

        binding.photoView.setOnClickListener {
            presenter.contactlessDeliveryHintClicked()
        }

        // Tags are prefixed with the block index, so several address blocks on one screen get
        // distinct tags; for example, index 2 gives "address2_phone" and "address2_delete".
        val tagPrefix = "address${composeBlock.index}_"

        binding.addressPicker.tag = tagPrefix + "address"
        binding.entranceView.tag = tagPrefix + "entrance"
        binding.floorView.tag = tagPrefix + "floor"
        binding.apartmentView.tag = tagPrefix + "apartment"
        binding.phoneEditText.tag = tagPrefix + "phone"
        binding.optionsLayout.tag = tagPrefix + "dateTime"
        binding.hintTwoText.tag = tagPrefix + "date"
        binding.expandableContainer.tag = tagPrefix + "additional"
        binding.commentInput.tag = tagPrefix + "contactPerson"
        binding.searchInput.tag = tagPrefix + "clientOrderId"
        binding.removeAddressButton.tag = tagPrefix + "delete"
    }

    /**
     * Reads the number column straight from the picked URI and returns it formatted through
     * phoneFormatUtils.formatInput. The result is null when the query returns no cursor or no
     * rows.
     */
    @Throws(IOException::class)
    private fun readPhoneNumber(uri: Uri): String? {
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
        // use closes the cursor even on the early return, and only the first row is read.
        requireContext().contentResolver.query(uri, projection, null, null, null)?.use {
            if (it.moveToFirst()) {
                return phoneFormatUtils.formatInput(it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)))
            }
        }
        return null
    }

    /**
     * Fallback for URIs that do not expose the number column. It reads the contact's lookup key
     * from the same URI, then queries the phone table for a row with that key and returns its
     * number column as stored, without formatInput.
     */
    private fun readPhoneNumberByLookup(uri: Uri): String? {
        // Получаем lookup ключ контакта
        val lookupKey = requireContext().contentResolver.query(
            uri,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY),
            null, null, null
        )?.use {
            // A null cursor or an empty result returns null before the second query runs.
            if (it.moveToFirst()) {
                it.getString(it.getColumnIndexOrThrow(ContactsContract.Contacts.LOOKUP_KEY))
            } else null
        } ?: return null

        // Используем lookup ключ для получения телефонного номера
        val cursor = requireContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + " = ?",
            arrayOf(lookupKey),
            null
        )

        // When the contact has several phones, only the first row the provider returns is used.
        cursor?.use {
            if (it.moveToFirst()) {
                return it.getString(it.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
            }
        }
        return null
    }

    /**
     * Asks for READ_CONTACTS; the result goes to a new PhoneContactsListener built from this
     * fragment.
     */
    override fun requestReadContactsPermission() {
        requestPermission(
            requireActivity(),
            Manifest.permission.READ_CONTACTS,
            PhoneContactsListener(this)
        )
    }

    /**
     * ACTION_PICK on the phone content URI lets the user choose a single phone row; the answer
     * comes back with READ_CONTACT_REQUEST_CODE.
     */
    override fun openContactPicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        startActivityForResult(intent, READ_CONTACT_REQUEST_CODE)
    }

    override fun showPhoneNumberSelectionError(errorMessage: String) {
        showFragmentSnackbar(errorMessage, SnackbarStyle.ERROR)
    }

    /**
     * Clears focus from whatever view holds it before the panel opens. The block index goes under
     * "address_index", and this fragment is set as the panel's listener.
     */
    override fun showCourierInstructionsSettings() {
        val currentFocus = requireActivity().currentFocus
        currentFocus?.clearFocus()
        val fragment = CourierInstructionsFragment()
        val bundle = Bundle()
        bundle.putInt("address_index", composeBlock.index)
        fragment.arguments = bundle
        fragment.listener = this
        fragment.show(childFragmentManager, "CourierInstructionsFragment")
    }

    /**
     * Each call shows a new MessageDialog built from the message alone; no reference is kept, so
     * this fragment cannot dismiss it later.
     */
    override fun showAlertMessage(
        message: AlertMessage,
        style: AlertStyle
    ) {
        MessageDialog(requireContext(), message, null).show()
    }

    /**
     * The dialog is stored in the field so that either button, or the presenter through
     * hideContactPermissionDeniedExplanation, can close it. The OK button tells the presenter
     * before closing; cancel only closes.
     */
    override fun showContactPermissionDeniedExplanation(
        text: String,
        okText: String,
        cancelText: String
    ) {
        val context = requireContext()
        val negativeButtonOption = AlertButtonSpec(cancelText, AlertMessageOption.Style.FLAT_SECONDARY) {
            hideContactPermissionDeniedExplanation()
        }
        val positiveButtonOption = AlertButtonSpec(okText, AlertMessageOption.Style.PRIMARY) {
            presenter.contactPermissionExplanationOk()
            hideContactPermissionDeniedExplanation()
        }
        val alertMessage = AlertMessage(
            null,
            null,
            text,
            positiveButtonOption,
            negativeButtonOption,
            null,
            true,
            null,
            null
        )

        dialog = MessageDialog(context, alertMessage, null)

        dialog?.show()
    }

    /**
     * Safe to call when no dialog is open; the field is cleared so the next explanation starts
     * fresh.
     */
    override fun hideContactPermissionDeniedExplanation() {
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Only the standard time picker receives the new minimum arrival and delivery times, and only
     * if it is open and the fragment is attached; otherwise the update is dropped.
     */
    override fun updateTimePickerMinRequiredTime(
        minArrivalTime: LocalDateTime?,
        minDeliveryTime: LocalDateTime?
    ) {
        val timePickerFragment = if (isAdded) {
            childFragmentManager.findFragmentByTag(TIME_PICKER_TAG) as? TimePickerFragment
        } else {
            null
        }
        timePickerFragment?.presenter?.updateMinRequiredTime(minArrivalTime, minDeliveryTime)
    }

    /**
     * Recorded as a non-fatal error when neither contact read yields a number; the cause is
     * optional.
     */
    class CannotLoadPhoneException(cause: Throwable? = null) : RuntimeException(cause)

    /**
     * The tags find open picker dialogs in childFragmentManager, and the request codes tell
     * contact-pick results apart from address-selection results in onActivityResult.
     */
    companion object {
        private const val TIME_PICKER_TAG = "time_picker"
        private const val SAME_DAY_TIME_PICKER_TAG = "same_day_time_picker"
        private const val READ_CONTACT_REQUEST_CODE = 101
        private const val ADDRESS_SELECTION_REQUEST_CODE = 156
    }
}
