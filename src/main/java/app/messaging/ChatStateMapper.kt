/*
 * Handles one of three push-token registration steps against a PushTokenRegistrar, with the step
 * chosen by kind. Kind 0 publishes a token into tokenSubject, and kind 1 registers a token along
 * with whether the auth session is active. Any other kind receives a ValueHolder. If it holds a
 * value, it waits for the next token change and reruns as kind 1. Otherwise, when the last token
 * matches the current one, it runs each source in order and then subscribes combineSources.
 */
package app.messaging

import app.bankcard.CompletionAction
import app.bankcard.FunctionalAdapter
import ru.mibetec.push_token.local.PushToken
import app.dispatch.LambdaAction
import app.helpdesk.RxLambdaAdapter
import logging.Logger
import com.zenberel.delivery.client.ui.profile.authorized.AuthorizedProfileAction
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.ui.chat.helpdesk.ErrorMessageSupplier
import app.auth.session.AuthRepository

class ChatStateMapper(val viewModel: PushTokenRegistrar, val kind: Int) :
    kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // The item is wrapped because RxJava 2 rejects null items, and the PushToken may be
            // null.
            0 -> viewModel.tokenSubject.onNext(
                ValueHolder(p1 as PushToken?),
            )
            1 -> {
                // The token comes from the first token change, so a null there makes token!!
                // throw. authProvider must also be an AuthRepository.
                val token = p1 as PushToken?
                viewModel
                    .registerToken(token!!, (viewModel.authProvider as AuthRepository).isSessionActive)
                    .subscribe(
                        AuthorizedProfileAction(5),
                        FunctionalAdapter(LambdaAction(16), 7),
                    )
            }
            else -> {
                // With a value present, register on the next token change instead
                if ((p1 as ValueHolder<*>).value != null) {
                    // firstElement takes only the first change, so each call registers at most
                    // once. The kind 2 adapter passes it to a new kind 1 mapper.
                    val tokenChanges = viewModel.tokenChanges.firstElement()
                    tokenChanges.subscribe(RxLambdaAdapter(ChatStateMapper(viewModel, 1), 2))
                    return
                }
                val lastToken = viewModel.lastToken
                val value = viewModel.tokenSubject.value
                val id = value?.value?.token
                // When tokenSubject holds no value or a null token, id is null and still matches a
                // null lastToken.
                if (lastToken == id) {
                    Logger.log(
                        null,
                        ErrorMessageSupplier(14),
                    )
                    // Completables are chained in list order; sources a, b, c become
                    // a.andThen(b).andThen(c). An empty list makes reduce throw
                    // UnsupportedOperationException.
                    val reduce = viewModel.sources
                        .map { it.subscribeOn }
                        .reduce { completable1, completable2
                            ->
                            completable1.andThen(completable2)
                        }
                    val completionAction = CompletionAction(viewModel, 1)
                    // CompletionAction runs once every chained source has completed, before
                    // combineSources is subscribed.
                    val completable = reduce.doOnComplete(completionAction)
                    val andThen = completable.andThen(viewModel.combineSources())
                    LambdaAction(13)
                    val source = PushTokenSource()
                    // Success values are ignored, and any error in the chain goes to the
                    // FunctionalAdapter.
                    andThen.subscribe(
                        source,
                        FunctionalAdapter(
                            LambdaAction(14),
                            7,
                        ),
                    )
                }
            }
        }
    }
}
