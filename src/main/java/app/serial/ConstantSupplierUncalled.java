// ConstantSupplier's kinds that no caller in this app builds (0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 21, 22, 23, 24, 25, 26, 27, 28, default); callers build only 19, 20.
// Moved here unchanged from ConstantSupplier.java; out of the build (README)
package app.serial;

import android.os.SystemClock;
import androidx.datastore.preferences.protobuf.K0_2;
import app.attribution.AttributionService;
import app.core.ValueHolder;
import app.core.ValueProvider;
import app.dispatch.CoroutineDispatchers;
import app.dispatch.IoDispatcher;
import app.scope.Scopes;
import auth.UserIdParser;
import concurrent.NamedThreadFactory;
import io.jaldafen.android.data.network.wss_responses.ConversationPartsBatchRtsMessage;
import io.jaldafen.android.presentation.chat.M_2;
import io.jaldafen.android.presentation.chat.p_2$b;
import io.jaldafen.android.presentation.mvp.bottom_sheets.countries.cqa$cqd;
import io.jaldafen.android.presentation.mvp.bottom_sheets.cqa$b;
import io.jaldafen.android.presentation.mvp.bottom_sheets.cqb$b;
import java.util.concurrent.Executors;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.CharDirectionality;
import kotlin.text.Regex;

abstract class ConstantSupplierUncalled {
    /**
     * Selects the branch of uncalledKinds and must be set before the call. Any value without its
     * own case goes to default.
     */
    public int kind;

    /**
     * Cases 6 and 7 return their value directly. Every other case stores into result and breaks
     * out to the closing return null.
     */
    public final Object uncalledKinds() {
        switch (kind) {
            // Cases 0 to 4 each pick the descriptor field of a different class.
            case 0:
                result = ListItems.descriptor;
                break;
            case 1:
                result = FragmentFactory.descriptor;
                break;
            case 2:
                result = DetailRecipientPointMapView.descriptor;
                break;
            case 3:
                result = CourierSearchInfo.descriptor;
                break;
            case 4:
                result = ActionConsumer.descriptor;
                break;
            case 5:
                result = "Cannot parse server response";
                break;
            case 6:
                // Wrapping the read in a Result turns any throw into a failure value. That
                // includes a throw from the lazy initializer or from the ValueHolder cast.
                try {
                    Result.Companion companion = Result.Companion;
                    result = Result.constructor_impl(((ValueHolder) ValueProvider.lazyValue.getValue()).value);
                } catch (Throwable e) {
                    Result.Companion companion = Result.Companion;
                    result = Result.constructor_impl(ResultKt.createFailure(e));
                }

                // Failure becomes an empty string. Success returns the read value itself, because
                // constructor_impl returns its argument.
                value = Result.isFailure_impl(result) ? "" : result;
                return value;
            case 7:
                try {
                    Result.Companion companion = Result.Companion;
                    Regex pattern = UserIdParser.PATTERN;
                    // If c is not a String, the cast throws ClassCastException, which the catch
                    // below records as a failure just like a parse error.
                    String token = (String) K0_2.k().c;
                    result = Result.constructor_impl(UserIdParser.parseUserIdsFromToken(token));
                } catch (Throwable e) {
                    Result.Companion companion = Result.Companion;
                    result = Result.constructor_impl(ResultKt.createFailure(e));
                }

                // Unlike case 6, a failure here yields null, so callers of this case must handle a
                // missing result.
                value = Result.isFailure_impl(result) ? null : result;
                return value;
            case 8:
                // Milliseconds since boot, counting deep sleep, boxed as a Long. The value is
                // monotonic, so it suits measuring intervals but not wall-clock time.
                result = SystemClock.elapsedRealtime();
                break;
            case 9:
                result = ConversationPartsBatchRtsMessage.b();
                break;
            case 10:
                result = ConversationPartsBatchRtsMessage.c();
                break;
            case 11:
                result = p_2$b.a();
                break;
            case 12:
                result = M_2.h();
                break;
            case 13:
                result = M_2.f();
                break;
            case 14:
                result = cqa$cqd.c();
                break;
            case 15:
                result = cqa$b.a();
                break;
            case 16:
                result = cqb$b.a();
                break;
            case 17:
                result = "Logging out";
                break;
            case 18:
                CoroutineDispatchers dispatchers = kotlinx.coroutines.M_2.a;
                // Each call creates a new scope bound to the IO dispatcher. No scope is shared
                // between calls.
                result = Scopes.create(IoDispatcher.INSTANCE);
                break;
            case 21:
                result = "Server config updated";
                break;
            case 22:
                result = CharDirectionality.h();
                break;
            case 23:
                result = "Tariff details updated";
                break;
            case 24:
                result = "Failed to update tariff details";
                break;
            case 25:
                // Each call builds a new scheduled executor with one thread, named through
                // NamedThreadFactory.
                result = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("PostHogReplayThread"));
                break;
            case 26:
                result = "unable to store response";
                break;
            case 27:
                result = "unable to parse response";
                break;
            case 28:
                result = "Error during user listen";
                break;
            default:
                // Reached by every kind without its own case, such as 19, 20 or a negative kind.
                // The properties field is read before the message is set.
                kotlin.reflect.x[] properties = AttributionService.properties;
                result = "Attribution submitted";
                break;
        }
        // Only cases 6 and 7 return before this line, so every other kind ends here with null.
        return null;
    }
}
