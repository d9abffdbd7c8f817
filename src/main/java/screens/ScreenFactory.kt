/*
 * Turns navigation requests into screen objects that are created at once but build their fragment
 * or Intent only when run. FragmentScreenImpl lambdas create a new fragment and its arguments on
 * each run, and Screens.activityScreen lambdas build an Intent with its extras. The overrides
 * answer the contracts the class implements; the other public methods are called directly.
 * Arguments travel under plain string keys that nothing here checks at compile time.
 */
package screens

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.delivery.model.RecipientPoint
import app.nav.Named
import app.navigation.FragmentScreen
import app.navigation.FragmentScreenImpl
import app.navigation.Screens
import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.login_ui.FragmentFactory
import com.zenberel.delivery.client.login_ui.LoginFlowFragment
import com.zenberel.delivery.client.login_ui.ScreenFactoryContract
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose_buyout_web.ComposeBuyoutOrderWebActivity
import com.zenberel.delivery.client.ui.orders.details.flow.DetailOrderFlowFragment
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.PaymentMethodsProfileFragment
import com.zenberel.delivery.client.ui.payment.payment_method.root.PaymentMethodsProfileFlowMarker
import com.zenberel.delivery.client.ui.notification_center.NotificationCenterActivity
import com.zenberel.delivery.client.ui.orders.edit.WebProfileActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import com.zenberel.delivery.client.ui.rate_order.RateOrderActivity
import com.zenberel.delivery.client.ui.profile.ProfileIntentFactory
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlow
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointFlowFragment
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowFragment
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowListener
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.StepScreenFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyScreen
import orderflow.ScreenFactoryProvider
import ru.mibetec.base.ui.base.FragmentViewProvider
import ru.mibetec.client.ui.cancel_order.CancelOrderPanelProvider
import ru.mibetec.client.ui.maintenance_mode.MaintenanceFragmentFactory
import ru.mibetec.client.ui.orders_list.orders.OrdersListFragment
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.maintenance_mode.UseCase
import ru.mibetec.model.order.local.OrderDetails

/**
 * Builds the screens that the login and registration flows and the orders tab push onto their
 * inner routers.
 */
class ScreenFactory : ScreenFactoryContract, RegistrationFlowListener, PaymentMethodsProfileFlowMarker, ProfileFlow {
    /**
     * Several screens are FragmentFactory values told apart only by the integer passed in, so two
     * calls with the same number give the same screen.
     */
    override fun createLoginScreen(): Named = FragmentFactory(0)

    override fun step(initialPhone: String?, customTitle: String?, customSubtitle: String?): Named =
        StepScreenFactory(initialPhone, customTitle, customSubtitle, 0)

    override fun confirm(): Named = FragmentFactory(11)

    override fun password(): Named = FragmentFactory(10)

    override fun surveyQuestion(index: Int): Named = RegistrationSurveyScreen(index)

    /** After the survey the flow asks for the name and registers. */
    override fun surveyComplete(): Named = FragmentFactory(9)

    /** The orders tab's pages, opened on [pageType]. */
    fun orderListPages(pageType: OrderPageType): FragmentScreen = FragmentScreenImpl {
        // The page type is stored as a Serializable under pageType, so it survives in the
        // fragment's arguments when the fragment is recreated.
        OrdersListFragment().apply { arguments = Bundle().apply { putSerializable("pageType", pageType) } }
    }

    fun unauthorizedOrders(): FragmentScreen = FragmentFactory(16)

    override fun createPaymentMethodsProfileScreen(): Named = FragmentScreenImpl { PaymentMethodsProfileFragment.newInstance() }

    fun maintenance(useCase: UseCase): FragmentViewProvider = MaintenanceFragmentFactory(useCase)

    /** The order form, for a buyout when [startBuyout] is set. */
    fun zenreRix(startBuyout: Boolean): Named = Screens.activityScreen {
        // NEW passes no order, only the buyout flag; CLONE and EDIT below pass the existing order
        // to the same createIntent.
        ZenreRixActivity.createIntent(it, ZenreRixOrigin.NEW, isBuyoutOrder = startBuyout)
    }

    /** The web buyout form in its own activity (the form finishes its host on close); it holds only buyouts. */
    fun newZenreRix(startBuyout: Boolean): Named = Screens.activityScreen { Intent(it, ComposeBuyoutOrderWebActivity::class.java) }

    fun login(): Named = FragmentScreenImpl { LoginFlowFragment.newInstance() }

    fun registration(): Named = FragmentScreenImpl { RegistrationFlowFragment() }

    /** The rating screen in its own activity (the screen finishes its host on Send), with OrderRatingHandler's extras. */
    fun orderRating(order: OrderDetails, rating: Int): Named = Screens.activityScreen {
        Intent(it, RateOrderActivity::class.java).putExtra("extras.order_id", order.orderId).putExtra("extras.rating", rating)
    }

    fun orderDetails(order: OrderDetails): Named = FragmentScreenImpl {
        // Only the order id goes into the arguments, under orderId, not the whole OrderDetails.
        DetailOrderFlowFragment().apply { arguments = bundleOf("orderId" to order.orderId) }
    }

    fun recipientPointDetails(recipientPoint: RecipientPoint): Named = FragmentScreenImpl {
        // Likewise only the recipient point's id is passed, under recipientPointId.
        DetailRecipientPointFlowFragment().apply { arguments = bundleOf("recipientPointId" to recipientPoint.id) }
    }

    fun cloneOrder(order: OrderDetails): Named = Screens.activityScreen {
        ZenreRixActivity.createIntent(it, ZenreRixOrigin.CLONE, order)
    }

    fun editOrder(order: OrderDetails): Named = Screens.activityScreen {
        ZenreRixActivity.createIntent(it, ZenreRixOrigin.EDIT, order)
    }

    fun cancelOrder(order: OrderDetails): FragmentViewProvider = CancelOrderPanelProvider(order)

    /**
     * A new ScreenFactoryProvider is made on each call just to build its PaymentInstructionScreen
     * for url.
     */
    fun paymentInstruction(url: String): Named = ScreenFactoryProvider().PaymentInstructionScreen(url)

    /** Any id past the last fixed one opens the debt orders screen. */
    fun cumulativeDebt(): Named = FragmentFactory(19)

    override fun editProfile(): Screen = Screens.activityScreen {
        // Opens the profile activity on its personal data page, building the Intent through
        // ProfileIntentFactory.
        ProfileIntentFactory.createIntent(it, ProfileActivity.ProfileFragmentType.PERSONAL_DATA)
    }

    override fun notificationCenter(): Screen = Screens.activityScreen { Intent(it, NotificationCenterActivity::class.java) }

    /**
     * The referral program and the subscription plan both open the same web profile activity; only
     * the title and url differ.
     */
    override fun referralProgram(title: String, url: String): Screen = webProfile(title, url)

    override fun subscriptionPlan(title: String, url: String): Screen = webProfile(title, url)

    override fun topUp(): Screen = Screens.activityScreen { Intent(it, TopUpBalanceActivity::class.java) }

    // The extras the profile screen's web links use.
    private fun webProfile(title: String, url: String): Screen = Screens.activityScreen {
        // The title goes under TITLE_EXTRA_EXTRA and the url under URL_EXTRA; the activity
        // receives them under exactly these strings.
        Intent(it, WebProfileActivity::class.java).putExtra("TITLE_EXTRA_EXTRA", title).putExtra("URL_EXTRA", url)
    }
}
