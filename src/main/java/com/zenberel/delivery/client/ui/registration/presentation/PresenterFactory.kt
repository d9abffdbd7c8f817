/*
 * Builds one of four presenters on each get() call, chosen by tag: the registration flow presenter
 * for 0, the name step presenter for 1, the order cancel presenter for 2, and the recipient points
 * page presenter for any other value. The constructors only store their inputs, so nothing is
 * resolved until get(), which then reads the fragment from serviceFactory and calls get() on the
 * providers it needs. Tags 1, 2 and the default branch first walk up the fragment's parent chain,
 * then fall back to its activity, to find the coordinator the presenter reports to. If no
 * coordinator is found, they throw IllegalStateException. The two secondary constructors fix tag
 * to 0 or 3 and take the same dependencies in a different order.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import analytics.AnalyticIdentificationProvider
import androidx.fragment.app.Fragment
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.map.DetailRecipientPointMapSession
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragment
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.RegistrationFlowData
import app.editparams.CredentialsStorage
import ru.mibetec.base.formatter.date.DateFormatter
import app.di.ServiceFactory as InstanceProvider
import app.di.ServiceFactory
import app.di.factory.ServiceProviderFactory
import app.localization.Strings
import money.format.MoneyFormatter
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import phone.PhoneFormat
import phone.PhoneFormatProvider
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.client.ui.cancel_order.OrderCancelCallback
import ru.mibetec.client.ui.cancel_order.OrderCancelFragment
import ru.mibetec.client.ui.cancel_order.OrderCancelPresenter
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointDetailsListener
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPageFragment
import ru.mibetec.client.ui.orders_list.page.recipient_point.RecipientPointsPagePresenter
import ru.mibetec.model.order.OrderCallback
import ru.mibetec.model.order.OrdersRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import app.survey.SurveyRepository
import app.format2.TemplateRenderer
import app.tracking.Tracker

class PresenterFactory : dagger.internal.Factory<Any> {
   /**
    * Selects the branch in get(). Values 0, 1 and 2 each have their own case, and every other
    * value, including the 3 set by the last constructor, falls into the recipient points branch.
    */
   val tag: Int
   /**
    * Its instance is cast to the fragment type that belongs to the tag, so the tag and the
    * supplied instance must agree or get() throws ClassCastException.
    */
   val serviceFactory: ServiceFactory
   val serviceProviderFactory: ServiceProviderFactory
   /**
    * These providers are typed only as Provider<*>, and each branch casts their results, so each
    * one's role depends on the tag. For example, master yields the RegistrationFlowListener for
    * tag 0 but the OrdersRepository for tag 2.
    */
   val master: dagger.internal.Provider<*>
   val child: dagger.internal.Provider<*>
   val thirdProvider: dagger.internal.Provider<*>
   val fourthProvider: dagger.internal.Provider<*>
   val fifthProvider: dagger.internal.Provider<*>

   /**
    * Stores the dependencies unchanged. Any mismatch with the tag only shows up later, as a cast
    * failure in get().
    */
   constructor(
      module: app.ui.dispatch.ScreenModule,
      serviceFactory: ServiceFactory,
      serviceProviderFactory: ServiceProviderFactory,
      master: dagger.internal.Provider<*>,
      child: dagger.internal.Provider<*>,
      thirdProvider: dagger.internal.Provider<*>,
      fourthProvider: dagger.internal.Provider<*>,
      fifthProvider: dagger.internal.Provider<*>,
      tag: Int
   ) {
      this.tag = tag
      this.serviceFactory = serviceFactory
      this.serviceProviderFactory = serviceProviderFactory
      this.master = master
      this.child = child
      this.thirdProvider = thirdProvider
      this.fourthProvider = fourthProvider
      this.fifthProvider = fifthProvider
   }

   /**
    * Each call builds a new presenter and asks every provider it uses for a value again. No
    * presenter is kept between calls.
    */
   override fun get(): Any {
      when (this.tag) {
         0 -> {
            // Besides the router taken from its component, the fragment supplies the phone, title
            // and subtitle arguments that go into the presenter.
            val fragment = this.serviceFactory.instance as RegistrationFlowFragment
            val screenFactory = this.master.get() as RegistrationFlowListener
            val authProvider = this.child.get() as AuthProvider
            val credentialsStorage = this.thirdProvider.get() as CredentialsStorage
            val appConfigProvider = this.fourthProvider.get() as AppConfigProvider
            val surveyProvider = this.fifthProvider.get() as SurveyRepository
            val strings = this.serviceProviderFactory.get() as Strings
            return RegistrationFlowPresenter(
               fragment.provideComponent().router,
               screenFactory,
               authProvider,
               appConfigProvider,
               surveyProvider,
               credentialsStorage,
               strings,
               fragment.phoneArgument,
               fragment.titleArgument,
               fragment.subtitleArgument
            )
         }
         1 -> {
            // The fragment is used only to locate the coordinator and is not passed to
            // NamePresenter.
            val fragment: Fragment = this.serviceFactory.instance as NameFragment
            val strings = this.serviceProviderFactory.get() as Strings
            val registrationProvider = this.master.get() as AuthProvider
            val phoneFormatUtils = this.child.get() as PhoneFormat
            val appConfigProvider = this.thirdProvider.get() as AppConfigProvider
            val surveyProvider = this.fourthProvider.get() as SurveyRepository
            val analyticIdentificationProvider = this.fifthProvider.get() as AnalyticIdentificationProvider
            // Until a match is found, coordinator holds the fragment being inspected, and
            // parentFragment always holds that same fragment.
            var parentFragment: Fragment? = fragment.parentFragment
            var coordinator: Any? = parentFragment

            // Walks up the parent fragments, then the activity, until a coordinator is found.
            while (true) {
               // When the parent chain runs out, the hosting activity is the last candidate and
               // must implement RegistrationFlowData.
               if (coordinator == null) {
                  coordinator = fragment.activity as? RegistrationFlowData
                  if (coordinator == null) {
                     throw IllegalStateException(
                        "Fragment ${NameFragment::class.java.simpleName} has no parent coordinator of ${RegistrationFlowData::class.simpleName}"
                     )
                  }
                  break
               }

               // A BasePresenterFragment or BaseFlowDialogFragment ancestor is asked for its
               // presenter, and any other ancestor yields null here. A matching presenter wins
               // over the ancestor fragment itself.
               val presenter: Any? = (coordinator as? BasePresenterFragment<*>)?.createPresenter()
                  ?: (coordinator as? BaseFlowDialogFragment<*>)?.createPresenter()

               if (presenter is RegistrationFlowData) {
                  coordinator = presenter
                  break
               }

               // Otherwise the ancestor fragment may implement the interface directly.
               if (coordinator is RegistrationFlowData) {
                  break
               }

               // The !! cannot fail, because coordinator is non-null here and equals
               // parentFragment. With the chain NameFragment, A, B and no match, the loop checks
               // A, then B, and then, since B has no parent, the activity.
               parentFragment = parentFragment!!.parentFragment
               coordinator = parentFragment
            }

            // The cast always succeeds, because the loop only exits with a RegistrationFlowData or
            // by throwing.
            return NamePresenter(
               strings,
               coordinator as RegistrationFlowData,
               registrationProvider,
               phoneFormatUtils,
               appConfigProvider,
               surveyProvider,
               analyticIdentificationProvider
            )
         }
         2 -> {
            val fragment = this.serviceFactory.instance as OrderCancelFragment
            val strings = this.serviceProviderFactory.get() as Strings
            val orderProvider = this.master.get() as OrdersRepository
            val currencyFormatUtils = this.child.get() as MoneyFormatter
            val phoneFormatUtils = this.thirdProvider.get() as PhoneFormat
            val apiTemplateFormatter = this.fourthProvider.get() as TemplateRenderer
            val appConfigProvider = this.fifthProvider.get() as AppConfigProvider
            // Uses the same lookup as tag 1, but the coordinator must be an OrderCancelCallback,
            // taken from an ancestor's presenter, an ancestor fragment or the activity.
            var parentFragment: Fragment? = fragment.parentFragment
            var coordinator: Any? = parentFragment

            // Walks up the parent fragments, then the activity, until a coordinator is found.
            while (true) {
               // When no ancestor matches, the activity must implement OrderCancelCallback, or
               // construction fails with IllegalStateException.
               if (coordinator == null) {
                  coordinator = fragment.activity as? OrderCancelCallback
                  if (coordinator == null) {
                     throw IllegalStateException(
                        "Fragment ${OrderCancelFragment::class.java.simpleName} has no parent coordinator of ${OrderCancelCallback::class.simpleName}"
                     )
                  }
                  break
               }

               val presenter: Any? = (coordinator as? BasePresenterFragment<*>)?.createPresenter()
                  ?: (coordinator as? BaseFlowDialogFragment<*>)?.createPresenter()

               if (presenter is OrderCancelCallback) {
                  coordinator = presenter
                  break
               }

               if (coordinator is OrderCancelCallback) {
                  break
               }

               // The !! holds for the same reason as in tag 1: coordinator and parentFragment are
               // the same non-null fragment at this point.
               parentFragment = parentFragment!!.parentFragment
               coordinator = parentFragment
            }

            val callback = coordinator as OrderCancelCallback
            // The order id comes from the fragment's lazyController, not from a provider.
            val orderId: Long = fragment.lazyController.id
            return OrderCancelPresenter(
               callback,
               orderId,
               strings,
               orderProvider,
               currencyFormatUtils,
               phoneFormatUtils,
               apiTemplateFormatter,
               appConfigProvider
            )
         }
         else -> {
            // Reached for tag 3 from the last constructor and for any tag outside 0 to 2.
            val firebaseConfigProvider = this.master.get() as FirebaseConfigProviderContract
            val recipientPointsProvider = this.child.get() as OrderCallback
            val strings = this.serviceProviderFactory.get() as Strings
            val fragment: Fragment = this.serviceFactory.instance as RecipientPointsPageFragment
            val dateFormatter = this.thirdProvider.get() as DateFormatter
            val phoneFormatProvider = this.fourthProvider.get() as PhoneFormatProvider
            val regionsProvider = this.fifthProvider.get() as Tracker
            var parentFragment: Fragment? = fragment.parentFragment
            var coordinator: Any? = parentFragment

            // Walks up the parent fragments, then the activity, until a coordinator is found.
            while (true) {
               if (coordinator == null) {
                  // When no ancestor matches, the activity must implement
                  // RecipientPointDetailsListener.
                  coordinator = fragment.activity as? RecipientPointDetailsListener
                  if (coordinator == null) {
                     throw IllegalStateException(
                        "Fragment ${RecipientPointsPageFragment::class.java.simpleName} has no parent coordinator of ${RecipientPointDetailsListener::class.simpleName}"
                     )
                  }
                  break
               }

               val presenter: Any? = (coordinator as? BasePresenterFragment<*>)?.createPresenter()
                  ?: (coordinator as? BaseFlowDialogFragment<*>)?.createPresenter()

               if (presenter is RecipientPointDetailsListener) {
                  coordinator = presenter
                  break
               }

               if (coordinator is RecipientPointDetailsListener) {
                  break
               }

               parentFragment = parentFragment!!.parentFragment
               coordinator = parentFragment
            }

            // The cast always succeeds, because the loop only exits on a match or by throwing.
            val detailsListener = coordinator as RecipientPointDetailsListener
            // The direct parent fragment must itself be an OrderPageListener, apart from the
            // coordinator found above. If there is no parent, which is the case when only the
            // activity matched, this cast fails.
            val orderPageListener = fragment.parentFragment as OrderPageListener
            return RecipientPointsPagePresenter(
               detailsListener,
               firebaseConfigProvider,
               recipientPointsProvider,
               strings,
               orderPageListener,
               dateFormatter,
               phoneFormatProvider,
               regionsProvider
            )
         }
      }
   }

   /**
    * Fixes tag to 0, so get() always builds the registration flow presenter from these
    * dependencies.
    */
   constructor(
      module: DetailRecipientPointMapSession,
      serviceFactory: ServiceFactory,
      master: InstanceProvider,
      child: dagger.internal.Provider<*>,
      thirdProvider: dagger.internal.Provider<*>,
      fourthProvider: dagger.internal.Provider<*>,
      fifthProvider: dagger.internal.Provider<*>,
      serviceProviderFactory: ServiceProviderFactory
   ) {
      this.tag = 0
      this.serviceFactory = serviceFactory
      this.master = master
      this.child = child
      this.thirdProvider = thirdProvider
      this.fourthProvider = fourthProvider
      this.fifthProvider = fifthProvider
      this.serviceProviderFactory = serviceProviderFactory
   }

   /**
    * Fixes tag to 3, which has no case of its own in get(), so get() always builds the
    * RecipientPointsPagePresenter.
    */
   constructor(
      module: DetailRecipientPointMapSession,
      master: dagger.internal.Provider<*>,
      child: dagger.internal.Provider<*>,
      serviceProviderFactory: ServiceProviderFactory,
      serviceFactory: ServiceFactory,
      thirdProvider: dagger.internal.Provider<*>,
      fourthProvider: dagger.internal.Provider<*>,
      fifthProvider: dagger.internal.Provider<*>
   ) {
      this.tag = 3
      this.master = master
      this.child = child
      this.serviceProviderFactory = serviceProviderFactory
      this.serviceFactory = serviceFactory
      this.thirdProvider = thirdProvider
      this.fourthProvider = fourthProvider
      this.fifthProvider = fifthProvider
   }
}
