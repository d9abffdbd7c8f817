/*
 * Builds dependencies for Dagger: get() picks one of eight branches by route and casts the two
 * stored inputs, scrollBottomRunnable and provider, to the types that branch needs, so an input of
 * the wrong type fails with ClassCastException when get() is called rather than at construction.
 * Branches create storage-backed permission objects, build a Retrofit instance with a fixed
 * interceptor chain, wrap APIs obtained from factories, and look up a router or form from the
 * current fragment's ancestors. Nothing is cached, so each get() call queries the providers again.
 */
package app.network

import android.content.Context
import androidx.fragment.app.Fragment
import compose.ComposeNodeFactory
import app.di.DispatchingAdapter
import app.di.ServiceFactory
import analytics.AnalyticIdentificationProvider
import app.localization.Strings
import app.locationpermission.LocationPermissionStorage
import app.nav.ScreenRouter
import app.providers.ModuleProviderFactory
import app.providers.ProviderFactory
import app.providers2.ServiceFactory as IdentificationApiFactory
import ru.mibetec.model.address_suggestion.AddressSuggestionsProvider as AddressSuggestionsSource
import constants.ConstantTag
import app.tracking.Tracker
import app.ui.mapping.PermissionProvider as PermissionChecker
import app.util.AppUtils
import auth.AuthHeaderInterceptor
import auth.BaseUrlInterceptor
import com.talledor.base.jsonstorage.KeyValueStorage
import com.google.gson.Gson
import com.zenberel.delivery.client.login_ui.LoginPresenter
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import dagger.internal.Factory
import dagger.internal.Provider
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.mibetec.base.ui.base.ComponentProvider
import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi
import ru.mibetec.model.analytics.identification.AnalyticIdentificationApi

class DependencyFactory : Factory<Any> {
    
    /**
     * Holds the module in the first constructor but a factory in the other two, and every branch
     * of get() casts it to a different type.
     */
    val scrollBottomRunnable: Any?
    val provider: Provider<*>
    val route: Int
    
    constructor(
        module: Any?,
        provider: Provider<*>,
        route: Int,
    ) {
        this.scrollBottomRunnable = module
        this.provider = provider
        this.route = route
    }
    
    constructor(
        module: Any?,
        provider: Provider<*>,
        factory: ModuleProviderFactory,
    ) {
        // The module argument is ignored here and route is fixed at 1, so this constructor only
        // serves the location-permission branch.
        this.route = 1
        this.provider = provider
        this.scrollBottomRunnable = factory
    }
    
    constructor(
        module: Any?,
        factory: Factory<*>,
        provider: Provider<*>,
        route: Int,
    ) {
        // As in the second constructor, the module argument is dropped and the factory is stored
        // in its place.
        this.route = route
        this.scrollBottomRunnable = factory
        this.provider = provider
    }
    
    override fun get(): Any {
        // Values 0 through 6 select the branches below, and any other route, for example 7 or -1,
        // reaches the last branch. That branch needs scrollBottomRunnable to be another
        // DependencyFactory yielding a ScreenRouter, such as one built with route 4, and needs
        // provider to yield Strings.
        return when (this.route) {
            1 -> {
                // The storage supplies a named section for the permission state, while the module
                // factory must produce a NetworkResourceLoader.
                val storage = this.provider.get() as KeyValueStorage
                ((this.scrollBottomRunnable as ModuleProviderFactory).get() as NetworkResourceLoader).let { appHelper ->
                    LocationPermissionStorage(
                        appHelper,
                        storage.getSection("location_permission_model"),
                    )
                }
            }
            0 -> {
                val adapter = scrollBottomRunnable as DispatchingAdapter
                val builder = (provider.get() as Retrofit.Builder)
                // The same adapter later supplies the Gson instance through its delegate.
                val carrotAuthInterceptor = CarrotInterceptor(adapter)
                // The interceptors run in this order: BaseUrlInterceptor(1) first,
                // BaseUrlInterceptor(0) last, with the carrot and auth-header interceptors in
                // between.
                val base_okhttp = OkHttpClient.Builder().apply {
                    // The 60-second limit covers the whole call, including redirects and every
                    // interceptor.
                    callTimeout(60L, TimeUnit.SECONDS)
                    addInterceptor(BaseUrlInterceptor(1))
                    addInterceptor(carrotAuthInterceptor)
                    addInterceptor(AuthHeaderInterceptor())
                    addInterceptor(BaseUrlInterceptor(0))
                }
                val client = base_okhttp.build()
                builder.baseUrl("https://api-sdk.carrotquest.io/v3/")
                builder.client(client)
                // Without a Gson instance this throws before any converter is added, so build() is
                // never reached without one.
                val gson = adapter.delegate as Gson?
                if (gson == null) {
                    throw NullPointerException("gson == null")
                }
                builder.addConverterFactory(GsonConverterFactory.create(gson))
                // build() is called only after the client, base URL and converter are set.
                builder.build()
            }
            2 -> {
                // status.context!! throws NullPointerException when the loader was built with its
                // no-argument constructor, which leaves context null.
                val status = (scrollBottomRunnable as ModuleProviderFactory).get() as NetworkResourceLoader
                PermissionChecker(
                    status.context!!,
                    (provider.get() as KeyValueStorage).getSection("notification_permission_model"),
                )
            }
            3 -> AddressSuggestionsSource(
                (scrollBottomRunnable as ProviderFactory).get() as AddressSuggestionsApi,
                provider.get() as Tracker,
            )
            4 -> {
                val module = scrollBottomRunnable as app.ui.dispatch.ScreenModule
                val fragment = provider as ServiceFactory
                
                module.javaClass
                // The search starts at the parent, so the fragment itself is never checked even if
                // it implements ComponentProvider.
                var parentFragment = (fragment.instance as Fragment).parentFragment
                
                // Walk up to the nearest ancestor that provides the navigation component
                while (parentFragment != null && !ComponentProvider::class.java.isInstance(parentFragment)) {
                    parentFragment = parentFragment.parentFragment
                }
                
                // Reaching the root with no match leaves parentFragment null, and the safe cast
                // then turns into this IllegalStateException.
                val f = parentFragment as? ComponentProvider
                    ?: throw IllegalStateException("Router is only available for fragments inside ChildNavigationHost")
                val componentProvider =
                    f.provideComponent()
                componentProvider.router
                
            }
            // Route 5 follows the same shape as route 3: an API obtained from the stored factory,
            // plus a second value taken from provider.
            5 -> AnalyticIdentificationProvider(
                (scrollBottomRunnable as IdentificationApiFactory).get() as AnalyticIdentificationApi,
                provider.get() as Context,
            )
            6 -> {
                val module = scrollBottomRunnable as AppUtils
                // Both this route and route 4 read the fragment from the ServiceFactory's
                // instance, so here provider must be a ServiceFactory rather than a plain
                // Provider.
                val fragment = (this.provider as ServiceFactory).instance as Fragment
                
                module.javaClass
                // The direct parent must be a ZenreRixRootFragment. A missing parent or any
                // other type makes this cast throw.
                val rootFragment = fragment.parentFragment as ZenreRixRootFragment
                val form = rootFragment.formSharedReferenceHolder.getForm()
                ComposeNodeFactory.checkProvided(form)
                form
            }
            else -> LoginPresenter(
                (scrollBottomRunnable as DependencyFactory).get() as ScreenRouter,
                (provider.get() as Strings),
            )
        }
    }
    
}
