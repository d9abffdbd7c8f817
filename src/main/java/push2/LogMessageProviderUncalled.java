// LogMessageProvider's kinds that no caller in this app builds (3, 4, 6, 7, 8, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, default); callers build only 0, 1, 2, 5, 9, 10, 11.
// Moved here unchanged from LogMessageProvider.java; out of the build (README)
package push2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.t_2;
import app.analytics.Analytics;
import com.zenberel.delivery.client.login_ui.person.LoginPersonPresenter;
import com.zenberel.delivery.client.login_ui.restore.person.password.NewPasswordPromptPresenter;
import com.zenberel.delivery.client.login_ui.restore.person.phone.PhonePromptPresenter;
import com.zenberel.delivery.client.login_ui.restore.person.sms_code.SmsCodePromptPresenter;
import com.zenberel.delivery.client.login_ui.store.LoginStorePresenter;
import com.zenberel.delivery.client.ui.main.MainActivity;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.B_2;
import okhttp3.w_2;
import okhttp3.x;

abstract class LogMessageProviderUncalled {
    public int type;

    /**
     * Returns a value whose type depends on the branch: a string, null, Boolean.TRUE, Unit, a
     * reflected Method, a new B_2 or a presenter's default result. Each caller must cast to the
     * type its kind yields.
     */
    public final Object uncalledKinds() {
        // Any value of type without its own case falls to default. For example, both 0 and 99
        // return LoginStorePresenter.defaultResult().
        switch (type) {
            case 3:
                return "Skipping default push handling because it was handeled by subscription";
            case 4:
                return "No google play on device";
            case 6:
                // Cases 6, 7 and 8 read a static field first, then return a fixed message that
                // does not depend on what was read.
                List systems = Analytics.analyticsSystems;
                return "Analytics#init: galvenor sdk initialisation: success";
            case 7:
                List registeredSystems = Analytics.analyticsSystems;
                return "Analytics#init: galvenor sdk initialisation: disabled";
            case 8:
                Boolean shown = MainActivity.greetingShown;
                return "Failed to update user";
            case 12:
                // Case 12 never returns a value. After this call it throws
                // KotlinNothingValueException, so the caller gets an exception.
                t_2.d("Unexpected call to default provider");
                throw new KotlinNothingValueException();
            case 13: {
                // Cases 13 and 14 each read a field and then return null.
                a1_2 compositionLocal = androidx.compose.runtime.tooling.g_2.a;
                return null;
            }
            case 14: {
                a1_2 compositionLocal = androidx.compose.runtime.tooling.h.a;
                return null;
            }
            case 15:
                // Case 15 has no value to return and always throws IllegalStateException.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 16:
                return Boolean.TRUE;
            case 17:
                try {
                    // Looks up the no-argument getThreadSession method on SQLiteDatabase by
                    // reflection. setAccessible lets it be invoked even if it is not public. Any
                    // Throwable, such as the method not being found, makes the case return null.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable ignored) {
                    return null;
                }
            case 18:
                try {
                    // Takes a Method from the value held in c_2.d. If that method or its return
                    // type is null, the case returns null instead of searching further.
                    Method method = (Method) ((kotlin.i_2) androidx.sqlite.db.framework.c_2.d).getValue();
                    if (method == null) {
                        return null;
                    }
                    Class<?> returnType = method.getReturnType();
                    if (returnType == null) {
                        return null;
                    }
                    // intType is the same Integer.TYPE used in the first slot, so both int
                    // parameters of the lookup match primitive int rather than Integer.
                    Class intType = Integer.TYPE;
                    // Searches the return type for beginTransaction(int,
                    // SQLiteTransactionListener, int, CancellationSignal). If no such method is
                    // declared, getDeclaredMethod throws and the catch below returns null.
                    return returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, intType, CancellationSignal.class);
                } catch (Throwable ignored) {
                    return null;
                }
            case 19:
                return new B_2();
            case 20:
                return null;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                try {
                    Pattern pattern = x.d;
                    // Builds the result from the fixed JSON media type string with w_2.a. Any
                    // Throwable turns into null.
                    return w_2.a("application/json; charset=utf-8");
                } catch (Throwable ignored) {
                    return null;
                }
            case 24:
                // Cases 24 to 28 and the default each delegate to one login presenter's static
                // default result, unchanged.
                return LoginPersonPresenter.defaultResult();
            case 25:
                return NewPasswordPromptPresenter.defaultPasswordResult();
            case 26:
                return NewPasswordPromptPresenter.defaultConfirmationResult();
            case 27:
                return PhonePromptPresenter.defaultResult();
            case 28:
                return SmsCodePromptPresenter.defaultResult();
            default:
                return LoginStorePresenter.defaultResult();
        }
    }
}
