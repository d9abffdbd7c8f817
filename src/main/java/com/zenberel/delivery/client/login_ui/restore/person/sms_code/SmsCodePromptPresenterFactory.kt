/*
 * Builds SmsCodePromptPresenter for the injector. The secondary constructor casts untyped
 * providers into the typed ones and drops the module. get() resolves each dependency and reads the
 * required "phone" argument. It then finds the coordinator by walking the fragment's parent chain,
 * checking each parent's presenter before the parent itself, and finally falls back to the
 * activity.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import androidx.fragment.app.Fragment
import appconfig.AppConfigProvider
import auth.AuthProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.localization.Strings
import app.ui.dispatch.ActivityModule
import phone.PhoneFormat
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.BasePresenterFragment
import com.zenberel.delivery.client.model.otp.OneTimePasswordObservable

class SmsCodePromptPresenterFactory(
    private val stringsProvider: Provider<Strings>,
    private val fragmentProvider: Provider<SmsCodePromptFragment>,
    private val appConfigProviderFactory: Provider<AppConfigProvider>,
    private val authProviderFactory: Provider<AuthProvider>,
    private val phoneFormatUtilsProvider: Provider<PhoneFormat>,
    private val oneTimePasswordProviderProvider: Provider<OneTimePasswordObservable>,
) : Factory<SmsCodePromptPresenter> {
    /**
     * The injector's form: the screen module comes first and is not kept; the component's untyped
     * providers stand in the typed slots.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        @Suppress("UNUSED_PARAMETER") module: ActivityModule,
        stringsProvider: Provider<*>,
        fragmentProvider: Provider<*>,
        appConfigProviderFactory: Provider<*>,
        authProviderFactory: Provider<*>,
        phoneFormatUtilsProvider: Provider<*>,
        oneTimePasswordProviderProvider: Provider<*>,
    ) : this(
        stringsProvider as Provider<Strings>,
        fragmentProvider as Provider<SmsCodePromptFragment>,
        appConfigProviderFactory as Provider<AppConfigProvider>,
        authProviderFactory as Provider<AuthProvider>,
        phoneFormatUtilsProvider as Provider<PhoneFormat>,
        oneTimePasswordProviderProvider as Provider<OneTimePasswordObservable>,
    )

    /**
     * Each call asks every provider once and runs a new coordinator search for the new presenter.
     */
    override fun get(): SmsCodePromptPresenter {
        val strings = stringsProvider.get()
        val fragment = fragmentProvider.get()
        val appConfigProvider = appConfigProviderFactory.get()
        val authProvider = authProviderFactory.get()
        val phoneFormatUtils = phoneFormatUtilsProvider.get()
        val oneTimePasswordProvider = oneTimePasswordProviderProvider.get()

        // Precondition: the fragment must have arguments holding "phone", or requireArguments or
        // the non-null assertion throws.
        val phone = fragment.requireArguments().getString("phone")!!

        // Walks up the parent fragments (and their presenters or coordinators), then the activity,
        // until a coordinator is found.
        var parentFragment: Fragment? = fragment.parentFragment
        // The search starts at the direct parent. A fragment with no parent goes straight to the
        // activity check.
        var candidate: Any? = parentFragment
        while (true) {
            // Once the chain runs out, the activity must implement SmsCodePromptListener, or an
            // IllegalStateException naming both types is thrown.
            if (candidate == null) {
                candidate = fragment.activity as? SmsCodePromptListener
                    ?: throw IllegalStateException(
                        "Fragment ${SmsCodePromptFragment::class.java.simpleName} has no parent coordinator of " +
                            "${SmsCodePromptListener::class.simpleName}"
                    )
                break
            }
            // A parent's presenter is checked before the parent itself. A listener owned by the
            // parent takes precedence over the parent itself being a listener.
            val owned = (candidate as? BasePresenterFragment<*>)?.createPresenter()
                ?: (candidate as? BaseFlowDialogFragment<*>)?.createPresenter()
            // The value returned by the parent's createPresenter() is taken whenever it is a
            // listener, even if the parent is one too.
            if (owned is SmsCodePromptListener) {
                candidate = owned
                break
            }
            if (candidate is SmsCodePromptListener) {
                break
            }
            // For a fragment inside A, which sits inside B, the order is A's presenter, A, B's
            // presenter, B and then the activity.
            parentFragment = parentFragment?.parentFragment
            candidate = parentFragment
        }

        // The cast holds because the loop only breaks with a listener or throws.
        return SmsCodePromptPresenter(
            authProvider = authProvider,
            phone = phone,
            strings = strings,
            coordinator = candidate as SmsCodePromptListener,
            appConfigProvider = appConfigProvider,
            phoneFormatUtils = phoneFormatUtils,
            oneTimePasswordProvider = oneTimePasswordProvider
        )
    }
}
