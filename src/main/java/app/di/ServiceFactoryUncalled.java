// ServiceFactory's kinds that no caller in this app builds (0, 2, 3, 4, 5, 6); callers build only 7 (create()) and 8
// (the default branch). Kinds 0, 2 and 5 read chat-SDK modules that no file holds, kind 4 a NotificationsPresenter.i() that NotificationsPresenter lacks, 3
// and 6 a GsonHolder that nothing builds. Moved here unchanged from ServiceFactory.java; out of the build (README)
package app.di;

import android.content.Context;

import compose.ComposeNodeFactory;

import app.api.ApiErrorFormatter;
import app.context.ContextModule;
import io.jaldafen.android.data.db.CarrotSdkDB;
import io.jaldafen.android.presentation.mvp.notifications.NotificationsPresenter;

abstract class ServiceFactoryUncalled {
    public int kind;
    public Object instance;

    public final Object uncalledKinds() {
        Object target = this.instance;
        switch (this.kind) {
            case 0: {
                ServiceModule serviceModule = (ServiceModule) target;
                return new io.jaldafen.android.data.service.b((Context) serviceModule.context, (String) serviceModule.key);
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
                NotificationsPresenter notifications = NotificationsPresenter.i();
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
        }
        return null;
    }
}
