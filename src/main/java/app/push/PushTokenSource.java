/*
 * Contract for a push token source: exposes its token type, a Single, a Completable and a setter
 * taking a PushToken.
 */
package app.push;

import io.reactivex.Completable;
import io.reactivex.Single;
import ru.mibetec.push_token.local.PushToken;

public interface PushTokenSource {
    Completable getSubscribeOn();

    PushToken.Type getPushTokenType();

    void setListener(PushToken pushToken);

    Single getSingle();
}
