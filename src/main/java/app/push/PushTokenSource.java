package app.push;

import app.chat.ChatMessage;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import ru.mibetec.push_token.local.PushToken$Type;

/**
 * This is a contract only: each implementation supplies its own token type, listener handling and
 * Rx sources.
 */
public interface PushTokenSource {
    CompletableSubscribeOn getSubscribeOn();

    PushToken$Type getType();

    void setListener(ChatMessage chatMessage);

    Single getSingle();
}
