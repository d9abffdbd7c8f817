package app.di;

import android.content.Context;

import app.api.ApiErrorFormatter;
import compose.ComposeNodeFactory;
import app.context.ContextModule;
import app.core.time.SystemClock2;

import io.jaldafen.android.data.db.CarrotSdkDB;
import io.jaldafen.android.presentation.mvp.notifications.cqb;

import dagger.internal.Factory;

/**
 * Provides a different dependency depending on {@code kind}; kind 7 hands back the stored instance.
 */
public final class ServiceFactory implements Factory {
    public final int kind;
    public final Object instance;

    /**
     * Rejecting null here means kind 7 can never return null.
     */
    public static ServiceFactory create(Object instance) {
        if (instance == null)
            throw new NullPointerException("instance cannot be null");
        return new ServiceFactory(instance, 7);
    }

    public ServiceFactory(Object instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public final Object get() {
        Object target = this.instance;
        // target must have the type that kind casts it to: 0 ServiceModule, 1 SdkModule, 3 and 6
        // GsonHolder, 5 ContextModule. Kinds 2 and 4 ignore target. Any kind outside 0–7 returns
        // SystemClock2.instance whatever target holds.
        switch (this.kind) {
            case 0: {
                ServiceModule serviceModule = (ServiceModule) target;
                return new io.jaldafen.android.data.service.b((Context) serviceModule.context, (String) serviceModule.key);
            }
            case 1: {
                Context context = ((SdkModule) target).context;
                ComposeNodeFactory.checkProvided(context);
                return context;
            }
            case 2: {
                io.jaldafen.android.application.d_2 application = io.jaldafen.android.application.d_2.d;
                CarrotSdkDB database = ApiErrorFormatter.getInstance().getDatabase();
                ComposeNodeFactory.checkProvided(database);
                return database;
            }
            case 3: {
                // A GsonHolder built with the int constructor has a null gson at this point.
                com.google.gson.Gson gson = ((GsonHolder) target).gson;
                ComposeNodeFactory.checkProvided(gson);
                return gson;
            }
            case 4: {
                cqb notifications = cqb.i();
                ComposeNodeFactory.checkProvided(notifications);
                return notifications;
            }
            case 5: {
                Context context = ((ContextModule) target).context;
                ComposeNodeFactory.checkProvided(context);
                return context;
            }
            case 6: {
                com.google.gson.Gson gson = ((GsonHolder) target).gson;
                ComposeNodeFactory.checkProvided(gson);
                return gson;
            }
            case 7:
                break;
            default:
                target = SystemClock2.instance;
                break;
        }
        return target;
    }
}
