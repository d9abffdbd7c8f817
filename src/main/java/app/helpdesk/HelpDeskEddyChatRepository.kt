/*
 * Wraps two HelpDeskEddyApi calls: one reports the chat as opened, and the other fetches chat
 * state with results delivered on the main thread. Each subscription hands success and error to
 * small callback objects chosen by integer kinds. enabledSubject starts at false and replays its
 * latest value to each new subscriber.
 */
package app.helpdesk

import appconfig.AppConfigProvider
import app.bankcard.FunctionalAdapter
import app.dispatch.LambdaAction
import com.zenberel.delivery.client.ui.profile.authorized.AuthorizedProfileAction
import io.reactivex.subjects.BehaviorSubject
import ru.mibetec.base.utils.discardDisposable
import ru.mibetec.base.utils.observeOnMainSingle
import ru.mibetec.model.chat.hde.remote.HelpDeskEddyApi
import ru.mibetec.ui.tariff_details.details.DispatchingFunction1
import app.delivery.model.CallbackAdapter

class HelpDeskEddyChatRepository(
    val api: HelpDeskEddyApi,
    val appConfigProvider: AppConfigProvider,
) {
    val enabledSubject = BehaviorSubject.createDefault(false)

    fun markChatOpened() {
        api.setChatOpened()
            .subscribe(
                AuthorizedProfileAction(
                    2,
                ),
                CallbackAdapter(LambdaAction(8), 7),
            ).discardDisposable()
    }

    fun observeChatState() {
        // The error path goes through RxLambdaAdapter kind 0, whose accept forwards the throwable
        // to the wrapped LambdaAction.
        api.getChatState().observeOnMainSingle().subscribe(
            FunctionalAdapter(DispatchingFunction1(this, 7), 4),
            RxLambdaAdapter(LambdaAction(7), 0),
        )
    }
}
