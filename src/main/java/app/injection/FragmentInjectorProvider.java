/*
 * Chooses the member injector that fills one screen type's dependencies, with the type fixed by
 * the variant given at construction. When the injection framework calls create with the screen
 * object, the switch casts it to that variant's class, null-checks it and constructs a new
 * injector from the shared component plus a freshly made module object. Some branches hand the
 * screen itself to the injector, others pass only the component with a number or a module.
 * Variants 23 and 25 yield FragmentInjector2 for payment methods profile and phone confirmation.
 */
package app.injection;

import dagger.android.AndroidInjector;

import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptFragment;
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment;
import com.zenberel.delivery.client.payment_method_ui.shared.PaymentMethodsFragment;
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment;
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.OrderInfoMapFragment;
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity;
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog.OneDeliveryAddressMessageFragment;
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.OptimizeRouteProgressDialogFragment;
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesFlowFragment;
import com.zenberel.delivery.client.ui.payment.payment_method.PaymentMethodsProfileActivity;
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment;
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowFragment;
import com.zenberel.delivery.client.ui.permission_dialog.notification.NotificationPermissionFragment;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationActivity;
import com.zenberel.delivery.client.ui.phone_number_validation.PhoneNumberValidationFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragment;
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideConfigFragment;
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment;

import ru.mibetec.client.ui.cancel_order.OrderCancelFragment;
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsFragment;
import ru.mibetec.client.ui.notification_center.page.NotificationCenterPageFragment;
import ru.mibetec.client.ui.nps_survey.NpsSurveyFragment;
import ru.mibetec.client.ui.onboarding.OnBoardingFragment;
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowFragment;
import ru.mibetec.client.ui.orders_list.menu.OrderMenuFragment;
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment;
import ru.mibetec.client.ui.orders_list.page.order.OrdersPageFragment;

import app.ui.dispatch.ActivityModule;
import app.di.DispatchingAdapter;
import app.startup.AppBootstrap;
import constants.ConstantTag;
import injection.PresenterFragmentInjector;
import com.zenberel.delivery.client.rearrange_address_ui.AppUtilsHelper;
import com.zenberel.delivery.client.ui.auto_update.DispatchAdapter;
import com.zenberel.delivery.client.ui.about.DateTimeAdapter;
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession;
import com.zenberel.delivery.client.profile_ui.account_delete.MiscUtils;
import ru.mibetec.client.ui.top_up.amount.TopUpAmountSession;
import ru.mibetec.model.order_notification.OrderNotificationFragment;

/**
 * Holds only the variant and the component, so create keeps nothing between calls and each call
 * returns a separate injector.
 */
public final class FragmentInjectorProvider implements AndroidInjector.Factory {
    /**
     * Selects the branch in create; values 0 to 28 map to named screens and every other value,
     * negative ones included, falls to the phone prompt branch.
     */
    public final int variant;

    /**
     * Stores the variant as given; its meaning is decided only in create.
     */
    public FragmentInjectorProvider(AppComponent appComponent, int variant) {
        this.variant = variant;
        this.component = appComponent;
    }

    /**
     * The cast in each branch throws ClassCastException if the framework passes another class, and
     * getClass throws NullPointerException on null before any injector is built. Because a new
     * injector is returned on every call, memoized providers inside it, such as the
     * FragmentInjector2 presenter, last only as long as that injector.
     */
    @Override // AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        switch (this.variant) {
            case 0:
                NotificationCenterPageFragment notificationCenterPageFragment = (NotificationCenterPageFragment) obj;
                // The result is discarded; the call serves only to fail early on a null argument.
                notificationCenterPageFragment.getClass();
                // FragmentMembersInjector4 serves variants 0 to 3, 8, 11 and 13 with the fragment,
                // and 5 and 6 without it; each gets its own module object.
                return new FragmentMembersInjector4(this.component, new AppUtilsHelper(26), notificationCenterPageFragment);
            case 1:
                NotificationDetailsFragment notificationDetailsFragment = (NotificationDetailsFragment) obj;
                notificationDetailsFragment.getClass();
                return new FragmentMembersInjector4(this.component, new DispatchAdapter(25), notificationDetailsFragment);
            case 2:
                NotificationPermissionFragment notificationPermissionFragment = (NotificationPermissionFragment) obj;
                notificationPermissionFragment.getClass();
                return new FragmentMembersInjector4(this.component, new ActivityModule(), notificationPermissionFragment);
            case 3:
                NpsSurveyFragment npsSurveyFragment = (NpsSurveyFragment) obj;
                npsSurveyFragment.getClass();
                return new FragmentMembersInjector4(this.component, new DateTimeAdapter(26), npsSurveyFragment);
            // Here the cast value is not passed on: the injector gets only the component and a
            // number, and the target arrives later through inject.
            case 4:
                ((OnBoardingActivity) obj).getClass();
                return new SwitchingMembersInjector(this.component, 10);
            case 5:
                ((OnBoardingFragment) obj).getClass();
                // Two-argument form of FragmentMembersInjector4, as in variant 6, with no
                // fragment.
                return new FragmentMembersInjector4(this.component, new DetailRecipientPointMapSession());
            case 6:
                ((OneDeliveryAddressMessageFragment) obj).getClass();
                return new FragmentMembersInjector4(this.component, new MiscUtils(2));
            case 7:
                ((OptimizeRouteProgressDialogFragment) obj).getClass();
                // ComponentInjector is also used for variants 16 and 27, with numbers 12 and 13
                // passed unchanged.
                return new ComponentInjector(this.component, 11);
            case 8:
                OrderCancelFragment orderCancelFragment = (OrderCancelFragment) obj;
                orderCancelFragment.getClass();
                return new FragmentMembersInjector4(this.component, new DetailRecipientPointMapSession(), orderCancelFragment);
            case 9:
                ((OrderInfoMapFragment) obj).getClass();
                return new SwitchingMembersInjector(this.component, 11);
            case 10:
                OrderMenuFragment orderMenuFragment = (OrderMenuFragment) obj;
                orderMenuFragment.getClass();
                // Variants 10, 15 and the default branch use PresenterFragmentInjector with the
                // fragment and a new module object.
                return new PresenterFragmentInjector(this.component, new DetailRecipientPointMapSession(), orderMenuFragment);
            case 11:
                OrderMessagesFlowFragment orderMessagesFlowFragment = (OrderMessagesFlowFragment) obj;
                orderMessagesFlowFragment.getClass();
                return new FragmentMembersInjector4(this.component, new ActivityModule(), orderMessagesFlowFragment);
            case 12:
                OrderNotificationFragment orderNotificationFragment = (OrderNotificationFragment) obj;
                orderNotificationFragment.getClass();
                // The only branch returning a DispatchingAdapter, built with a new
                // TopUpAmountSession.
                return new DispatchingAdapter(this.component, new TopUpAmountSession(), orderNotificationFragment);
            case 13:
                OrdersListFlowFragment ordersListFlowFragment = (OrdersListFlowFragment) obj;
                ordersListFlowFragment.getClass();
                return new FragmentMembersInjector4(this.component, new DetailRecipientPointMapSession(), ordersListFlowFragment);
            case 14:
                OrdersListFragment ordersListFragment = (OrdersListFragment) obj;
                ordersListFragment.getClass();
                // Variants 14, 17 to 20, 22, 24 and 26 go through FragmentInjector; the module
                // argument varies between DetailRecipientPointMapSession, AppBootstrap,
                // ConstantTag and ActivityModule.
                return new FragmentInjector(this.component, new DetailRecipientPointMapSession(), ordersListFragment);
            case 15:
                OrdersPageFragment ordersPageFragment = (OrdersPageFragment) obj;
                ordersPageFragment.getClass();
                return new PresenterFragmentInjector(this.component, new DetailRecipientPointMapSession(), ordersPageFragment);
            case 16:
                ((OverrideConfigFragment) obj).getClass();
                return new ComponentInjector(this.component, 12);
            case 17:
                OverrideValueFragment overrideValueFragment = (OverrideValueFragment) obj;
                overrideValueFragment.getClass();
                return new FragmentInjector(this.component, new DetailRecipientPointMapSession(), overrideValueFragment);
            case 18:
                PasswordFragment passwordFragment = (PasswordFragment) obj;
                passwordFragment.getClass();
                return new FragmentInjector(this.component, new DetailRecipientPointMapSession(), passwordFragment);
            case 19:
                PaymentMethodSelectFragment paymentMethodSelectFragment = (PaymentMethodSelectFragment) obj;
                paymentMethodSelectFragment.getClass();
                return new FragmentInjector(this.component, new AppBootstrap(), paymentMethodSelectFragment);
            case 20:
                PaymentMethodsFragment paymentMethodsFragment = (PaymentMethodsFragment) obj;
                paymentMethodsFragment.getClass();
                return new FragmentInjector(this.component, new ConstantTag(29), paymentMethodsFragment);
            case 21:
                ((PaymentMethodsProfileActivity) obj).getClass();
                // SwitchingMembersInjector serves variants 4, 9 and 21 with numbers 10, 11 and 12.
                return new SwitchingMembersInjector(this.component, 12);
            case 22:
                PaymentMethodsProfileFlowFragment paymentMethodsProfileFlowFragment = (PaymentMethodsProfileFlowFragment) obj;
                paymentMethodsProfileFlowFragment.getClass();
                return new FragmentInjector(this.component, new ActivityModule(), paymentMethodsProfileFlowFragment);
            case 23:
                PaymentMethodsProfileFragment paymentMethodsProfileFragment = (PaymentMethodsProfileFragment) obj;
                paymentMethodsProfileFragment.getClass();
                // Reaches FragmentInjector2's constructor that sets its variant to 0, so its
                // inject casts to PaymentMethodsProfileFragment; the ActivityModule made here
                // feeds both presenter factories there.
                return new FragmentInjector2(this.component, new ActivityModule(), paymentMethodsProfileFragment);
            case 24:
                PaymentSystemFragment paymentSystemFragment = (PaymentSystemFragment) obj;
                paymentSystemFragment.getClass();
                return new FragmentInjector(this.component, new ActivityModule(), paymentSystemFragment);
            case 25:
                PhoneConfirmationFragment phoneConfirmationFragment = (PhoneConfirmationFragment) obj;
                phoneConfirmationFragment.getClass();
                // Reaches FragmentInjector2 variant 1, whose inject also fills the fragment's
                // localized strings; the new DetailRecipientPointMapSession is forwarded to its
                // SwitchingPresenterFactory.
                return new FragmentInjector2(this.component, new DetailRecipientPointMapSession(), phoneConfirmationFragment);
            case 26:
                PhoneFragment phoneFragment = (PhoneFragment) obj;
                phoneFragment.getClass();
                return new FragmentInjector(this.component, new DetailRecipientPointMapSession(), phoneFragment);
            case 27:
                ((PhoneNumberValidationActivity) obj).getClass();
                return new ComponentInjector(this.component, 13);
            case 28:
                PhoneNumberValidationFragment phoneNumberValidationFragment = (PhoneNumberValidationFragment) obj;
                phoneNumberValidationFragment.getClass();
                // The only branch using FragmentMembersInjector3.
                return new FragmentMembersInjector3(this.component, new AppUtilsHelper(5), phoneNumberValidationFragment);
            // Handles variant 29 and any value not listed above; an argument that is not a
            // PhonePromptFragment fails at the cast.
            default:
                PhonePromptFragment phonePromptFragment = (PhonePromptFragment) obj;
                phonePromptFragment.getClass();
                return new PresenterFragmentInjector(this.component, new ActivityModule(), phonePromptFragment);
        }
    }

    /**
     * Shared by every injector this instance creates and never reassigned.
     */
    public final AppComponent component;
}
