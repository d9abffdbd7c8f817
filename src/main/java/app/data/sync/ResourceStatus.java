package app.data.sync;

import org.joda.time.DateTime;

public interface ResourceStatus {

    boolean isLoading();

    int getCount();

    DateTime getLastUpdated();

    boolean isStale();

    Throwable getError();

    boolean isFromCache();

    /** Whether further pages can be loaded. */
    default boolean hasMore() {
        return isFromCache();
    }

    /** Whether a next page is loading. */
    default boolean isLoadingMore() {
        return isStale();
    }
}
