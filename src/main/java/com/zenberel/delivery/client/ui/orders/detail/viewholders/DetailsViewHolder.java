/*
 * Binds one order's details into the order detail layout: a contact card with photo, phone, copy
 * and chat actions, prices, status, delivery time range, order attributes, rating, payment type,
 * courier tip state and delivery photos. bindDetails is the entry point; it reads the order field
 * inherited from BaseDetailsViewHolder, sets the text and visibility of each section, calls
 * bindPhotoAndContacts for the header card, and ends with showTipPopupOnce, which depends on tip
 * view visibility chosen just before it. Click listeners wired in the constructor read the order
 * at tap time, so they act on whichever order was last bound. Tip payment goes through a bottom
 * panel hosting CloudTipsFragment, under a fixed tag so handleTipsResult can find and close it
 * before reporting the outcome to the enclosing fragment as TipsCallbacks. Edit, rating, photo and
 * chat actions hand off to other screens or apps.
 */
package com.zenberel.delivery.client.ui.orders.detail.viewholders;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t_2;

import com.zenberel.delivery.client.ui.WhatsAppHelperKt;
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity;
import com.zenberel.delivery.client.ui.orders.detail.PhotoActivity;
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity;
import com.squareup.picasso.Callback;

import navigation.Fragment2;

import navigation.screens.FragmentCreators;

import phone.PhoneFormatter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import app.R;

import imaging.ImageTransform;

import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils;
import ru.mibetec.base.formatter.date.DateFormatter;
import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.base.model.order.OrderFormType;
import ru.mibetec.base.model.phone.PhoneNumber;
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment;
import ru.mibetec.base.ui.views.PopUpViewTooltip;
import ru.mibetec.base.ui.views.RateSelectView;
import ru.mibetec.base.utils.ClipboardUtilsKt;
import ru.mibetec.base.utils.ContextUtilsKt;
import ru.mibetec.base.utils.DimenUtils;
import ru.mibetec.base.utils.EtaStringTransformer;
import ru.mibetec.base.utils.PicassoHolder;
import ru.mibetec.base.utils.RoundedBadgeDrawable;
import ru.mibetec.client.model.shared.tips.TipPaymentStatus;
import ru.mibetec.client.ui.cloudtips.CloudTipResult;
import ru.mibetec.client.ui.cloudtips.CloudTipsFragment;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.ChatOpenEvent;
import ru.mibetec.model.analytics.events.ZenreRixEvent;
import ru.mibetec.model.analytics.events.CourierTipsEvent;
import ru.mibetec.model.analytics.events.CourierTipsEvents;
import ru.mibetec.model.analytics.events.OrderFormEvents;
import ru.mibetec.model.appconfig.AppConfigProvider2;
import ru.mibetec.model.compose_order.local.ZenreRixOrigin;
import ru.mibetec.model.compose_order.ZenreRixFormProvider;
import ru.mibetec.model.order.local.Order;
import ru.mibetec.model.order.local.OrderContact;
import ru.mibetec.model.order.local.OrderDeliveryWindow;
import ru.mibetec.model.order.local.OrderPoint;
import ru.mibetec.model.order.local.PaymentStatus;
import ru.mibetec.model.region.RegionsProvider2;
import ru.mibetec.model.vehicle_type.VehicleTypeProvider;
import ru.mibetec.model.vehicle_type.local.VehicleType;

import schedulers.SchedulerProvider;

import tips.TipsCallbacks;

import strings.StringProvider;

/**
 * Views are looked up once in the constructor and reused on every bind; context, the view type and
 * the order come from the base holder through super and inherited fields.
 */
public class DetailsViewHolder extends BaseDetailsViewHolder {

    /**
     * Host callbacks for tip and pay actions; onTipsClicked fires from tipsButton, which
     * bindDetails titles as the pay button and shows only for unpaid orders, and onSendTipClicked
     * fires from tipButton.
     */
    public interface OrderDetailsListener {
        void onTipsClicked();

        void onPayClicked();

        void onSendTipClicked();
    }

    /**
     * Pixel size that buildPhotoUrl appends as the size query parameter when image resizing is
     * enabled in the app config.
     */
    private static final Integer IMAGE_SIZE_PX = 128;

    private ImageView photoView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView addressView;
    private TextView phoneView;
    private ImageButton callButton;
    private Button editButton;
    private Button cancelButton;
    private TextView timeRangeTitleView;
    private TextView timeRangeView;
    private TextView createdAtView;
    private TextView createdAtTitleView;
    private TextView vehicleTypeView;
    private TextView vehicleTypeTitleView;
    private TextView priceView;
    private TextView weightView;
    private TextView weightTitleView;
    private TextView distanceView;
    private TextView distanceTitleView;
    private TextView noteView;
    private TextView noteTitleView;
    private TextView commentView;
    private TextView commentTitleView;
    private TextView paymentTypeView;
    private TextView paymentTypeTitleView;
    private RateSelectView rateSelectView;
    private TextView rateButton;
    private View ratingDivider;
    private View buttonsDivider;
    private Group contactGroup;
    private ImageButton chatButton;
    private ConstraintLayout photosContainer;
    private ConstraintLayout noPhotosLayout;
    private LinearLayout photosLayout;
    private TextView deliveryTimeView;
    private TextView deliveryTimeTitleView;
    private TextView feeView;
    private TextView statusView;
    private TextView asapView;
    private Button tipButton;
    private Button addTipButton;
    private TextView tipStatusView;
    private TextView amountView;
    private TextView tipsButton;
    private LinearLayout tipsLayout;
    private TextView declaredValueView;
    private TextView declaredValueTitleView;

    /**
     * URL of the last contact photo Picasso loaded successfully; bindPhotoAndContacts skips
     * loading when the new URL equals it, and a failed load leaves it unchanged so the next bind
     * retries.
     */
    private String lastPhotoUrl;

    private final DateFormatter2 dateFormatter;
    private final DateTimeFormatter dateTimeFormatter;
    private final PhoneFormatter phoneFormatter;
    private final RegionsProvider2 regionProvider;
    private final VehicleTypeProvider vehicleTypeProvider;
    private final CurrencyFormatUtils currencyFormatter;
    private final StringProvider resourceProvider;
    private final AppConfigProvider2 appConfig;

    /**
     * Turns the delivery date-time string into the CharSequence placed in the expected-delivery
     * text; it is created in the constructor as a RoundedBadgeDrawable.
     */
    private final EtaStringTransformer spanFactory;

    /**
     * Stores formatters and providers, resolves each view by id and wires click listeners;
     * listeners that need an order read the inherited order field when tapped, so a bind must
     * happen before any tap.
     */
    public DetailsViewHolder(final Context context,
                             ViewType viewType,
                             final View view,
                             AppConfigProvider2 appConfig,
                             final ZenreRixFormProvider orderFormProvider,
                             CurrencyFormatUtils currencyFormatter,
                             DateFormatter2 dateFormatter,
                             final PhoneFormatter phoneFormatter,
                             RegionsProvider2 regionProvider,
                             StringProvider resourceProvider,
                             VehicleTypeProvider vehicleTypeProvider,
                             final OrderDetailsListener listener) {
        super(context, viewType, view);
        this.appConfig = appConfig;
        this.currencyFormatter = currencyFormatter;
        // Joda pattern for the created-at text: two-digit day, month and four-digit year separated
        // by dots, then 24-hour hours and minutes.
        this.dateTimeFormatter = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");
        this.dateFormatter = dateFormatter;
        this.phoneFormatter = phoneFormatter;
        this.regionProvider = regionProvider;
        this.vehicleTypeProvider = vehicleTypeProvider;
        this.resourceProvider = resourceProvider;

        this.spanFactory = new RoundedBadgeDrawable(context, R.color.text_grey, null ,4, 6, 4, 6, 4);

        photoView = view.findViewById(R.id.photo_view);
        titleView = view.findViewById(R.id.title_view);
        subtitleView = view.findViewById(R.id.subtitle_view);
        phoneView = view.findViewById(R.id.phone_view);
        callButton = view.findViewById(R.id.actionButton);
        chatButton = view.findViewById(R.id.chatButton);
        contactGroup = view.findViewById(R.id.contactGroup);
        addressView = view.findViewById(R.id.address_view);
        tipsLayout = view.findViewById(R.id.tipsLayout);
        amountView = view.findViewById(R.id.amount_view);
        tipsButton = view.findViewById(R.id.tips_button);
        statusView = view.findViewById(R.id.tv_status);
        timeRangeView = view.findViewById(R.id.time_range_view);
        timeRangeTitleView = view.findViewById(R.id.time_range_title_view);
        asapView = view.findViewById(R.id.tv_asap);
        tipButton = view.findViewById(R.id.button_tip);
        addTipButton = view.findViewById(R.id.button_add_tip);
        tipStatusView = view.findViewById(R.id.tip_status_tv);
        editButton = view.findViewById(R.id.edit_button);
        cancelButton = view.findViewById(R.id.cancel_button);

        photoView = view.findViewById(R.id.photo_view);
        addressView = view.findViewById(R.id.address_view);
        createdAtView = view.findViewById(R.id.created_at_view);
        createdAtTitleView = view.findViewById(R.id.created_at_title_view);
        weightView = view.findViewById(R.id.weight_view);
        weightTitleView = view.findViewById(R.id.weight_title_view);
        vehicleTypeView = view.findViewById(R.id.vehicle_type_view);
        vehicleTypeTitleView = view.findViewById(R.id.vehicle_type_title_view);
        priceView = view.findViewById(R.id.price_view);
        feeView = view.findViewById(R.id.fee_view);
        noteView = view.findViewById(R.id.note_view);
        noteTitleView = view.findViewById(R.id.note_title_view);
        distanceView = view.findViewById(R.id.distance_view);
        distanceTitleView = view.findViewById(R.id.distance_title_view);
        commentTitleView = view.findViewById(R.id.comment_title_view);
        commentView = view.findViewById(R.id.comment_view);
        buttonsDivider = view.findViewById(R.id.buttons_divider);
        declaredValueTitleView = view.findViewById(R.id.declared_value_title_view);
        declaredValueView = view.findViewById(R.id.declared_value_view);
        paymentTypeView = view.findViewById(R.id.payment_type_view);
        paymentTypeTitleView = view.findViewById(R.id.payment_type_title_view);

        rateButton = view.findViewById(R.id.rate_button);
        ratingDivider = view.findViewById(R.id.ratingDivider);
        rateSelectView = view.findViewById(R.id.rate_select_view);

        noPhotosLayout = view.findViewById(R.id.no_photos_layout);
        photosContainer = view.findViewById(R.id.photos_container);
        photosLayout = view.findViewById(R.id.photos_layout);
        deliveryTimeView = view.findViewById(R.id.delivery_time_view);
        deliveryTimeTitleView = view.findViewById(R.id.delivery_time_title_view);

        // Edit and cancel both route to onEditClicked, so either starts loading the edit form; the
        // copy, chat, rate and add-tip handlers read the order at tap time.
        tipsButton.setOnClickListener(v -> onTipsButtonClicked(listener, v));
        editButton.setOnClickListener(v -> onEditClicked(orderFormProvider, v));
        cancelButton.setOnClickListener(v -> onEditClicked(orderFormProvider, v));
        tipButton.setOnClickListener(v -> onSendTipButtonClicked(listener, v));
        addTipButton.setText(resourceProvider.getString(R.string.add_tip_button_title));
        addTipButton.setOnClickListener(this::onAddTipClicked);
        callButton.setOnClickListener(v -> onCopyPhoneClicked(context, phoneFormatter, v));
        chatButton.setOnClickListener(this::onChatClicked);
        rateButton.setOnClickListener(this::onRateClicked);
        // Tapping a star passes that rating straight to RateOrderActivity, whereas rateButton
        // starts it with rating 0.
        rateSelectView.setListener(rating -> openRateOrder(rating));
    }

    /**
     * Joins first and last name with one space only when both are non-empty; first name A with an
     * empty last name gives A, and both empty give the empty string, which makes
     * bindPhotoAndContacts hide contactGroup.
     */
    private String buildFullName(OrderContact orderContact) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(orderContact.getFirstName())) {
            sb.append(orderContact.getFirstName());
        }

        if (!TextUtils.isEmpty(orderContact.getLastName())) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(orderContact.getLastName());
        }

        return sb.toString();
    }

    /**
     * Builds a 32 dp square thumbnail with a generated id; the caller passes the left margin, 16
     * dp for the first photo and minus 8 dp after that so thumbnails overlap.
     */
    private ImageView createPhotoView(int leftMargin) {
        ImageView iv = new ImageView(context);
        iv.setId(View.generateViewId());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 32), DimenUtils.dpToPx(context, 32));
        params.setMargins(leftMargin, 0, 0, 0);
        iv.setLayoutParams(params);
        return iv;
    }

    /**
     * Builds the trailing more-photos tile with centered text on the photo background, the same 32
     * dp size and a minus 8 dp left margin so it overlaps the last thumbnail like the others.
     */
    private TextView createMorePhotosView() {
        TextView tv = new TextView(context);
        tv.setId(View.generateViewId());
        tv.setBackgroundResource(R.drawable.order_photo_background);
        tv.setText(resourceProvider.getString(R.string.order_photos_more));
        tv.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimenUtils.dpToPx(context, 32), DimenUtils.dpToPx(context, 32));
        params.setMargins(-DimenUtils.dpToPx(context, 8), 0, 0, 0);
        tv.setLayoutParams(params);

        return tv;
    }

    /**
     * Returns the contact photo URL unchanged when resizing is off or the URL is null or empty;
     * otherwise appends size=128, so a URL p without a query becomes p?size=128 and one with a
     * query gains &size=128.
     */
    private String buildPhotoUrl(Order order) {
        boolean isImageResizingEnabled = this.appConfig.getConfig().isImageResizingEnabled();
        String url = order.getContact().getPhotoUrl();
        if (!isImageResizingEnabled || url == null || url.isEmpty()) {
            return url;
        }

        return Uri.parse(url).buildUpon()
                .appendQueryParameter("size", IMAGE_SIZE_PX.toString())
                .build()
                .toString();
    }

    /**
     * Forwards a tipsButton tap to onTipsClicked; bindDetails gives this button the pay title and
     * shows it only for UNPAID orders.
     */
    private static void onTipsButtonClicked(OrderDetailsListener listener, View v) {
        listener.onTipsClicked();
    }

    /**
     * Forwards to onPayClicked and does nothing when no listener was given.
     */
    private static void onPayButtonClicked(OrderDetailsListener listener, View v) {
        if (listener != null) {
            listener.onPayClicked();
        }
    }

    /**
     * Shared by the edit and cancel buttons; it only starts loading the edit form through
     * requestEdit.
     */
    private void onEditClicked(ZenreRixFormProvider orderFormProvider, View v) {
        requestEdit(orderFormProvider);
    }

    /**
     * Forwards a tipButton tap to onSendTipClicked when a listener exists.
     */
    private static void onSendTipButtonClicked(OrderDetailsListener listener, View v) {
        if (listener != null) {
            listener.onSendTipClicked();
        }
    }

    /**
     * Opens the tip panel, passing the order id as the tip id that trackTipsAnalyticsAndShow logs
     * and hands to CloudTipsFragment.
     */
    private void onAddTipClicked(View v) {
        trackTipsAnalyticsAndShow(order.getId());
    }

    /**
     * Copies the contact's raw phone, passed through formatRaw, to the clipboard of the activity
     * behind context; a false return shows an error alert. The edit analytics event is recorded in
     * both cases.
     */
    private void onCopyPhoneClicked(Context context, PhoneFormatter phoneFormatter, View v) {
        Activity activity = ContextUtilsKt.getActivity(context);
        if (!ClipboardUtilsKt.copyToClipboard(activity, phoneFormatter.formatRaw(order.getContact().getPhone().getRaw()))) {
            new ru.mibetec.base.ui.alerts.AlertBuilder(context)
                    .setStyle(ru.mibetec.base.ui.alerts.AlertStyle.Error.INSTANCE)
                    .setMessage(R.string.copy_to_clipboard_error)
                    .build()
                    .show(context);
        }
        trackEditAnalytics();
    }

    /**
     * Opens a WhatsApp chat with the raw phone, then logs the chat event only while the order is
     * ACTIVE or COURIER_IS_ON_HIS_WAY; bindPhotoAndContacts shows chatButton only for unmasked
     * phones with chat enabled.
     */
    private void onChatClicked(View v) {
        openWhatsApp(this.order.getContact().getPhone().getRaw());
        boolean isCourierOnTheWay = this.order != null &&
                (this.order.getStatus() == Order.Status.ACTIVE ||
                        this.order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY);
        if (isCourierOnTheWay) {
            trackChatAnalytics();
        }
    }

    /**
     * Starts the rating screen with rating 0, unlike a tap on the stars, which passes the chosen
     * value.
     */
    private void onRateClicked(View v) {
        int rating = 0;
        openRateOrder(rating);
    }

    /**
     * Creates CloudTipsFragment for the tip id with handleTipsResult as its result callback.
     */
    private Fragment createCloudTipsFragment(Long cloudTipId, t_2 fragmentProvider) {
        return CloudTipsFragment.newInstance(cloudTipId, this::handleTipsResult);
    }

    /**
     * Wraps createCloudTipsFragment in a Fragment2 creator, so the tips fragment is built only
     * when the panel runs the creator.
     */
    private Fragment2 createCloudTipsPanel(Long cloudTipId) {
        return FragmentCreators.Companion.create(
                null,
                true,
                fragmentProvider -> createCloudTipsFragment(cloudTipId, fragmentProvider)
        );
    }

    /**
     * Kotlin function types used by the panel and CloudTipsFragment expect a Unit return, so the
     * Java lambdas return this shared instance.
     */
    private static kotlin.Unit noOpResult() {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Closes the tip panel, then reports to the fragment containing addTipButton, which must
     * implement TipsCallbacks or the cast throws. A Payment with PENDING status goes to
     * onTipPending and any other Payment status to onTipPaid; a Failure goes to onTipFailed with
     * its error; any other result only closes the panel.
     */
    private kotlin.Unit handleTipsResult(CloudTipResult result) {
        // Закрываем CloudTips фрагмент
        TrivialBottomPanelFlowFragment panel = (TrivialBottomPanelFlowFragment)FragmentManager.findFragment(addTipButton).getChildFragmentManager()
                .findFragmentByTag("CloudTipsFragment");

        // The lookup uses the tag trackTipsAnalyticsAndShow shows the panel under; when no panel
        // is found the result is still reported.
        if (panel != null) {
            panel.close();
        }

        if (result instanceof CloudTipResult.Payment) {
            CloudTipResult.Payment cloudTipResult = (CloudTipResult.Payment)result;
            boolean isPending = cloudTipResult.getStatus() == TipPaymentStatus.PENDING;
            if (isPending) {
                ((TipsCallbacks)FragmentManager.findFragment(addTipButton)).onTipPending(cloudTipResult.getTip());
            }
            else {
                ((TipsCallbacks)FragmentManager.findFragment(addTipButton)).onTipPaid(cloudTipResult.getTip());
            }
        } else if (result instanceof CloudTipResult.Failure) {
            ((TipsCallbacks)FragmentManager.findFragment(addTipButton))
                    .onTipFailed(((CloudTipResult.Failure)result).getError());
        }

        return noOpResult();
    }

    /**
     * position must be a valid index into photoUrls; bindDetails captures it per iteration so each
     * posted load fetches its own URL.
     */
    private void loadPhotoAt(ImageView photoView, List<String> photoUrls, int position) {
        String url = photoUrls.get(position);
        loadPhoto(photoView, url);
    }

    /**
     * Runs once the edit form has loaded and starts the form screen in EDIT mode with the current
     * order.
     */
    private void openZenreRix() {
        ZenreRixActivity.start(context, ZenreRixOrigin.EDIT, order);
    }

    /**
     * Both a tap on the tooltip content and a tap on its close icon dismiss the same tooltip.
     */
    private static void dismissTooltipOnClick(PopUpViewTooltip.Tooltip tooltip, View v) {
        tooltip.dismiss();
    }

    private static void dismissTooltipOnCloseClick(PopUpViewTooltip.Tooltip tooltip, View v) {
        tooltip.dismiss();
    }

    /**
     * Loads a delivery photo through the shared Picasso instance with ImageTransform, showing the
     * order photo background until the image arrives.
     */
    private void loadPhoto(ImageView imageView, String url) {
        PicassoHolder.get(context).load(url)
                .transform(new ImageTransform())
                .placeholder(R.drawable.order_photo_background)
                .into(imageView);
    }

    /**
     * Logs the form event with the order id, order name, contact id and the form type mapped from
     * the order; the copy-phone handler is its only caller here.
     */
    private void trackEditAnalytics() {
        Analytics.trackEvent(
                new ZenreRixEvent(
                        Long.toString(order.getId()),
                        order.getOrderName(),
                        Long.toString(order.getContact().getId()),
                        OrderFormEvents.FormType.Companion.from(order.getFormType())
                )
        );
    }

    /**
     * Same fields as the edit event, sent as ChatOpenEvent; onChatClicked calls it only for active
     * or on-the-way orders.
     */
    private void trackChatAnalytics() {
        Analytics.trackEvent(
                new ChatOpenEvent(
                        Long.toString(order.getId()),
                        order.getOrderName(),
                        Long.toString(order.getContact().getId()),
                        OrderFormEvents.FormType.Companion.from(order.getFormType())
                )
        );
    }

    /**
     * Logs the tips entry from the order detail, then shows a full-height bottom panel in the
     * child fragment manager of the fragment containing addTipButton, tagged CloudTipsFragment so
     * handleTipsResult can find it. FragmentManager.findFragment throws IllegalStateException when
     * the button is not inside a fragment.
     */
    private void trackTipsAnalyticsAndShow(Long cloudTipId) {
        Analytics.trackEvent(
                new CourierTipsEvent(
                        Long.toString(order.getContact().getId()),
                        Long.toString(cloudTipId),
                        CourierTipsEvents.EntryPoint.DETAILED_ORDER
                )
        );
        // Открываем CloudTipsFragment контроллер
        TrivialBottomPanelFlowFragment.Companion.newInstance(
                () -> createCloudTipsPanel(cloudTipId),
                () -> noOpResult(),
                TrivialBottomPanelFlowFragment.HeightMode.FILL,
                false)
                .show(FragmentManager.findFragment(addTipButton).getChildFragmentManager(),
                        "CloudTipsFragment");
    }

    /**
     * Delegates to the shared WhatsApp helper with the raw phone string.
     */
    private void openWhatsApp(String phone) {
        WhatsAppHelperKt.openChat(context, phone);
    }

    /**
     * Asks the provider to load the EDIT form for this order id, passes the result through v with
     * the main-thread scheduler, and opens the form screen when it completes.
     */
    private void requestEdit(ZenreRixFormProvider orderFormProvider) {
        orderFormProvider.loadForm(ZenreRixOrigin.EDIT, order.getId())
                .v(SchedulerProvider.mainThread())
                .subscribe(this::openZenreRix)
                .isDisposed();
    }

    /**
     * Fills the header card in one of three modes: contact present, order suspended with a resume
     * time, or contacts hidden. The last two clear phone, call, chat, contact group and address so
     * nothing from an earlier bind remains.
     */
    private void bindPhotoAndContacts(Order order) {
        final boolean hasContact = order.getContact() != null;
        // Suspended needs both a suspendedUntil time and SUSPENDED_ORDER_PLANNED status, and it
        // only matters when the order has no contact.
        final boolean isSuspended = order.getSuspendedUntil() != null &&
                order.getStatus().equals(Order.Status.SUSPENDED_ORDER_PLANNED);

        if (hasContact) {
            titleView.setMaxLines(1);

            String title = order.getContact().getTitle();
            boolean isRecipient = order.getContact().isRecipient();
            String photoUrl = buildPhotoUrl(order);
            String fullName = buildFullName(order.getContact());
            boolean isChatEnabled = appConfig.getConfig().isChatEnabled();

            titleView.setText(title);
            if (isRecipient) {
                subtitleView.setText(context.getString(R.string.order_recipient_subtitle));
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(fullName)) {
                addressView.setText(fullName);
                contactGroup.setVisibility(View.VISIBLE);
            } else {
                contactGroup.setVisibility(View.GONE);
            }

            PhoneNumber phoneNumber = order.getContact().getPhone();
            // Chat needs the config flag and an unmasked phone, while the call button below shows
            // for any non-null phone, masked or not; only an unmasked number is printed.
            if (isChatEnabled && phoneNumber != null && !(phoneNumber instanceof PhoneNumber.Masked)) {
                chatButton.setVisibility(View.VISIBLE);
            } else {
                chatButton.setVisibility(View.GONE);
            }

            if (phoneNumber != null) {
                callButton.setVisibility(View.VISIBLE);

                if (!(phoneNumber instanceof PhoneNumber.Masked)) {
                    this.phoneView.setText(phoneFormatter.format(order.getContact().getPhone()));
                    this.phoneView.setVisibility(View.VISIBLE);
                } else {
                    this.phoneView.setVisibility(View.GONE);
                }
            } else {
                this.phoneView.setVisibility(View.GONE);
                callButton.setVisibility(View.GONE);
            }

            // Picasso is called only when the URL differs from the last successful load, so
            // rebinding the same order does not reload the photo; a null URL leaves photoView and
            // its click listener as they were.
            if (photoUrl != null && !photoUrl.equals(lastPhotoUrl)) {
                PicassoHolder.get(context).load(photoUrl)
                        .transform(new ImageTransform())
                        .placeholder(R.drawable.contact_photo_placeholder)
                        .into(photoView, new Callback() {
                            // The cached URL and the tap-to-open listener are set only after a
                            // successful load, so a failed URL is retried on the next bind and the
                            // photo cannot be opened meanwhile.
                            @Override
                            public void onSuccess() {
                                lastPhotoUrl = photoUrl;

                                photoView.setOnClickListener(view -> openPhoto(photoUrl, view));
                            }

                            @Override
                            public void onError() {
                            }

                            private void openPhoto(String photoUrl, View v) {
                                PhotoActivity.start(context, photoUrl);
                            }
                        });
            }
        } else if (isSuspended) {
            titleView.setMaxLines(Integer.MAX_VALUE);
            titleView.setMaxLines(4);
            // Builds the title from the suspended template, with time set to suspendedUntil
            // formatted as a time; the 4-line limit lets this longer text wrap.
            final String rescheduledAtText = resourceProvider.format(
                    R.string.suspended_order_title,
                    new HashMap<String, String>() {{
                        put("time", dateFormatter.formatTime(order.getSuspendedUntil(), null));
                    }}
            );
            titleView.setText(rescheduledAtText);
            phoneView.setVisibility(View.GONE);
            callButton.setVisibility(View.GONE);
            chatButton.setVisibility(View.GONE);
            contactGroup.setVisibility(View.GONE);
            addressView.setText(null);
        } else {
            // With neither a contact nor a suspension, the title shows the contacts-hidden text
            // with no line limit.
            titleView.setMaxLines(Integer.MAX_VALUE);
            titleView.setText(context.getString(R.string.order_contacts_hidden));
            phoneView.setVisibility(View.GONE);
            callButton.setVisibility(View.GONE);
            chatButton.setVisibility(View.GONE);
            contactGroup.setVisibility(View.GONE);
            addressView.setText(null);
        }
    }

    private void bindOrder(Order order) {
        this.bindPhotoAndContacts(order);
    }

    /**
     * Shows the tip tooltip at most once for the app's stored data: tips must be enabled, none of
     * the three tipPopup flags set, and addTipButton or tipStatusView visible. All three flags are
     * written before the tooltip is built, so every later bind returns early.
     */
    private void showTipPopupOnce() {
        if (!this.appConfig.getConfig().isTipsEnabled()) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences("tipPopup", Context.MODE_PRIVATE);
        boolean tip1Showed = prefs.getBoolean("tipPopup1Showed", false);
        boolean tip2Showed = prefs.getBoolean("tipPopup2Showed", false);
        boolean tip3Showed = prefs.getBoolean("tipPopup3Showed", false);

        if (tip1Showed || tip2Showed || tip3Showed) {
            return;
        }

        // Reads the visibility bindDetails assigned just before calling this method, so calling it
        // earlier in the bind would see the tip views from the previous order.
        if (addTipButton.getVisibility() != View.VISIBLE && tipStatusView.getVisibility() != View.VISIBLE) {
            return;
        }

        prefs.edit()
                .putBoolean("tipPopup1Showed", true)
                .putBoolean("tipPopup2Showed", true)
                .putBoolean("tipPopup3Showed", true)
                .apply();

        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_tip_popup, null);
        TextView tipPopupTitleTv = contentView.findViewById(R.id.tipPopupTitleTv);
        tipPopupTitleTv.setText(resourceProvider.getString(R.string.cloud_tip_popup_title));

        // Anchors to the add-tip button when visible, otherwise to the tip status text, which the
        // check above ensures is visible.
        View targetView = addTipButton.getVisibility() == View.VISIBLE ? addTipButton : tipStatusView;

        PopUpViewTooltip.Tooltip tooltip = PopUpViewTooltip.attachTo(targetView)
                .withContent(contentView)
                .withPadding(DimenUtils.dpToPx(context, 8))
                .withMargin(DimenUtils.dpToPx(context, 6))
                .withMaxWidth(DimenUtils.dpToPx(context, 270))
                .withPosition(PopUpViewTooltip.Position.TOP)
                .show();

        contentView.setOnClickListener(v -> dismissTooltipOnClick(tooltip, v));

        View closeTooltipIv = contentView.findViewById(R.id.closeTooltipIv);
        closeTooltipIv.setOnClickListener(v -> dismissTooltipOnCloseClick(tooltip, v));

        // The arrow is sized to 6 dp in both directions after the tooltip is shown.
        tooltip.setArrowHeight(DimenUtils.dpToPx(context, 6));
        tooltip.setArrowWidth(DimenUtils.dpToPx(context, 6));
    }

    /**
     * Starts the rating screen for the current order with the given rating, 0 when opened from
     * rateButton.
     */
    private void openRateOrder(int rating) {
        RateOrderActivity.Companion.start(context, order, rating);
    }

    /**
     * Reads the inherited order, which must be non-null, and binds each section top to bottom; the
     * tip popup runs last because it reads tip view visibility set here.
     */
    @Override
    public void bindDetails() {
        // The total always shows; tipsButton doubles as the pay button and is visible only for
        // UNPAID orders.
        amountView.setText(currencyFormatter.format(this.order.getTotalAmount()));
        amountView.setVisibility(View.VISIBLE);

        if (this.order.getPaymentStatus() == PaymentStatus.UNPAID) {
            tipsButton.setText(resourceProvider.getString(R.string.order_detail_pay_button_title));
            tipsButton.setVisibility(View.VISIBLE);
        } else {
            tipsButton.setText(null);
            tipsButton.setVisibility(View.GONE);
        }

        if (this.order != null) {
            // Price and fee render as label, colon and amount, with only the amount colored black;
            // label L and amount 500 give L: 500, with the span starting at L's length plus 2. A
            // zero amount hides the line.
            if (!this.order.getPrice().isZero()) {
                String priceText = currencyFormatter.format(this.order.getPrice());
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(resourceProvider.getString(R.string.order_detail_price));
                ssb.append(": ");
                int spanStart = ssb.length();
                ssb.append(priceText);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_black)),
                        spanStart, ssb.length(), 0);
                priceView.setText(ssb);
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setText(null);
                priceView.setVisibility(View.GONE);
            }

            if (!this.order.getFee().isZero()) {
                String feeText = currencyFormatter.format(this.order.getFee());
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(resourceProvider.getString(R.string.order_detail_fee));
                ssb.append(": ");
                int spanStart = ssb.length();
                ssb.append(feeText);
                ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_black)),
                        spanStart, ssb.length(), 0);
                feeView.setText(ssb);
                feeView.setVisibility(View.VISIBLE);
            } else {
                feeView.setText(null);
                feeView.setVisibility(View.GONE);
            }
        }

        // The ASAP badge applies only to orders still AVAILABLE with the ASAP form type.
        if (this.order.getStatus() == Order.Status.AVAILABLE && this.order.getFormType() == OrderFormType.ASAP) {
            asapView.setVisibility(View.VISIBLE);
            asapView.setText(resourceProvider.getString(R.string.asap_time_title));
        } else {
            asapView.setVisibility(View.GONE);
        }

        // Picks the point whose status and time window are shown: the first active, uncompleted
        // point wins and ends the loop; otherwise the uncompleted point with the lowest number
        // below points.size(). With points 1 done, 2 pending and 3 active, 2 is picked, then 3
        // breaks the loop; with 3 merely pending, 2 stays. An empty list leaves it null.
        List<OrderPoint> points = this.order.getPoints();
        int minToFinish = points.size();
        OrderPoint statusPoint = null;
        for (OrderPoint point : points) {
            boolean isCompleted = point.isCompleted();
            boolean isActive = point.isActive();
            if (!isCompleted && isActive) {
                statusPoint = point;
                break;
            } else if (!isCompleted && point.getNumber() < minToFinish) {
                minToFinish = point.getNumber();
                statusPoint = point;
            }
        }

        // For ACTIVE and on-the-way orders the chosen point's status text is shown or hidden; for
        // other statuses the order's status label shows when present, and without a label
        // statusView keeps its state from the previous bind.
        if (this.order.getStatus() == Order.Status.ACTIVE ||
                this.order.getStatus() == Order.Status.COURIER_IS_ON_HIS_WAY) {
            if (statusPoint != null && !TextUtils.isEmpty(statusPoint.getStatusText())) {
                statusView.setText(statusPoint.getStatusText());
                statusView.setVisibility(View.VISIBLE);
            } else {
                statusView.setVisibility(View.GONE);
            }
        } else if (this.order.getStatusLabel() != null) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(this.order.getStatusLabel().getText());
        }

        // Canceled and completed orders hide the time range; otherwise it needs the chosen point
        // with both timeFrom and timeTo, formatted as times into the delivery-time template.
        boolean isFinished = this.order.getStatus() == Order.Status.CANCELED || this.order.getStatus() == Order.Status.COMPLETED;
        if (isFinished) {
            timeRangeTitleView.setVisibility(View.GONE);
            timeRangeView.setVisibility(View.GONE);
        } else {
            if (statusPoint != null && statusPoint.getTimeFrom() != null && statusPoint.getTimeTo() != null) {
                String deliveryTime = String.format(
                        context.getResources().getString(R.string.order_detail_delivery_time),
                        dateFormatter.formatTime(statusPoint.getTimeFrom(), null),
                        dateFormatter.formatTime(statusPoint.getTimeTo(), null));
                timeRangeView.setText(deliveryTime);
                timeRangeTitleView.setVisibility(View.VISIBLE);
                timeRangeView.setVisibility(View.VISIBLE);
            } else {
                timeRangeTitleView.setVisibility(View.GONE);
                timeRangeView.setVisibility(View.GONE);
            }
        }

        // The header card is bound here, between the time range and the action buttons.
        this.bindOrder(this.order);

        if (this.order.canBeEdited()) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        // tipButton is always shown, so areButtonsVisible below is always true and the buttons
        // divider is always visible.
        tipButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(this.order.canBeCanceled() ? View.VISIBLE : View.GONE);

        // Created-at uses the fixed day.month.year hour:minute pattern from the constructor, not
        // the regional date formatter.
        createdAtView.setText(dateTimeFormatter.print(this.order.getCreatedAt()));
        this.order.getCreatedAt();
        createdAtView.setVisibility(View.VISIBLE);
        this.order.getCreatedAt();
        createdAtTitleView.setVisibility(View.VISIBLE);

        // The note stays hidden for SAME_DAY forms even when present; its text is set either way.
        final boolean hasNote = !TextUtils.isEmpty(this.order.getNote()) &&
                this.order.getFormType() != OrderFormType.SAME_DAY;
        noteView.setText(this.order.getNote());
        noteView.setVisibility(hasNote? View.VISIBLE : View.GONE);
        noteTitleView.setVisibility(hasNote? View.VISIBLE : View.GONE);

        this.order.getDistance();
        // Distance hides when zero, and its text comes from the currency formatter.
        boolean hasDistance = !this.order.getDistance().isZero();
        distanceView.setText(hasDistance ? currencyFormatter.format(this.order.getDistance()) : null);
        distanceView.setVisibility(hasDistance ? View.VISIBLE : View.GONE);
        distanceTitleView.setVisibility(hasDistance ? View.VISIBLE : View.GONE);
        commentView.setText(this.order.getComment());
        commentView.setVisibility(!TextUtils.isEmpty(this.order.getComment()) ? View.VISIBLE : View.GONE);
        commentTitleView.setVisibility(!TextUtils.isEmpty(this.order.getComment()) ? View.VISIBLE : View.GONE);

        declaredValueView.setText(this.order.getDeclaredValue());
        // Declared value needs both non-empty text and a non-zero fee.
        boolean hasDeclaredValue = !TextUtils.isEmpty(this.order.getDeclaredValue()) && !this.order.getFee().isZero();
        declaredValueView.setVisibility(hasDeclaredValue ? View.VISIBLE : View.GONE);
        declaredValueTitleView.setVisibility(hasDeclaredValue ? View.VISIBLE : View.GONE);

        // Weight hides only when the text is empty and the numeric weight is 0. Text wins when
        // present; otherwise a weight of 2.5 fills the weight placeholder as 2.5 through
        // Double.toString.
        boolean hasWeight = !(TextUtils.isEmpty(this.order.getWeightText()) && this.order.getWeight() == 0);
        weightView.setVisibility(hasWeight ? View.VISIBLE : View.GONE);
        weightTitleView.setVisibility(hasWeight ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(this.order.getWeightText())) {
            weightView.setText(this.order.getWeightText());
        } else {
            weightView.setText(resourceProvider.format(R.string.order_detail_weight_value,
                    MapsKt.mapOf(new kotlin.Pair<String, String>("weight",
                            Double.toString(this.order.getWeight())))));
        }

        // The vehicle row hides when the provider hides vehicle types or the id has no match; the
        // name is still set whenever a type is found.
        VehicleType vehicleType = vehicleTypeProvider.getVehicleType(this.order.getVehicleTypeId());
        boolean hideVehicleType = vehicleTypeProvider.isVehicleTypeHidden() || vehicleType == null;
        vehicleTypeView.setVisibility(hideVehicleType ? View.GONE : View.VISIBLE);
        vehicleTypeTitleView.setVisibility(hideVehicleType  ? View.GONE : View.VISIBLE);
        if (vehicleType != null) {
            vehicleTypeView.setText(vehicleType.getName());
        }

        // Rateable orders show the divider, the rate button and editable stars, filled out of 5
        // when a rating exists. Otherwise stars are read-only, and the divider and stored rating
        // appear only for a rating above 0.
        if (this.order.canBeRated()) {
            ratingDivider.setVisibility(View.VISIBLE);
            rateButton.setVisibility(View.VISIBLE);
            rateSelectView.setSelectionEnabled(true);
            if (this.order.getRating() != null) {
                rateSelectView.setRating(this.order.getRating(), 5);
            }
        } else {
            rateButton.setVisibility(View.GONE);
            rateSelectView.setSelectionEnabled(false);
            if (this.order.getRating() != null && this.order.getRating() > 0) {
                ratingDivider.setVisibility(View.VISIBLE);
                rateSelectView.setRating(this.order.getRating(), 5);
            } else {
                ratingDivider.setVisibility(View.GONE);
            }
        }

        // Maps the payment type to a label; QIWI and BANK_CARD share the card label, and a
        // constant not listed here reaches default and throws IncompatibleClassChangeError.
        @StringRes final int paymentTypeRes;
        switch (this.order.getPaymentType()) {
            case CASH:
                paymentTypeRes = R.string.order_detail_payment_type_cash;
                break;
            case QIWI:
            case BANK_CARD:
                paymentTypeRes = R.string.order_detail_payment_type_card;
                break;
            case LEGAL_ENTITY:
                paymentTypeRes = R.string.order_detail_payment_type_legal;
                break;
            case PAYMENT_SYSTEM:
                paymentTypeRes = R.string.order_detail_payment_type_payment_system;
                break;
            default:
                throw new IncompatibleClassChangeError();
        }
        paymentTypeView.setText(paymentTypeRes);
        paymentTypeView.setVisibility(View.VISIBLE);
        paymentTypeTitleView.setVisibility(View.VISIBLE);

        boolean areButtonsVisible = cancelButton.getVisibility() == View.VISIBLE ||
                tipButton.getVisibility() == View.VISIBLE ||
                editButton.getVisibility() == View.VISIBLE ||
                ratingDivider.getVisibility() == View.VISIBLE;

        if (areButtonsVisible) {
            buttonsDivider.setVisibility(View.VISIBLE);
        } else {
            buttonsDivider.setVisibility(View.GONE);
        }

        //tips stuff
        tipsLayout.setVisibility(View.GONE);

        // With tips disabled both tip views hide. A PAID status with an amount shows the received
        // text with the formatted amount, and PENDING shows the waiting text. Otherwise, for
        // orders with tips available, PAID without an amount shows the refused-tip text and any
        // other status shows the add-tip button.
        if (!this.appConfig.getConfig().isTipsEnabled()) {
            addTipButton.setVisibility(View.GONE);
            tipStatusView.setVisibility(View.GONE);
        } else {
            if (this.order.getTipAmount() != null && this.order.getTipPaymentStatus() == TipPaymentStatus.PAID) {
                addTipButton.setVisibility(View.GONE);
                tipStatusView.setVisibility(View.VISIBLE);
                Map<String, String> params = new LinkedHashMap<>();
                params.put("amount", currencyFormatter.format(this.order.getTipAmount()));
                tipStatusView.setText(resourceProvider.format(R.string.tip_received, params));
            } else {
                if (this.order.getTipPaymentStatus() == TipPaymentStatus.PENDING) {
                    addTipButton.setVisibility(View.GONE);
                    tipStatusView.setVisibility(View.VISIBLE);
                    tipStatusView.setText(resourceProvider.getString(R.string.tip_waiting_for_payment));
                } else {
                    tipStatusView.setVisibility(View.GONE);
                    if (this.order.isTipAvailable()) {
                        // Reached only when the status is PAID but tipAmount is null, since PAID
                        // with an amount took the first branch.
                        if (this.order.getTipPaymentStatus() == TipPaymentStatus.PAID) {
                            addTipButton.setVisibility(View.GONE);
                            tipStatusView.setVisibility(View.VISIBLE);
                            tipStatusView.setText(resourceProvider.getString(R.string.courier_refused_tip));
                        } else {
                            addTipButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        addTipButton.setVisibility(View.GONE);
                    }
                }
            }
        }

        //photos stuff
        final OrderDeliveryWindow deliveryWindow = this.order.getDeliveryWindow();

        // With a delivery window the photos container replaces the no-photos layout, and
        // thumbnails and the expected delivery time are filled in.
        if (deliveryWindow != null) {
            noPhotosLayout.setVisibility(View.GONE);
            photosContainer.setVisibility(View.VISIBLE);

            deliveryTimeTitleView.setText(resourceProvider.getString(R.string.expected_delivery_time));

            List<String> photoUrls = deliveryWindow.getPhotoUrls();

            // Old photo views are always removed before new ones are added. Each load is
            // posted so that it runs after the view has been added and laid out.
            photosLayout.removeAllViews();
            if (!photoUrls.isEmpty()) {

                for (int i = 0; i < photoUrls.size(); i++) {
                    // The first thumbnail gets a 16 dp left margin and each later one minus 8 dp;
                    // three URLs give 16, -8 and -8, and the more tile adds another -8.
                    ImageView photoView = createPhotoView(i == 0 ? DimenUtils.dpToPx(context, 16) : -DimenUtils.dpToPx(context, 8));
                    photosLayout.addView(photoView);

                    final int position = i;

                    photoView.post(() -> loadPhotoAt(photoView, photoUrls, position));
                }

                // The more tile follows any non-empty list, whatever its length.
                TextView tv = createMorePhotosView();
                photosLayout.addView(tv);
            }

            DateTime deliveryTime = deliveryWindow.getDeliveryTime();
            // Without a delivery time, deliveryTimeView keeps the text it already had.
            if (deliveryTime != null) {
                String deliveryTimePrefix = "";
                // Compares calendar days in the region's time zone; a delivery later today gives 0
                // and no day prefix, while tomorrow gives 1 and a DATE_SMART prefix before the
                // time.
                int dayDiff = Days.daysBetween(
                        DateTime.now(regionProvider.getTimeZone()).toLocalDate(),
                        deliveryTime.withZone(regionProvider.getTimeZone()).toLocalDate()).getDays();
                if (Math.abs(dayDiff) != 0) {
                    deliveryTimePrefix = dateFormatter.format(DateFormatter.Format.DATE_SMART, deliveryTime, null);
                }
                // Copied into final locals because the anonymous HashMap initializers capture
                // them.
                final String dayString = deliveryTimePrefix;

                final String timePostfix = dateFormatter.formatTime(deliveryTime, null);
                final String dateTimeString = resourceProvider.format(
                        R.string.date_time_like_from_to_date_time,
                        new HashMap<String, String>() {{
                            put("day", dayString);
                            put("time", timePostfix);
                        }}
                ).toLowerCase().trim();

                // The styled date-time from spanFactory is inserted as a CharSequence through
                // formatSpanned rather than the plain string format.
                CharSequence deliveryDateTime = resourceProvider.formatSpanned(
                        R.string.expected_delivery_datetime,
                        new HashMap<String, CharSequence>() {{
                            put("datetime", spanFactory.transform(dateTimeString));
                        }}
                );

                TextViewCompat.m(deliveryTimeView, DimenUtils.dpToPx(context, 21));
                deliveryTimeView.setText(deliveryDateTime);
            }
        } else {
            // Without a delivery window the no-photos layout replaces the photos container.
            noPhotosLayout.setVisibility(View.VISIBLE);
            photosContainer.setVisibility(View.GONE);
        }

        // Runs last because it checks the tip view visibility set above.
        showTipPopupOnce();
    }
}
