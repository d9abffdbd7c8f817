/*
 * Hosts a delivery-address picker made of a map with a center pin and a draggable bottom panel
 * holding the address field, address details and search results. Every user input is forwarded to
 * the presenter: typing, focus, clicks, map camera and touch events, panel position and scroll
 * percentage, keyboard closing and permission results. The presenter answers through the view
 * methods here, which set texts, fade parts in and out, move the panel, show or hide the keyboard
 * and place the map camera. onViewCreated measures the panel heights first, because the panel
 * setup, map padding, pin margins and later layout math (updateOverlayTranslation, syncMapPadding)
 * all read them. The chosen address or a cancel is reported to the hosting activity.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.core.context.BaseFragment

import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address.clientAddressListDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.loading.addressLoadingDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.logo.addressSourceLogoDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.no_results.noResultsDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address.recentAddressDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion.addressSuggestionDelegate

import app.binding.FragmentAddressSelectionBinding

import app.insets.BaseMapFragment

import moxy.ktx.moxyPresenter

import app.permissions.PermissionsListener
import app.permissions.PermissionsReport
import app.util.requestPermission
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.permission_dialog.location.CallerType
import com.zenberel.delivery.client.ui.permission_dialog.location.LocationPermissionFragment

import app.recycler.ListSubmitter

import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.GeoLocation
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.getColor
import ru.mibetec.base.utils.getDrawable
import ru.mibetec.base.utils.hideSoftKeyboard
import ru.mibetec.base.utils.showKeyboard
import ru.mibetec.base.utils.setVisibleOrGone
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.address_suggestion.local.AddressSuggestionsSource
import ru.mibetec.model.compose_order.AddressSelectionType
import ru.mibetec.model.compose_order.local.AddressSelection
import ru.mibetec.model.compose_order.local.AddressSelectionParameters

import app.ui.TextWatcherAdapter

import kotlin.math.abs

import javax.inject.Provider

/**
 * The hosting activity must implement AddressSelectionListener; returnSuccess and returnFailure
 * cast requireActivity() to it, and any other host fails with ClassCastException.
 */
class AddressSelectionFragment : BaseFragment(),
    AddressSelectionView {

    /**
     * Last value handled by setConfirmButtonState. While it is null the first call always
     * animates, and onDestroyView resets it so a recreated view animates again.
     */
    var lastVisibility: Boolean? = null
    /**
     * Read from a dimension resource in onViewCreated, then used as the map's top padding and the
     * pin's top margin.
     */
    var topOffset: Int = 0 // px
    /**
     * Sum of the title, address and middle container heights, measured once when the view is
     * created; syncMapPadding compares it with the panel's current middleHeight.
     */
    var expandedHeight: Int = 0 // px
    var isHeightMeasured: Boolean = false
    /**
     * Set to 250dp in onViewCreated; updateOverlayTranslation subtracts it from the free panel
     * space before sliding the confirm button.
     */
    var bottomGap: Int = 0 // px
    /**
     * True only while setAddressText writes the field, so the text watcher does not send the
     * presenter's own text back to it.
     */
    @JvmField
    var ignoreTextChanges: Boolean = false
    /**
     * Color animation started by setConfirmButtonState; it is cancelled before being replaced and
     * again in onDestroyView.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Kept so onDestroyView can drop the keyboard listener added in onViewCreated.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * The moxyPresenter factory calls get() on this, so presenterProvider must be assigned before
     * presenter is first read.
     */
    val subcomponent by lazy {
        presenterProvider
    }

    lateinit var presenterProvider: Provider<AddressSelectionPresenter>

    /**
     * Reads the "parameters" parcelable from the arguments on first access; the !! throws if the
     * argument is missing.
     */
    val parametersLazy = lazy { requireArguments().getParcelable<AddressSelectionParameters>("parameters")!! }

    val binding by viewBinding(FragmentAddressSelectionBinding::inflate)

    val presenter by moxyPresenter {
        subcomponent.get()
    }
    /**
     * Child fragment looked up by the address_selection id on first access; the cast fails if a
     * fragment of another type sits there.
     */
    val map: BaseMapFragment by lazy { childFragmentManager.findFragmentById(R.id.address_selection) as BaseMapFragment }
    /**
     * Each clickable row kind (client address, recent address, suggestion) reports its item to a
     * separate presenter method; rows are filled by showSearchResults.
     */
    val adapterManager = ListSubmitter(
        adapterDelegates = arrayOf(
            clientAddressListDelegate { presenter.onClientAddressClicked(it) },
            addressLoadingDelegate(),
            addressSourceLogoDelegate(),
            noResultsDelegate(),
            recentAddressDelegate { presenter.onRecentAddressClicked(it) },
            addressSuggestionDelegate { presenter.onAddressSuggestionClicked(it) }
        ),
        mode = 2
    )

    /**
     * Reports the inverse of the switch: checking it calls onApartmentNumberSwitchChanged(false).
     * It is a field so setApartmentNumberSwitchChecked can detach and reattach the same instance.
     */
    val toggleListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, check ->
            presenter.onApartmentNumberSwitchChanged(!check)
        }

    /**
     * Opens LocationPermissionFragment inside a wrap-height bottom panel flow, shown on the child
     * fragment manager under the tag "locationPermissionFragment".
     */
    override fun showDeniedLocationPermissionDialog() {
        TrivialBottomPanelFlowFragment.create(
            { FragmentScreen { LocationPermissionFragment.newInstance(CallerType.FUSED_ADDRESS_PICKER) } },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true
        ).show(childFragmentManager, "locationPermissionFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        // Both heights are taken before the panel is configured. The layouts may not be laid out
        // yet, so measureLayoutHeight measures them at full screen width; the minimum is title
        // plus address plus 4dp, and the expanded height adds the middle container.
        val minHeight = measureMinHeight()
        val expandedHeight = measureExpandedHeight()

        topOffset = resources.getDimensionPixelSize(R.dimen.address_selection_map_top_padding)
        this.expandedHeight = expandedHeight

        binding.bottomPanel.middlePositionEnabled = true
        binding.bottomPanel.minHeight = minHeight
        binding.bottomPanel.middleHeight = expandedHeight
        // The panel treats its content as able to scroll up while the scroll view is not at its
        // top or the address field has focus, so a drag there does not move the panel.
        binding.bottomPanel.canChildScrollUpCallback = { _, _ ->
            with(binding) {
                scrollView.canScrollVertically(-1) || addressEditText.hasFocus()
            }
        }
        // Map padding is synced once a panel animation settles, while the confirm button follows
        // every scroll step. The presenter takes each step (its alphas) and each settled position.
        binding.bottomPanel.onPositionChangeAnimationEndedCallback = { syncMapPadding() }
        binding.bottomPanel.onScrollPercentageChange = {
            presenter.onScrollPercentageChange(it)
            updateOverlayTranslation()
        }
        // Each settled panel position maps to exactly one presenter call.
        binding.bottomPanel.onPositionChangedCallback = { position, _ ->
            when (position) {
                BottomPanel.Position.EXPANDED -> presenter.onBottomPanelExpanded()
                BottomPanel.Position.MIDDLE -> presenter.onBottomPanelCollapedToMiddle()
                BottomPanel.Position.COLLAPSED -> presenter.onBottomPanelFullyCollapsed()
            }
        }

        // Update sizes when size is available
        val updateSizes = {
            syncMapPadding()
            updateOverlayTranslation()
        }
        // The same update is queued on both containers and also runs after the panel layout's next
        // layout pass, because heights read before layout can be zero.
        binding.addressContainer.pendingActions.add { updateSizes() }
        binding.middleContainer.pendingActions.add { updateSizes() }

        binding.bottomPanelConstraintLayout.doOnLayout {
            updateSizes()
        }

        bottomGap = dpToPx(250)

        // Captured by the listener below and changed only by it; a null insets result keeps the
        // previous state.
        var isKeyboardOpen = false
        val keyboardListener = ViewTreeObserver.OnGlobalLayoutListener {
            // The root window insets report whether the keyboard is shown, apart from any
            // navigation bar at the bottom of the window.
            val keyboardOpen = ViewCompat.getRootWindowInsets(binding.rootView)
                ?.isVisible(WindowInsetsCompat.Type.ime()) ?: isKeyboardOpen
            // The listener runs on every global layout, so only a change of state counts, and only
            // the open-to-closed change is reported.
            if (keyboardOpen != isKeyboardOpen) {
                isKeyboardOpen = keyboardOpen
                if (!keyboardOpen) {
                    presenter.onKeyboardClosed()
                }
            }
        }
        keyboardLayoutListener = keyboardListener
        binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)

        // The map's bottom padding starts at the full expanded height, whatever position the panel
        // starts in; syncMapPadding later shifts the map's zoom offset as the panel moves.
        val mapTopPadding = topOffset
        val mapBottomPadding = this.expandedHeight

        map.onMapIdle()
        // Marker taps are consumed (true) and handled as a tap on the curtain.
        map.setOnMarkerClick {
            presenter.onCurtainTapped()
            return@setOnMarkerClick true
        }
        // Every camera change is forwarded, longitude first, with the zoom widened to Double and a
        // flag telling a user gesture from a programmatic move.
        map.setOnCameraChange {
            presenter.onMapMoved(
                it.longitude,
                it.latitude,
                it.zoom.toDouble(),
                it.isGesture
            )
        }
        map.onPaddingChanged(mapTopPadding, mapBottomPadding)

        // The pin is measured with unspecified specs to get its natural height before the margins
        // are set.
        binding.pinImageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            binding.pinImageView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val pinHeight = binding.pinImageView.measuredHeight
            val pinOffset = dpToPx(20)
            topMargin = mapTopPadding
            // Example: padding 600px, pin 120px, 20dp at density 3 = 60px, giving a bottom margin
            // of 600 + 120 - 60 = 660px.
            bottomMargin = mapBottomPadding + pinHeight - pinOffset
        }

        // Returns false so the map still receives every touch. Up and cancel end the interaction;
        // every other action, including each move, calls onMapTouched, so that call repeats many
        // times per gesture.
        binding.mapContainer.touchInterceptor = View.OnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                presenter.onMapInteractionEnded()
            } else {
                presenter.onMapTouched()
            }
            false
        }

        with(binding.locateMeButton) {
            setOnClickListener {
                presenter.onLocateMeViewClicked()
            }
        }

        binding.addressEditText.apply {
            addTextChangedListener(
                TextWatcherAdapter { text ->
                    if (!ignoreTextChanges) {
                        presenter.onAddressTextChanged(text)
                    }
                }
            )
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) presenter.onAddressInputFieldFocused()
            }
            // A click on a field that already has focus fires no focus change, so the click
            // handler makes the same call.
            setOnClickListener {
                presenter.onAddressInputFieldFocused()
            }
            // The keyboard shows a search key; pressing it only hides the keyboard, because
            // searching already follows each text change.
            this.imeOptions = EditorInfo.IME_ACTION_SEARCH
            this.setRawInputType(InputType.TYPE_CLASS_TEXT)
            this.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    true
                } else {
                    false
                }
            }
        }

        binding.entranceEditText.apply {
            // setEntrance, setFloor, setApartmentNumber and setInvisibleMileInstructions also fire
            // these watchers, since they carry no guard like ignoreTextChanges, so the presenter
            // gets those values back.
            addTextChangedListener(
                TextWatcherAdapter { text ->
                    presenter.onEntranceNumberTextChanged(text.toString())
                }
            )
        }

        binding.floorEditText.apply {
            addTextChangedListener(
                TextWatcherAdapter { text ->
                    presenter.onFloorNumberTextChanged(text.toString())
                }
            )
        }

        binding.apartmentNumberEditText.apply {
            addTextChangedListener(
                TextWatcherAdapter { text ->
                    presenter.onApartmentNumberTextChanged(text.toString())
                }
            )
        }

        binding.invisibleMileNavigationInstructionsEditText.apply {
            addTextChangedListener(
                TextWatcherAdapter { text ->
                    presenter.onNavigationInstructionsTextChanged(text.toString())
                }
            )
        }

        binding.apartmentNumberRequiredSwitch.setOnCheckedChangeListener(toggleListener)

        // These handlers replace any focus listener set earlier on the four fields; the click
        // handler covers a tap on a field that already has focus.
        listOf(
            binding.entranceEditText,
            binding.floorEditText,
            binding.apartmentNumberEditText,
            binding.invisibleMileNavigationInstructionsEditText
        ).forEach { editText ->
            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    presenter.onAddressDetailsFieldFocused()
                }
            }
            editText.setOnClickListener {
                presenter.onAddressDetailsFieldFocused()
            }
        }

        val fragmentContext = context
        var touchStartX = 0f
        var touchStartY = 0f
        binding.searchResultsRecyclerView.apply {
            layoutManager = LinearLayoutManager(fragmentContext)
            adapter = adapterManager
            // Records the down point and hides the keyboard once a move passes the touch slop on
            // either axis; returning false keeps list scrolling. Example: slop 24px, a drag from
            // y=100 to y=130 is 30 > 24 and hides it.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = event.x
                        touchStartY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val touchSlop = ViewConfiguration.get(requireContext()).scaledTouchSlop
                        if (abs(event.x - touchStartX) > touchSlop || abs(event.y - touchStartY) > touchSlop) {
                            hideKeyboard()
                        }
                    }
                }
                false
            }
        }
        binding.confirmButton.setOnClickListener {
            presenter.onConfirmAddressClicked()
        }

        with(binding.confirmButton) {
            // A change in the button's own size or the scroll position of the details moves the
            // button's offset, so both recompute it.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateOverlayTranslation()
            }
        }

        with(binding.scrollView) {
            setOnScrollChangeListener { _, _, _, _, _ ->
                updateOverlayTranslation()
            }
        }

        // Heights may still be zero here; the pass after the panel layout corrects the value.
        updateOverlayTranslation()

        binding.backButton.setOnClickListener { presenter.onBackPressed() }
        binding.doneButton.setOnClickListener { presenter.onDoneClicked() }
        binding.mapButton.setOnClickListener { presenter.onMapControlButtonClicked() }
        // Retry repeats the locate-me request.
        binding.retryButton.setOnClickListener { presenter.onLocateMeViewClicked() }
        binding.mapButtonIcon.setOnClickListener { presenter.onMapControlButtonClicked() }
    }

    /**
     * Places the confirm button 16dp above the bottom of the middle container, following its
     * scroll. At scroll percentage p of 0.5 or more it slides further by (p - 0.5) * 2 * free
     * space, the free space being panel height minus expanded height minus bottomGap. Example:
     * middle 400, button 50, margin 48, scrollY 0 gives 302; with panel 2000, expanded 700, gap
     * 750 the free space is 550, so p = 0.75 gives 577 and p = 1 gives 852. At p = 0.5 nothing is
     * added, so the motion has no jump.
     */
    fun updateOverlayTranslation() {
        val scrollPercentage = binding.bottomPanel.currentScrollPercentage
        val screenBottomContentHeight = binding.middleContainer.height
        val confirmMargin = dpToPx(16)
        val scrollY = binding.scrollView.scrollY

        var translationY = (screenBottomContentHeight - binding.confirmButton.height - confirmMargin - scrollY).toFloat()

        if (!(scrollPercentage < 0.5f)) {
            val expandedHeight = measureExpandedHeight()
            val panelOffsetY = binding.bottomPanelConstraintLayout.height - expandedHeight - bottomGap
            if (panelOffsetY > 0) {
                translationY += (scrollPercentage - 0.5f) * panelOffsetY * 2
            }
        }

        binding.confirmButton.translationY = translationY
    }

    /**
     * A laid-out layout returns its real height. Otherwise it is measured at the exact screen
     * width with a spec of 0, which is UNSPECIFIED with size 0, and forceLayout makes the next
     * layout pass measure it again with its real constraints.
     */
    fun measureLayoutHeight(layout: ConstraintLayout): Int {
        if (layout.isLaidOut) {
            return layout.height
        } else {
            val widthSpec = View.MeasureSpec.makeMeasureSpec(resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
            val heightSpec = 0
            layout.measure(widthSpec, heightSpec)
            val height = layout.measuredHeight
            layout.forceLayout() // forcing re-layout
            return height
        }
    }

    /**
     * Only the minimum height adds 4dp; the expanded height adds the middle container instead.
     */
    fun measureMinHeight() = measureLayoutHeight(binding.bottomPanelTitleContainer) + measureLayoutHeight(binding.addressContainer) + dpToPx(4)
    fun measureExpandedHeight() = measureLayoutHeight(binding.bottomPanelTitleContainer) + measureLayoutHeight(binding.addressContainer) + measureLayoutHeight(binding.middleContainer)

    override fun returnSuccess(
        orderId: Int,
        orderSourceIsApp: Boolean?,
        isPayedOrder: Boolean?,
        address: String,
        entranceNumber: String?,
        floorNumber: String?,
        apartmentNumber: String?,
        pinName: String?,
        contactName: String?,
        phone: String?,
        logParams: String?,
        location: GeoLocation?,
        source: AddressSuggestionsSource?,
        addressSelectionType: AddressSelectionType
    ) {
        // Arguments are passed by position and logParams goes ahead of contactName and phone here,
        // unlike in this method's parameter list, so any edit must follow AddressSelection's
        // constructor order. Unlike returnFailure, this does not finish the activity.
        val selectedAddress = AddressSelection(
            orderId,
            orderSourceIsApp,
            isPayedOrder,
            address,
            entranceNumber,
            floorNumber,
            apartmentNumber,
            pinName,
            logParams,
            contactName,
            phone,
            location,
            source,
            addressSelectionType
        )
        (requireActivity() as AddressSelectionListener).onAddressSelected(selectedAddress)
    }

    /**
     * The listener is told first and the activity is finished afterwards.
     */
    override fun returnFailure() {
        (requireActivity() as AddressSelectionListener).onAddressSelectionCancelled()
        requireActivity().finish()
    }

    /**
     * Back is always consumed; the presenter decides what happens.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun getScreenName(): String = "address_selection_screen"

    override fun showKeyboardForAddressInput() {
        showKeyboardFor(binding.addressEditText)
    }

    override fun showKeyboardForAdditionalAddressInfoInput() {
        // Keeps whichever EditText in the details already has focus; otherwise the entrance field
        // gets the keyboard.
        val textField = binding.middleContainer.findFocus() as? EditText ?: binding.entranceEditText
        showKeyboardFor(textField)
    }

    override fun showKeyboardForNavigationInstructionsInput() {
        showKeyboardFor(binding.invisibleMileNavigationInstructionsEditText)
    }

    override fun clearAddressRelatedError() {
        // Only clear error if it's not empty
        if (!binding.inputErrorTextView.text.isNullOrEmpty()) {
            with(binding.inputErrorTextView) {
                text = ""
                visibility = View.GONE
            }
        }
    }

    override fun clearGeneralError() {
        // Only clear error if it's not empty
        if (!binding.generalErrorTextModeTextView.text.isNullOrEmpty()) {
            with(binding.generalErrorTextModeTextView) {
                text = null
                visibility = View.GONE
            }
        }
        if (!binding.generalErrorMapModeTextView.text.isNullOrEmpty()) {
            with(binding.generalErrorMapModeTextView) {
                text = null
                visibility = View.GONE
            }
        }
    }

    override fun showGeneralTextError(error: String) {
        // Skips the write when the same text is already shown; an empty error hides the view.
        if (binding.generalErrorTextModeTextView.text != error) {
            binding.generalErrorTextModeTextView.text = error
            binding.generalErrorTextModeTextView.setVisibleOrGone(error.isNotEmpty())
        }
    }

    override fun showGeneralMapError(error: String) {
        if (binding.generalErrorMapModeTextView.text != error) {
            binding.generalErrorMapModeTextView.text = error
            binding.generalErrorMapModeTextView.setVisibleOrGone(error.isNotEmpty())
        }
    }

    override fun showAddressRelatedError(error: String) {
        // Always rewritten, with no equality check; an empty error hides the view.
        binding.inputErrorTextView.text = error
        binding.inputErrorTextView.setVisibleOrGone(error.isNotEmpty())
    }

    override fun requestLocationPermissions() {
        // Rationale requests go on at once without any explanation UI, and any denial reaches the
        // presenter as onLocationPermissionDenied(true).
        requestPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION, object : PermissionsListener {
            override fun onAllowed() = presenter.onLocationPermissionGranted()
            override fun onRationaleNeeded(proceed: () -> Unit) = proceed()
            override fun onDenied(report: PermissionsReport) {
                presenter.onLocationPermissionDenied(true)
            }
        })
    }

    override fun setMapToAddress(
        latitude: Double,
        longitude: Double,
        zoom: Float,
        animate: Boolean
    ) {
        map.onCameraMoved(latitude, longitude, zoom, animate)
    }

    override fun showSearchResults(searchResultList: List<*>) {
        // Null entries are dropped before the list is submitted.
        adapterManager.submitItems(searchResultList.filterNotNull())
    }

    override fun setMapPinState(state: MapPinState) {
        // Only LOADING shows the progress bar over the pin; every state swaps the pin drawable.
        when (state) {
            MapPinState.IDLE -> {
                binding.pinImageView.setImageDrawable(getDrawable(R.drawable.image_pin_idle))
                binding.pinProgressBar.visibility = View.GONE
            }
            MapPinState.LOADING -> {
                binding.pinImageView.setImageDrawable(getDrawable(R.drawable.image_pin_loading))
                binding.pinProgressBar.visibility = View.VISIBLE
            }
            MapPinState.MOVING -> {
                binding.pinImageView.setImageDrawable(getDrawable(R.drawable.image_pin_moving))
                binding.pinProgressBar.visibility = View.GONE
            }
            MapPinState.ERROR -> {
                binding.pinImageView.setImageDrawable(getDrawable(R.drawable.image_pin_error))
                binding.pinProgressBar.visibility = View.GONE
            }
        }
    }

    override fun setFloor(floor: String) {
        binding.floorEditText.setText(floor, TextView.BufferType.NORMAL)
    }

    override fun setEntrance(entrance: String) {
        binding.entranceEditText.setText(entrance, TextView.BufferType.NORMAL)
    }

    override fun setApartmentNumber(apartment: String) {
        binding.apartmentNumberEditText.setText(apartment, TextView.BufferType.NORMAL)
    }

    override fun setScreenTitle(title: String) {
        binding.screenTitleTextView.text = title
    }

    override fun setAddressHint(hint: String) {
        binding.addressEditText.hint = hint
    }

    override fun setEntranceTitle(title: String) {
        binding.entranceTitleTextView.text = title
    }

    override fun setFloorTitle(title: String) {
        binding.floorTitleTextView.text = title
    }

    override fun setApartmentNumberTitle(title: String) {
        binding.apartmentNumberTitleTextView.text = title
    }

    override fun setInvisibleMileInstructionsHint(hint: String) {
        binding.invisibleMileNavigationInstructionsEditText.hint = hint
    }

    override fun setInvisibleMileInstructions(invisibleMileInstructions: String) {
        binding.invisibleMileNavigationInstructionsEditText.setText(invisibleMileInstructions, TextView.BufferType.NORMAL)
    }

    override fun setApartmentNumberSwitchHint(hint: String) {
        binding.apartmentNumberRequiredHintTextView.text = hint
    }

    override fun setMapButtonTitle(title: String) {
        binding.mapButton.text = title
    }

    override fun setDoneButtonTitle(title: String) {
        binding.doneButton.text = title
    }

    override fun setConfirmButtonTitle(title: String) {
        binding.confirmButton.text = title
    }

    override fun setAddressText(text: String) {
        // Writes the text and moves the cursor to its end with the watcher muted. TextView
        // notifies watchers synchronously inside setText, so the flag is already off again only
        // after they have run.
        ignoreTextChanges = true
        binding.addressEditText.setText(text)
        binding.addressEditText.setSelection(text.length)
        ignoreTextChanges = false
    }

    override fun setApartmentNumberEnabled(enabled: Boolean) {
        binding.apartmentNumberTitleTextView.isEnabled = enabled
        binding.apartmentNumberEditText.isEnabled = enabled

        // Disabled state dims the title more (0.3) than the field (0.7).
        if (enabled) {
            binding.apartmentNumberTitleTextView.alpha = 1f
            binding.apartmentNumberEditText.alpha = 1f
        } else {
            binding.apartmentNumberTitleTextView.alpha = 0.3f
            binding.apartmentNumberEditText.alpha = 0.7f
        }
    }

    override fun setApartmentNumberSwitchVisibility(isVisible: Boolean) {
        binding.apartmentNumberRequiredGroup.setVisibleOrGone(isVisible)
    }

    override fun setApartmentNumberSwitchChecked(isChecked: Boolean) {
        // Detaching the listener keeps the presenter's own update from being reported back as a
        // user toggle.
        binding.apartmentNumberRequiredSwitch.setOnCheckedChangeListener(null)
        binding.apartmentNumberRequiredSwitch.isChecked = isChecked
        binding.apartmentNumberRequiredSwitch.setOnCheckedChangeListener(toggleListener)
    }

    override fun setSearchResultsAlpha(alpha: Float) {
        binding.searchResultsRecyclerView.alpha = alpha
        // Below 0.05 the list is made invisible so a faded list stops taking touches; for example
        // 0.04 hides it and 0.05 shows it.
        if (alpha < 0.05f) {
            binding.searchResultsRecyclerView.visibility = View.INVISIBLE
        } else {
            binding.searchResultsRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun setConfirmButtonAlpha(alpha: Float) {
        binding.confirmButton.alpha = alpha
        if (alpha < 0.05f) {
            binding.confirmButton.visibility = View.INVISIBLE
        } else {
            binding.confirmButton.visibility = View.VISIBLE
        }
    }

    override fun setMapControlAlpha(alpha: Float) {
        binding.mapButtonIcon.alpha = alpha
        binding.mapButton.alpha = alpha
        // Unlike the other alpha setters, the map controls go GONE and so leave the layout.
        if (alpha < 0.05f) {
            binding.mapButtonIcon.visibility = View.GONE
            binding.mapButton.visibility = View.GONE
        } else {
            binding.mapButtonIcon.visibility = View.VISIBLE
            binding.mapButton.visibility = View.VISIBLE
        }
    }

    override fun setDoneButtonAlpha(alpha: Float, animate: Boolean) {
        // An unchanged alpha returns early. When animating, the fade lasts 300ms from the current
        // alpha, and visibility is updated on each frame so it follows the alpha through the same
        // 0.05 limit.
        if (binding.doneButton.alpha == alpha) {
            return
        }

        val updateState = {
            if (binding.doneButton.alpha < 0.05f) {
                binding.doneButton.visibility = View.INVISIBLE
            } else {
                binding.doneButton.visibility = View.VISIBLE
            }
        }

        if (animate) {
            binding.doneButton.animate().apply {
                duration = 300L
                this.alpha(alpha)
                setUpdateListener {
                    updateState()
                }
            }.start()
        } else {
            binding.doneButton.alpha = alpha
            updateState()
        }
    }

    override fun setAddressDetailsAlpha(alpha: Float) {
        // Same 0.05 limit as the other fades; INVISIBLE keeps the container's space in the layout.
        binding.middleContainer.alpha = alpha
        if (alpha < 0.05f) {
            binding.middleContainer.visibility = View.INVISIBLE
        } else {
            binding.middleContainer.visibility = View.VISIBLE
        }
    }


    override fun collapseBottomPanelToMiddle(isSmooth: Boolean) {
        binding.bottomPanel.moveToMiddle(isSmooth)
    }

    override fun collapseBottomPanelCompletely(isSmooth: Boolean) {
        binding.bottomPanel.collapse(isSmooth)
    }

    override fun expandBottomPanel(isSmooth: Boolean) {
        binding.bottomPanel.expand(isSmooth)
    }

    /**
     * While the panel is above half its scroll range the offset is 0; otherwise it is the panel's
     * distance from its middle position. The locate-me button moves by that offset, and the map
     * gets the offset plus the gap between expandedHeight and the panel's current middleHeight.
     * Example: expanded 700, middle 700, distance 200 gives 200.
     */
    fun syncMapPadding() {
        val offset = if (binding.bottomPanel.currentScrollPercentage > 0.5f) {
            0f
        } else {
            binding.bottomPanel.distanceFromMiddlePositionPx.toFloat()
        }
        binding.locateMeButton.translationY = offset
        val middleHeightDelta = expandedHeight - binding.bottomPanel.middleHeight
        map.onZoomChanged(offset + middleHeightDelta)
    }

    fun showKeyboardFor(textField: EditText) {
        // Waits for layout and then posts, so the keyboard request runs after the field is on
        // screen. The second isAdded check covers a fragment that detached meanwhile. Any pending
        // hide is removed even when nothing is shown.
        if (isAdded && !isDetached) {
            textField.doOnLayout {
                if (isAdded && !isDetached) {
                    textField.post(Runnable {
                        textField.showKeyboard()
                    })
                }
            }
        }
        binding.rootView.removeCallbacks(hideKeyboardAction)
    }

    /**
     * Hides the keyboard through the root view; showKeyboardFor and hideKeyboard both remove any
     * pending copy from the root view's queue.
     */
    val hideKeyboardAction = Runnable {
        hideSoftKeyboard(requireContext(), binding.rootView)
    }

    override fun hideKeyboard() {
        // Any queued hide is dropped before hiding at once.
        binding.rootView.removeCallbacks(hideKeyboardAction)
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the root view when nothing has focus; clearing focus first also stops the
        // focus listeners above from re-requesting input.
        val focusedView = binding.rootView.findFocus() ?: binding.rootView
        focusedView.clearFocus()
        inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }

    override fun onDestroyView() {
        // Cancels the color animation and resets lastVisibility so the next view animates from a
        // fresh state.
        animatorSet?.cancel()
        lastVisibility = null
        keyboardLayoutListener?.let {
            activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    override fun setConfirmButtonState(enable: Boolean) {
        // Repeated calls with the same value do nothing. Otherwise the running animation is
        // cancelled and two 100ms color animations run together: the confirm button's text and the
        // done button's text, whose disabled color depends on night mode.
        if (enable == lastVisibility) return
        lastVisibility = enable
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            duration = 100
            playTogether(
                createColorAnimator(R.color.address_selection_create_color_animator, R.color.switch_callback_color, { binding.confirmButton.currentTextColor }, { color -> binding.confirmButton.setTextColor(color as Int) }, enable),
                createColorAnimator(
                    R.color.address_text_color,
                    if ((requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) R.color.mixed_items_text_color_res_2 else R.color.detail_order_legend_label_color,
                    { binding.doneButton.currentTextColor },
                    { color -> binding.doneButton.setTextColor(color as Int) },
                    enable
                )
            )
        }
        animatorSet?.start()
    }

    /**
     * Starts from the getter's current color, or from the opposite color when it returns null, so
     * a cancelled animation resumes from wherever it stopped. With enable true it ends at
     * falseColor's color, and with enable false at trueColor's.
     */
    fun createColorAnimator(trueColor: Int, falseColor: Int, getter: () -> Int?, setter: ((Any?) -> Unit), enable: Boolean): ValueAnimator {
        return ValueAnimator.ofArgb().apply {
            setIntValues(getter.invoke() ?: getColor(if (enable) trueColor else falseColor), getColor(if (enable) falseColor else trueColor))
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animator -> setter.invoke(animator.animatedValue) }
        }
    }

    companion object
}
