/*
 * Creates the presenter for a screen fragment on demand, as a Dagger factory whose get() chooses
 * one construction recipe by the integer switchId fixed at construction. Every recipe takes three
 * things from the injected providers: the fragment instance from fragmentProvider, a strings
 * object from stringsProvider, and one service from dependencyProvider, each cast to the type that
 * recipe needs. Most recipes then walk up the fragment's parent chain to find a callback host. At
 * each ancestor they check the ancestor's presenter before the ancestor itself, and they fall back
 * to the hosting activity when no ancestor matches. The host, the cast services and values read
 * from the fragment go into the presenter's constructor, and the new presenter is returned as Any.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import auth.AuthProvider
import app.di.ServiceFactory as FragmentTagHolder
import app.di.factory.ServiceProviderFactory
import ru.mibetec.model.holiday.HolidayProvider
import app.localization.Strings
import app.localization.TranslationStrings
import app.ui.dispatch.ActivityModule
import appconfig.AppConfigProvider
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemBase
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemFragment
import com.zenberel.delivery.client.payment_system_ui.PaymentSystemPresenter
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesContract
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesFlowFragment
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesFlowPresenter
import com.zenberel.delivery.client.ui.orders.details.messages.OrderMessagesHost
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailFullscreenCallbacks
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailMarker
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowFragment
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.FullscreenDetailRecipientPointFlowPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersClickListener
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersFragment
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresenter
import ru.mibetec.client.ui.survey.single.QuestionFragment
import ru.mibetec.client.ui.survey.single.QuestionPresenter
import ru.mibetec.client.ui.survey.single.SurveyHost
import ru.mibetec.client.ui.top_up.EmailSetListener
import ru.mibetec.client.ui.top_up.PaymentListener
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment
import ru.mibetec.client.ui.top_up.email.TopUpEmailPresenter
import ru.mibetec.client.ui.top_up.payment.TopUpPaymentPresenter
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment
import ru.mibetec.model.order.OrdersRepository

/**
 * Builds one of seven presenters, picked by switchId. Each branch casts fragmentProvider.instance to
 * one fragment type, so a switchId that does not match the bound fragment fails with
 * ClassCastException.
 */
class PresenterFactory : dagger.internal.Factory<Any> {

    /**
     * Selects the branch of get(). Values 0 to 6 each pick one presenter, and every other value,
     * negative ones included, falls through to the web payment presenter at the end.
     */
    val switchId:Int
    /**
     * Supplies the fragment whose presenter is built. get() reads its instance property and casts
     * it to the fragment type of the chosen branch.
     */
    val fragmentProvider:FragmentTagHolder
    /**
     * Source of the localized strings. Every branch casts it to Strings except switchId 3, which
     * casts it to TranslationStrings, so the bound object must fit the branch it serves.
     */
    val stringsProvider: ServiceProviderFactory
    /**
     * Supplies the single service each branch needs, cast per branch: AuthProvider for 0, 5 and 6,
     * OrdersRepository for 1, OrderMessagesContract for 2, DetailMarker for 3, HolidayProvider for
     * 4 and AppConfigProvider for any other value.
     */
    val dependencyProvider: dagger.internal.Provider<*>

    /**
     * Takes no switchId and sets it to 0, so a factory built from an ActivityModule always
     * produces the new-password presenter. The module argument is not stored.
     */
    constructor(module: ActivityModule,stringsProvider: ServiceProviderFactory,
    fragmentProvider: FragmentTagHolder,dependencyProvider: dagger.internal.Provider<*>) {
        switchId=0
        this.stringsProvider = stringsProvider
        this.fragmentProvider = fragmentProvider
        this.dependencyProvider = dependencyProvider
    }

    /**
     * The three ScreenModule constructors differ only in the order of their provider parameters.
     * Each stores all three providers and the given switchId, and none keeps the module argument.
     */
    constructor(module: app.ui.dispatch.ScreenModule, dependencyProvider: dagger.internal.Provider<*>, fragmentProvider: FragmentTagHolder, stringsProvider: ServiceProviderFactory,switchId: Int) {
        this.switchId=switchId
        this.dependencyProvider = dependencyProvider
        this.fragmentProvider = fragmentProvider
        this.stringsProvider = stringsProvider
    }

    constructor(module: app.ui.dispatch.ScreenModule,fragmentProvider: FragmentTagHolder,dependencyProvider: dagger.internal.Provider<*>,
    stringsProvider: ServiceProviderFactory,switchId: Int) {
        this.switchId=switchId
        this.fragmentProvider = fragmentProvider
        this.dependencyProvider = dependencyProvider
        this.stringsProvider = stringsProvider
    }

    constructor(module: app.ui.dispatch.ScreenModule,fragmentProvider: FragmentTagHolder,
    stringsProvider: ServiceProviderFactory,dependencyProvider: dagger.internal.Provider<*>,switchId: Int) {
        this.fragmentProvider = fragmentProvider
        this.stringsProvider = stringsProvider
        this.dependencyProvider = dependencyProvider
        this.switchId=switchId
    }


    /**
     * Runs one if-block per switchId and returns from inside it, so only the first matching block
     * executes. Nothing is cached: each call reads the providers again and constructs a new
     * presenter.
     */
    override fun get(): Any {
        if(switchId==0) {
            val strings = stringsProvider.get() as Strings
            val fragment = fragmentProvider.instance as NewPasswordPromptFragment
            val authProvider = dependencyProvider.get() as AuthProvider
            // requireArguments() throws IllegalStateException when the fragment has no arguments,
            // and the !! throws NullPointerException when the phone entry is absent, so the
            // fragment must be created with a phone argument.
            val phone = fragment.requireArguments().getString("phone")!!
            // Searches upward for a NewPasswordPromptListener. At each ancestor it first tries the
            // presenter from createPresenter(), using BasePresenterFragment and then
            // BaseFlowDialogFragment when the first yields null, and then tries the ancestor
            // itself. Example: a fragment inside plain container A, inside B whose presenter
            // implements the listener, skips A and takes B's presenter. With no match up to the
            // root, the activity is used if it implements the interface; otherwise
            // IllegalStateException is thrown.
            var parent = fragment.parentFragment
            var listener: NewPasswordPromptListener? = null
            do {
                if (parent == null) {
                    listener = fragment.activity as? NewPasswordPromptListener
                    if (listener == null) {
                        throw IllegalStateException("Fragment ${NewPasswordPromptFragment::class.java.simpleName} has no parent coordinator of ${NewPasswordPromptListener::class.simpleName}")
                    }
                    break
                }
                // createPresenter() is called on each presenter-bearing ancestor the walk visits,
                // including those whose presenter turns out not to be the wanted type.
                var obtainedListener: Any? = (parent as? BasePresenterFragment<*>)?.createPresenter()
                if (obtainedListener == null) {
                    obtainedListener =
                        (parent as? ru.mibetec.base.ui.base.BaseFlowDialogFragment<*>)?.createPresenter()
                }
                if (obtainedListener is NewPasswordPromptListener) {
                    listener = obtainedListener
                    break
                }
                // Checked after the presenter, so when both an ancestor and its presenter
                // implement the interface, the presenter is chosen.
                if (parent is NewPasswordPromptListener) {
                    listener = parent as? NewPasswordPromptListener
                    break
                }
                parent = parent.parentFragment
            } while (true)
            // The !! cannot throw here. Each exit from the loop follows either a non-null
            // assignment or the throw for a missing activity host.
            return NewPasswordPromptPresenter(authProvider, phone, strings, listener!!)
        }
        if(switchId==1){
            // The only branch without a parent walk. Its inputs come straight from the fragment:
            // its parameters, and its state cast to a function taking PaymentSystemBase, are
            // handed to the presenter.
            val fragment = fragmentProvider.instance as PaymentSystemFragment
            val orderProvider= dependencyProvider.get() as OrdersRepository
            val strings = stringsProvider.get() as Strings
            return PaymentSystemPresenter(
                orderProvider,
                fragment.parameters,
                fragment.state as (PaymentSystemBase) -> Unit,
                strings
            )
        }
        if(switchId==2){

            val fragment = fragmentProvider.instance as OrderMessagesFlowFragment
            val contract = dependencyProvider.get() as OrderMessagesContract
            val strings = stringsProvider.get() as Strings
            // The router comes from the fragment's own component, so it is fetched before the walk
            // and does not depend on which host is found.
            val router = fragment.provideComponent().router
            // Same upward search as the switchId 0 branch, here for an OrderMessagesHost, with the
            // presenter of each ancestor tried before the ancestor fragment.
            var parent = fragment.parentFragment
            var listener: OrderMessagesHost? = null
            do {
                if (parent == null) {
                    listener = fragment.activity as? OrderMessagesHost
                    if (listener == null) {
                        throw IllegalStateException("Fragment ${OrderMessagesFlowFragment::class.java.simpleName} has no parent coordinator of ${OrderMessagesHost::class.simpleName}")
                    }
                    break
                }
                var obtainedListener: Any? = (parent as? BasePresenterFragment<*>)?.createPresenter()
                if (obtainedListener == null) {
                    obtainedListener =
                        (parent as? ru.mibetec.base.ui.base.BaseFlowDialogFragment<*>)?.createPresenter()
                }
                if (obtainedListener is OrderMessagesHost) {
                    listener = obtainedListener
                    break
                }
                if (parent is OrderMessagesHost) {
                    listener = parent as? OrderMessagesHost
                    break
                }
                parent = parent.parentFragment
            } while (true)
            // The order id is read from the arguments on first access. It is passed alongside the
            // host found by the walk above.
            return OrderMessagesFlowPresenter(
                router,
                listener!!,
                contract,
                fragment.orderId,
                strings
            )
        }

        if(switchId==3){
            val marker = dependencyProvider.get() as DetailMarker
            val fragment = fragmentProvider.instance as FullscreenDetailRecipientPointFlowFragment
            // This branch alone needs TranslationStrings, so a bound strings object that is only a
            // Strings fails the cast here.
            val strings = stringsProvider.get() as TranslationStrings
            val router = fragment.provideComponent().router
            // Same upward search, for DetailFullscreenCallbacks. The loop variable named listener
            // holds each visited ancestor's presenter, and callbacks receives the match.
            var parent = fragment.parentFragment
            var callbacks: DetailFullscreenCallbacks? = null
            do {
                if (parent == null) {
                    callbacks = fragment.activity as? DetailFullscreenCallbacks
                    if (callbacks == null) {
                        throw IllegalStateException("Fragment ${FullscreenDetailRecipientPointFlowFragment::class.java.simpleName} has no parent coordinator of ${DetailFullscreenCallbacks::class.simpleName}")
                    }
                    break
                }
                var listener: Any? = (parent as? BasePresenterFragment<*>)?.createPresenter()
                if (listener == null) {
                    listener = (parent as? ru.mibetec.base.ui.base.BaseFlowDialogFragment<*>)?.createPresenter()
                }
                if (listener is DetailFullscreenCallbacks) {
                    callbacks = listener
                    break
                }
                if (parent is DetailFullscreenCallbacks) {
                    callbacks = parent as? DetailFullscreenCallbacks
                    break
                }
                parent = parent.parentFragment
            } while (true)
            return FullscreenDetailRecipientPointFlowPresenter(router,marker,callbacks!!,strings)
        }

        if(switchId==4){
            val fragment= fragmentProvider.instance as UnauthorizedOrdersFragment
            val holidayProvider= dependencyProvider.get() as HolidayProvider
            val strings=stringsProvider.get() as Strings
            // Same upward search, for an UnauthorizedOrdersClickListener. The presenter receives
            // the listener first, then the holiday provider and strings.
            var parent = fragment.parentFragment
            var listener: UnauthorizedOrdersClickListener? = null
            do {
                if (parent == null) {
                    listener = fragment.activity as? UnauthorizedOrdersClickListener
                    if (listener == null) {
                        throw IllegalStateException("Fragment ${UnauthorizedOrdersFragment::class.java.simpleName} has no parent coordinator of ${UnauthorizedOrdersClickListener::class.simpleName}")
                    }
                    break
                }
                var obtainedListener: Any? = (parent as? BasePresenterFragment<*>)?.createPresenter()
                if (obtainedListener == null) {
                    obtainedListener =
                        (parent as? ru.mibetec.base.ui.base.BaseFlowDialogFragment<*>)?.createPresenter()
                }
                if (obtainedListener is UnauthorizedOrdersClickListener) {
                    listener = obtainedListener
                    break
                }
                if (parent is UnauthorizedOrdersClickListener) {
                    listener = parent as? UnauthorizedOrdersClickListener
                    break
                }
                parent = parent.parentFragment
            } while (true)
            return UnauthorizedOrdersPresenter(listener!!, holidayProvider,strings)
        }

        if(switchId==5){
            val fragment = fragmentProvider.instance as QuestionFragment
            val strings = stringsProvider.get() as Strings
            val authProvider =  dependencyProvider.get() as AuthProvider
            // Title, description and index come from the fragment's lazily read arguments, each
            // read on first access.
            val title= fragment.title
            val description= fragment.description
            // Same upward search, for a SurveyHost. Title and description are read before the
            // walk, and the index only when the presenter is constructed after it.
            var parent= fragment.parentFragment
            var host: SurveyHost? = null
            do {
                if (parent == null) {
                    host = fragment.activity as? SurveyHost
                    if (host == null) {
                        throw IllegalStateException("Fragment ${QuestionFragment::class.java.simpleName} has no parent coordinator of ${SurveyHost::class.simpleName}")
                    }
                    break
                }
                var obtainedHost: Any? = (parent as? BasePresenterFragment<*>)?.createPresenter()
                if (obtainedHost == null) {
                    obtainedHost = (parent as? ru.mibetec.base.ui.base.BaseFlowDialogFragment<*>)?.createPresenter()
                }
                if (obtainedHost is SurveyHost) {
                    host = obtainedHost
                    break
                }
                if (parent is SurveyHost) {
                    host = parent as? SurveyHost
                    break
                }
                parent = parent.parentFragment
            } while (true)
            return QuestionPresenter(
                title,
                description,
                host!!,
                strings,
                authProvider,
                fragment.index
            )
        }

        if(switchId==6){
            val fragment = fragmentProvider.instance as TopUpEmailFragment
            val strings= stringsProvider.get() as Strings
            val authProvider = dependencyProvider.get() as AuthProvider
            // Same upward search, for an EmailSetListener, which the presenter takes ahead of
            // strings and the auth provider.
            var parent = fragment.parentFragment
            var listener: EmailSetListener? = null
            do {
                if (parent == null) {
                    listener = fragment.activity as? EmailSetListener
                    if (listener == null) {
                        throw IllegalStateException("Fragment ${TopUpEmailFragment::class.java.simpleName} has no parent coordinator of ${EmailSetListener::class.simpleName}")
                    }
                    break
                }
                var obtainedListener: Any? = (parent as? BasePresenterFragment<*>)?.createPresenter()
                if (obtainedListener == null) {
                    obtainedListener =
                        (parent as? ru.mibetec.base.ui.base.BaseFlowDialogFragment<*>)?.createPresenter()
                }
                if (obtainedListener is EmailSetListener) {
                    listener = obtainedListener
                    break
                }
                if (parent is EmailSetListener) {
                    listener = parent as? EmailSetListener
                    break
                }
                parent = parent.parentFragment
            } while (true)
            return TopUpEmailPresenter(listener!!, strings, authProvider)
        }
        
        
        // any other switchId
        val appConfigProvider = dependencyProvider.get() as AppConfigProvider
        // Reached for every switchId not matched above. A factory with an out-of-range switchId
        // therefore expects a TopUpWebPaymentFragment here and fails the cast otherwise.
        val fragment= fragmentProvider.instance as TopUpWebPaymentFragment
        val strings = stringsProvider.get() as Strings
        // Same upward search, for a PaymentListener. It runs before the three URLs are read, so a
        // missing host throws before any URL is accessed.
        var parent = fragment.parentFragment
        var listener: PaymentListener? = null
        do {
            if (parent == null) {
                listener = fragment.activity as? PaymentListener
                if (listener == null) {
                    throw IllegalStateException("Fragment ${TopUpWebPaymentFragment::class.java.simpleName} has no parent coordinator of ${PaymentListener::class.simpleName}")
                }
                break
            }
            var obtainedListener: Any? = (parent as? BasePresenterFragment<*>)?.createPresenter()
            if (obtainedListener == null) {
                obtainedListener =
                    (parent as? ru.mibetec.base.ui.base.BaseFlowDialogFragment<*>)?.createPresenter()
            }
            if (obtainedListener is PaymentListener) {
                listener = obtainedListener
                break
            }
            if (parent is PaymentListener) {
                listener = parent as? PaymentListener
                break
            }
            parent = parent.parentFragment
        } while (true)
        // The payment, success and fail URLs are read from the fragment and passed in that order,
        // after the config provider, listener and strings.
        val paymentUrl = fragment.paymentUrl
        val successUrl =fragment.successUrl
        val failUrl = fragment.failUrl
        return TopUpPaymentPresenter(
            appConfigProvider,
            listener!!,
            strings,
            paymentUrl,
            successUrl,
            failUrl
        )
    }
}
