package appconfig

import adapters.FunctionPredicate
import auth.AuthProvider
import app.auth.session.AuthRepository
import app.data.sync.Snapshot
import config.client.AppClientConfig
import com.zenberel.delivery.client.ui.registration.presentation.PresentationCallback
import io.jaldafen.android.presentation.chat.e0_2
import io.jaldafen.android.presentation.mvp.dialog.view.d_2
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.single.SingleMap
import app.tariff.NetworkBoundResource
import data.repository.CachedRepository
import appconfig2.AppServerConfig

class AppConfigRepository(
    private val appServerConfigNetworkResource: NetworkBoundResource,
    private val appClientConfigNetworkResource: CachedRepository<AppClientConfig>,
    authProvider: AuthProvider
) : AppConfigProvider {

    /** The client configuration's cached resource; each snapshot it emits is a config update. */
    val configSource get() = appClientConfigNetworkResource

    init {
        // authProvider must be an AuthRepository, otherwise the cast throws during construction.
        val userStates = (authProvider as AuthRepository).userStates
        val onUserState = PresentationCallback(this, 26)
        // The subscription to user states is made once, when the repository is created.
        userStates.subscribe(d_2(onUserState, 5))
    }

    override fun refreshAppServerConfig(): SingleMap<*, *> {
        val subject = appServerConfigNetworkResource.update()
        val mapper = d_2(e0_2(29), 6)
        return SingleMap(subject, mapper)
    }

    override fun getAppClientConfig(): AppClientConfig {
        val observable = appClientConfigNetworkResource.observe()
        // ForwardingHandler.test ignores the id and asks the e0_2 target whether a snapshot
        // passes.
        val predicate = ForwardingHandler(e0_2(28), 0)
        val snapshot = ObservableFilter(observable, predicate).a() as Snapshot<*>
        // Throws if the snapshot that passed the filter has no data.
        return snapshot.data!! as AppClientConfig
    }

    override fun getAppServerConfig(): AppServerConfig {
        val observable = appServerConfigNetworkResource.observe()
        // ConfigDbFunction op 0 is true only for snapshots with non-null data.
        val hasData = ConfigDbFunction(0)
        val predicate = FunctionPredicate(hasData, 4)
        val snapshot = ObservableFilter(observable, predicate).a() as Snapshot<*>
        return snapshot.data!! as AppServerConfig
    }
}
