/*
 * Supplies Huawei push tokens. getSingle asks HmsInstanceId for a token on the io scheduler. A
 * non-blank token is returned at once. A blank one parks a SingleSubject in pendingToken, and the
 * Single waits on it until setListener resolves that subject and clears the field. getSingle must
 * therefore have produced its blank result before setListener is called, or the delivered token
 * reaches nobody. getSubscribeOn only logs and completes.
 */
package app.push

import android.content.Context
import com.huawei.agconnect.config.AGConnectServicesConfig
import com.huawei.hms.aaid.HmsInstanceId
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import ru.mibetec.push_token.local.PushToken
import app.scheduling.AppSchedulers.ioScheduler
import logging.Logger

internal class HuaweiPushTokenProvider(
    val context: Context,
) : PushTokenSource {
    /**
     * Read once when the provider is constructed, from the AGConnect config of the given context.
     */
    val appId: String =
        AGConnectServicesConfig.fromContext(context).getString("client/app_id")
    val serviceCode = "HCM"
    override fun getPushTokenType(): PushToken.Type = PushToken.Type.HUAWEI
    private var pendingToken: SingleSubject<PushToken>? = null

    override fun getSingle(): Single<PushToken> {
        return Single
            .create<String> {
                // getToken runs synchronously inside create. If it throws, the Single fails. A
                // null result becomes an empty string through orEmpty, which sends it to the
                // waiting branch below.
                it.onSuccess(
                    HmsInstanceId.getInstance(context)
                        .getToken(
                            appId, // appId
                            serviceCode, // serviceCode
                        )
                        .orEmpty(),
                )
            }
            .flatMap { token ->
                if (token.isNotBlank()) {
                    Single.just(PushToken(token, pushTokenType))
                } else {
                    // An empty token arrives later through setListener
                    SingleSubject.create<PushToken>().also { pendingToken = it }
                }
            }
            .doOnSuccess { Logger.d("Huawei push transport subscribe on success") }
            .doOnError { Logger.d(it) { "Huawei push transport subscribe on error" } }
            .subscribeOn(ioScheduler)
    }

    override fun setListener(pushToken: PushToken) {
        // A token arriving with no pending subject is dropped. Clearing the field means each
        // subject receives at most one token.
        pendingToken?.onSuccess(pushToken)
        pendingToken = null
    }

    override fun getSubscribeOn(): Completable {
        return Completable
            .fromAction {
                Logger.d("Huawei push transport subscribe on complete")
            }
            .onErrorComplete()
            .subscribeOn(ioScheduler)
    }
}
