package app.data.sync;

import org.joda.time.DateTime;

public interface ResourceStatus {

    boolean isLoading();

    int getCount();

    DateTime getLastUpdated();

    boolean isStale();

    Throwable getError();

    boolean isFromCache();
}
